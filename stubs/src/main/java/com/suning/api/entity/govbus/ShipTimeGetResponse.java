// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class ShipTimeGetResponse implements Serializable {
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
        private GetShipTime getShipTime;

        public GetShipTime getGetShipTime() {
            return getShipTime;
        }

        public void setGetShipTime(GetShipTime getShipTime) {
            this.getShipTime = getShipTime;
        }
    }

    public static class GetShipTime implements Serializable {
        private List<ResultInfo> resultInfo;

        public List<ResultInfo> getResultInfo() {
            return resultInfo;
        }

        public void setResultInfo(List<ResultInfo> resultInfo) {
            this.resultInfo = resultInfo;
        }
    }

    public static class ResultInfo implements Serializable {
        private String skuId;
        private String isDelivery;
        private String installType;
        private String deliveryToVillageFlag;
        private String srvCmmdtyCode;
        private String supplierTel;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getIsDelivery() {
            return isDelivery;
        }

        public void setIsDelivery(String isDelivery) {
            this.isDelivery = isDelivery;
        }

        public String getInstallType() {
            return installType;
        }

        public void setInstallType(String installType) {
            this.installType = installType;
        }

        public String getDeliveryToVillageFlag() {
            return deliveryToVillageFlag;
        }

        public void setDeliveryToVillageFlag(String deliveryToVillageFlag) {
            this.deliveryToVillageFlag = deliveryToVillageFlag;
        }

        public String getSrvCmmdtyCode() {
            return srvCmmdtyCode;
        }

        public void setSrvCmmdtyCode(String srvCmmdtyCode) {
            this.srvCmmdtyCode = srvCmmdtyCode;
        }

        public String getSupplierTel() {
            return supplierTel;
        }

        public void setSupplierTel(String supplierTel) {
            this.supplierTel = supplierTel;
        }
    }
}
