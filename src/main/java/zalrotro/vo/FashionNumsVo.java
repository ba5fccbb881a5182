/*
 * One item line of a stock-status request: a style id, a product code and a quantity.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 商品款式及数量
 */
public class FashionNumsVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String factionId;
    private String productCode;
    private Long counts;

    public FashionNumsVo() {
    }

    /**
     * Sets all three fields at once. counts is a boxed Long and may be null.
     */
    public FashionNumsVo(String factionId, String productCode, Long counts) {
        this.factionId = factionId;
        this.productCode = productCode;
        this.counts = counts;
    }

    public String getFactionId() {
        return factionId;
    }

    public void setFactionId(String factionId) {
        this.factionId = factionId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Long getCounts() {
        return counts;
    }

    public void setCounts(Long counts) {
        this.counts = counts;
    }
}
