// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class FacProductConfirmRequest implements Serializable {
    private String orderId;
    private List<SkuConfirmList> skuConfirmList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<SkuConfirmList> getSkuConfirmList() {
        return skuConfirmList;
    }

    public void setSkuConfirmList(List<SkuConfirmList> skuConfirmList) {
        this.skuConfirmList = skuConfirmList;
    }

    public static class SkuConfirmList implements Serializable {
        private String skuId;
        private String confirmTime;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }
    }
}
