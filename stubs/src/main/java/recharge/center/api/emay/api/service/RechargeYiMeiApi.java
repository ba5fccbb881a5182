// Stand-in (compile only): recharge service interface of the platform's Emay recharge service; nothing runs it.
package recharge.center.api.emay.api.service;

import recharge.center.api.emay.api.request.OrderEntity;
import recharge.center.api.emay.api.request.OrderQueryEntity;
import recharge.center.api.emay.api.response.OrderQueryResp;
import recharge.center.api.emay.api.response.OrderResp;

public interface RechargeYiMeiApi {
    OrderResp getEmOrder(OrderEntity orderEntity);

    OrderQueryResp queryEmOrder(OrderQueryEntity orderQueryEntity);
}
