// Stand-in: remote interface of the platform's shipping service (saved traces), written from this project's use.
package shipping.api;

import shipping.api.dto.LogisticFollowDto;

public interface LogisticsQueryApi {

    LogisticFollowDto findByLogisticNo(String logisticNo);
}
