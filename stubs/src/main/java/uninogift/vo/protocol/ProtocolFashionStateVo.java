// Stand-in: VO of the platform's protocol supplier service, written from this project's use.
package uninogift.vo.protocol;

import java.io.Serializable;

public class ProtocolFashionStateVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fashionId;
    private String sku;
    private Boolean onSale;
    private Integer stockState;
    private String notsaleReason;

    public String getFashionId() {
        return fashionId;
    }

    public void setFashionId(String fashionId) {
        this.fashionId = fashionId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }

    public Integer getStockState() {
        return stockState;
    }

    public void setStockState(Integer stockState) {
        this.stockState = stockState;
    }

    public String getNotsaleReason() {
        return notsaleReason;
    }

    public void setNotsaleReason(String notsaleReason) {
        this.notsaleReason = notsaleReason;
    }
}
