// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;

public class FacProductConfirmResponse implements Serializable {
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
        private ConfirmFacProduct confirmFacProduct;

        public ConfirmFacProduct getConfirmFacProduct() {
            return confirmFacProduct;
        }

        public void setConfirmFacProduct(ConfirmFacProduct confirmFacProduct) {
            this.confirmFacProduct = confirmFacProduct;
        }
    }

    public static class ConfirmFacProduct implements Serializable {
        private String orderId;
        private String apiIsSuccess;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getApiIsSuccess() {
            return apiIsSuccess;
        }

        public void setApiIsSuccess(String apiIsSuccess) {
            this.apiIsSuccess = apiIsSuccess;
        }
    }
}
