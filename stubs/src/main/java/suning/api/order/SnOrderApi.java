// Stand-in: remote interface of the platform's Suning order service (reached over Motan); the stub server's SuningGatewayStandIn implements it.
package suning.api.order;

import com.suning.api.entity.govbus.ApplyRejectedAddRequest;
import com.suning.api.entity.govbus.ApplyRejectedAddResponse;

public interface SnOrderApi {

    ApplyRejectedAddResponse addApplyRejected(ApplyRejectedAddRequest request);
}
