// Stand-in (compile only): recharge service interface of the platform's WeiNeng recharge service; nothing runs it.
package recharge.center.api.weineng.api.service;

import recharge.center.api.weineng.api.request.OrderEntity;
import recharge.center.api.weineng.api.response.OrderResp;

public interface RechargeWeiNengApi {
    OrderResp getOrderCard(OrderEntity orderEntity);
}
