// Stand-in: remote interface of the platform's courier trace query, written from this project's use.
package shipping.api.showapi;

import shipping.api.vo.showapi.LogisticsFollowVo;

public interface LogisticsFollowOutApi {

    LogisticsFollowVo findLogisticsInfo(String companyCode, String logisticNo);
}
