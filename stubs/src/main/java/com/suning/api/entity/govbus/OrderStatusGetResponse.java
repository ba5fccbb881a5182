// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class OrderStatusGetResponse implements Serializable {
    private SnBody snbody;
    private SnError snerror;

    public SnBody getSnbody() {
        return snbody;
    }

    public void setSnbody(SnBody snbody) {
        this.snbody = snbody;
    }

    public SnError getSnerror() {
        return snerror;
    }

    public void setSnerror(SnError snerror) {
        this.snerror = snerror;
    }

    public static class SnBody implements Serializable {
        private GetOrderStatus getOrderStatus;

        public GetOrderStatus getGetOrderStatus() {
            return getOrderStatus;
        }

        public void setGetOrderStatus(GetOrderStatus getOrderStatus) {
            this.getOrderStatus = getOrderStatus;
        }
    }

    public static class GetOrderStatus implements Serializable {
        private String orderId;
        private String orderStatus;
        private List<OrderItemInfoList> orderItemInfoList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public List<OrderItemInfoList> getOrderItemInfoList() {
            return orderItemInfoList;
        }

        public void setOrderItemInfoList(List<OrderItemInfoList> orderItemInfoList) {
            this.orderItemInfoList = orderItemInfoList;
        }
    }

    public static class OrderItemInfoList implements Serializable {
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
