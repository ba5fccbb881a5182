// Stand-in: remote interface of the platform's shipping service (saving traces), written from this project's use.
package shipping.api;

import java.util.List;

import shipping.api.dto.LogisticFollowDto;

public interface LogisticFollowApi {

    void batchSaveLogisticInfo(List<LogisticFollowDto> logisticFollows);
}
