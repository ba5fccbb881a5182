// Stand-in: the platform's cart order service (OrderMainApi), answering from the "cartOrders" section of the stub data.
package stubserver;

import cart.api.OrderMainApi;
import cart.api.dto.order.OrderMainDto;
import cart.api.dto.order.SubOrderDto;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class CartStandIn implements OrderMainApi {

    private final JSONArray orders;

    public CartStandIn(JSONArray orders) {
        this.orders = orders;
    }

    @Override
    public OrderMainDto findByOrderNo(String orderNo) {
        JSONObject order = StubServer.findBy(orders, "orderNo", orderNo);
        return order == null ? null : order.toJavaObject(OrderMainDto.class);
    }

    @Override
    public OrderMainDto findOrderByThirdOrderNo(String thirdOrderNo) {
        JSONObject order = StubServer.findBy(orders, "thirdOrderNo", thirdOrderNo);
        return order == null ? null : order.toJavaObject(OrderMainDto.class);
    }

    @Override
    public SubOrderDto findSubOrderBySubOrderNo(String subOrderNo) {
        for (int i = 0; subOrderNo != null && i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            JSONArray subOrders = order.getJSONArray("subOrders");
            for (int j = 0; subOrders != null && j < subOrders.size(); j++) {
                if (subOrderNo.equals(subOrders.getJSONObject(j).getString("subOrderNo"))) {
                    SubOrderDto dto = subOrders.getJSONObject(j).toJavaObject(SubOrderDto.class);
                    dto.setOrderNo(order.getString("orderNo"));
                    return dto;
                }
            }
        }
        return null;
    }
}
