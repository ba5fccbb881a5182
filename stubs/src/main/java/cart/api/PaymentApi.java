// Stand-in (compile only): payment service interface of the platform's cart payment service; nothing runs it.
package cart.api;

import cart.api.dto.payment.PaymentDto;

public interface PaymentApi {
    PaymentDto findPaymentById(String id);
}
