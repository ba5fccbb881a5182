// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class OrderlogistnewGetResponse implements Serializable {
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
        private GetOrderlogistnew getOrderlogistnew;

        public GetOrderlogistnew getGetOrderlogistnew() {
            return getOrderlogistnew;
        }

        public void setGetOrderlogistnew(GetOrderlogistnew getOrderlogistnew) {
            this.getOrderlogistnew = getOrderlogistnew;
        }
    }

    public static class GetOrderlogistnew implements Serializable {
        private String orderId;
        private List<PackageIds> packageIds;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<PackageIds> getPackageIds() {
            return packageIds;
        }

        public void setPackageIds(List<PackageIds> packageIds) {
            this.packageIds = packageIds;
        }
    }

    public static class PackageIds implements Serializable {
        private String packageId;
        private String shippingTime;
        private String receiveTime;
        private List<OrderItemIds> orderItemIds;
        private List<OrderLogistics> orderLogistics;

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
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

        public List<OrderItemIds> getOrderItemIds() {
            return orderItemIds;
        }

        public void setOrderItemIds(List<OrderItemIds> orderItemIds) {
            this.orderItemIds = orderItemIds;
        }

        public List<OrderLogistics> getOrderLogistics() {
            return orderLogistics;
        }

        public void setOrderLogistics(List<OrderLogistics> orderLogistics) {
            this.orderLogistics = orderLogistics;
        }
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

    public static class OrderLogistics implements Serializable {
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
