// Stand-in: remote interface of the platform's cart (order) service, written from this project's use.
package cart.api;

import cart.api.dto.order.OrderMainDto;
import cart.api.dto.order.SubOrderDto;

public interface OrderMainApi {

    OrderMainDto findByOrderNo(String orderNo);

    OrderMainDto findOrderByThirdOrderNo(String thirdOrderNo);

    SubOrderDto findSubOrderBySubOrderNo(String subOrderNo);
}
