/*
 * Delivery and installation details for one product code. Every field, including the flag-like
 * ones, is a String, so nothing is checked or converted here and callers compare plain text.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 发货周期（安装验收时效）
 */
public class ShipTimeResVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String productCode;
    private String deliveryToVillageFlag;
    private String installType;
    private String isDelivery;
    private String srvCmmdtyCode;
    private String supplierTel;

    public ShipTimeResVo() {
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getDeliveryToVillageFlag() {
        return deliveryToVillageFlag;
    }

    public void setDeliveryToVillageFlag(String deliveryToVillageFlag) {
        this.deliveryToVillageFlag = deliveryToVillageFlag;
    }

    public String getInstallType() {
        return installType;
    }

    public void setInstallType(String installType) {
        this.installType = installType;
    }

    /**
     * Because the getter is named getIsDelivery, bean-based mapping sees a property named
     * isDelivery.
     */
    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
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
