// Stand-in: remote interface of the platform's protocol supplier service, written from this project's use.
package uninogift.api;

import java.util.List;

import shipping.api.dto.LogisticFollowDto;
import shipping.api.vo.showapi.LogisticsFollowVo;
import uninogift.vo.protocol.ProductQueryVo;
import uninogift.vo.protocol.ProtocolFashionStateVo;
import uninogift.vo.protocol.ProtocolOrderLogisticDto;

public interface ProtocolApi {

    List<ProtocolFashionStateVo> queryFashionState(List<ProductQueryVo> productQueryList, String companyId);

    List<ProtocolOrderLogisticDto> queryProtocolOrderLogistic(String trdOrderNo);

    LogisticFollowDto queryLocalLogisticByLogisticNo(String logisticNo);

    LogisticsFollowVo queryLogisticsFollow(String companySimpleName, String logisticNo);

    void syncLogisticLocal(List<LogisticFollowDto> logisticFollows);
}
