/*
 * Per-sku outcome of a return request: the sku id, a status and a reason. All are plain strings
 * and no checks are made.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 退货申请明细
 */
public class BackOrderDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String skuId;
    /**
     * Free text; this class defines no allowed values.
     */
    private String status;
    private String unableReason;

    public BackOrderDetail() {
    }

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
