/*
 * Places recharge orders through the remote RechargeWeiNengApi service, mapping takeOrder onto its
 * getOrderCard method and returning the response as is. The only state is the Motan-injected
 * proxy, and NOT_SUPPORTED propagation keeps each remote call outside any caller transaction.
 */
package zalrotro.service.service.stub;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import recharge.center.api.weineng.api.request.OrderEntity;
import recharge.center.api.weineng.api.response.OrderResp;
import recharge.center.api.weineng.api.service.RechargeWeiNengApi;

@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class WnOrderApiStub {

    @SuppressWarnings("all")
    @MotanReferer
    private RechargeWeiNengApi rechargeWeiNengApi;

    public OrderResp takeOrder(OrderEntity orderEntity){
        return rechargeWeiNengApi.getOrderCard(orderEntity);
    }
}
