/*
 * Places and queries recharge orders through the remote RechargeYiMeiApi service. takeOrder maps
 * to getEmOrder and queryOrder maps to queryEmOrder, and each response comes back unchanged. The
 * only state is the Motan-injected proxy, and NOT_SUPPORTED propagation suspends any caller
 * transaction while a remote call runs.
 */
package zalrotro.service.service.stub;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import recharge.center.api.emay.api.request.OrderEntity;
import recharge.center.api.emay.api.request.OrderQueryEntity;
import recharge.center.api.emay.api.response.OrderQueryResp;
import recharge.center.api.emay.api.response.OrderResp;
import recharge.center.api.emay.api.service.RechargeYiMeiApi;

@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class EmayOrderApiStub {

    @SuppressWarnings("all")
    @MotanReferer
    private RechargeYiMeiApi rechargeYiMeiApi;

    public OrderResp takeOrder(OrderEntity orderEntity){
        return rechargeYiMeiApi.getEmOrder(orderEntity);
    }

    public OrderQueryResp queryOrder(OrderQueryEntity orderQueryEntity){
        return rechargeYiMeiApi.queryEmOrder(orderQueryEntity);
    }
}
