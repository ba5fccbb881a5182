// Stand-in (compile only): payment record class of the platform's cart payment service; nothing runs it.
package cart.api.dto.payment;

import java.io.Serializable;

public class PaymentDto implements Serializable {
}
