/*
 * Looks up a single payment record on the remote PaymentApi through a Motan-injected proxy,
 * turning findOne into findPaymentById. NOT_SUPPORTED propagation suspends any caller transaction
 * during the remote call.
 */
package zalrotro.service.service.stub;

import cart.api.PaymentApi;
import cart.api.dto.payment.PaymentDto;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class PaymentApiStub {

    @MotanReferer
    private PaymentApi paymentApi;

    /**
     * 查询支付单详情
     * @param id 支付单id
     * @return 支付单详情
     */
    public PaymentDto findOne(String id){
        return paymentApi.findPaymentById(id);
    }
}
