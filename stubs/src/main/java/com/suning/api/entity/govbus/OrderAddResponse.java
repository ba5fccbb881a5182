// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class OrderAddResponse implements Serializable {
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
        private AddOrder addOrder;

        public AddOrder getAddOrder() {
            return addOrder;
        }

        public void setAddOrder(AddOrder addOrder) {
            this.addOrder = addOrder;
        }
    }

    public static class AddOrder implements Serializable {
        private String orderId;
        private String amount;
        private List<Skus> skus;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public List<Skus> getSkus() {
            return skus;
        }

        public void setSkus(List<Skus> skus) {
            this.skus = skus;
        }
    }

    public static class Skus implements Serializable {
        private String skuId;
        private String num;
        private String orderItemId;
        private String arriveData;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getArriveData() {
            return arriveData;
        }

        public void setArriveData(String arriveData) {
            this.arriveData = arriveData;
        }
    }
}
