// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class OrderLogistGetResponse implements Serializable {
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
        private GetOrderLogist getOrderLogist;

        public GetOrderLogist getGetOrderLogist() {
            return getOrderLogist;
        }

        public void setGetOrderLogist(GetOrderLogist getOrderLogist) {
            this.getOrderLogist = getOrderLogist;
        }
    }

    public static class GetOrderLogist implements Serializable {
        private String orderId;
        private String orderItemId;
        private String skuId;
        private String shippingTime;
        private String receiveTime;
        private List<OrderLogisticStatus> orderLogisticStatus;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getShippingTime() {
            return shippingTime;
        }

        public void setShippingTime(String shippingTime) {
            this.shippingTime = shippingTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public List<OrderLogisticStatus> getOrderLogisticStatus() {
            return orderLogisticStatus;
        }

        public void setOrderLogisticStatus(List<OrderLogisticStatus> orderLogisticStatus) {
            this.orderLogisticStatus = orderLogisticStatus;
        }
    }

    public static class OrderLogisticStatus implements Serializable {
        private String operateState;
        private String operateTime;

        public String getOperateState() {
            return operateState;
        }

        public void setOperateState(String operateState) {
            this.operateState = operateState;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }
    }
}
