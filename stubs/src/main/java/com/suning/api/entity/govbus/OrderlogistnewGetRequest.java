// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class OrderlogistnewGetRequest implements Serializable {
    private String orderId;
    private List<OrderItemIds> orderItemIds;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<OrderItemIds> getOrderItemIds() {
        return orderItemIds;
    }

    public void setOrderItemIds(List<OrderItemIds> orderItemIds) {
        this.orderItemIds = orderItemIds;
    }

    public static class OrderItemIds implements Serializable {
        private String skuId;
        private String orderItemId;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }
    }
}
