/*
 * Passes order lookups, by third-party order number or by sub-order number, to the remote cart
 * order service through a Motan referer and returns the results unchanged. Any caller transaction
 * is suspended while the remote call runs.
 */
package zalrotro.service.service.stub;

import cart.api.OrderMainApi;
import cart.api.dto.order.OrderMainDto;
import cart.api.dto.order.SubOrderDto;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Read-only wrapper over the remote cart order service.
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class OrderMainApiStub {

    /**
     * Motan injects this referer using the remote registry and timeout defaults from MotanConfig.
     */
    @MotanReferer
    private OrderMainApi orderMainApi;

    /**
     * 按第三方订单号查询订单
     */
    public OrderMainDto findOrderByThirdOrderNo(String thirdOrderNo) {
        // Whatever the remote service returns, including null, is passed back as is.
        return orderMainApi.findOrderByThirdOrderNo(thirdOrderNo);
    }

    /**
     * 按子订单号查询子订单
     */
    public SubOrderDto findSubOrderBySubOrderNo(String subOrderNo) {
        return orderMainApi.findSubOrderBySubOrderNo(subOrderNo);
    }
}
