// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;

public class RejectOrderDeleteResponse implements Serializable {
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
        private DeleteRejectOrder deleteRejectOrder;

        public DeleteRejectOrder getDeleteRejectOrder() {
            return deleteRejectOrder;
        }

        public void setDeleteRejectOrder(DeleteRejectOrder deleteRejectOrder) {
            this.deleteRejectOrder = deleteRejectOrder;
        }
    }

    public static class DeleteRejectOrder implements Serializable {
        private String orderId;
        private String isSuccess;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
