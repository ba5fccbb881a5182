// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class ApplyRejectedAddResponse implements Serializable {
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
        private AddApplyRejected addApplyRejected;

        public AddApplyRejected getAddApplyRejected() {
            return addApplyRejected;
        }

        public void setAddApplyRejected(AddApplyRejected addApplyRejected) {
            this.addApplyRejected = addApplyRejected;
        }
    }

    public static class AddApplyRejected implements Serializable {
        private String orderId;
        private List<InfoList> infoList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<InfoList> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoList> infoList) {
            this.infoList = infoList;
        }
    }

    public static class InfoList implements Serializable {
        private String skuId;
        private String status;
        private String unableReason;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUnableReason() {
            return unableReason;
        }

        public void setUnableReason(String unableReason) {
            this.unableReason = unableReason;
        }
    }
}
