/*
 * One item to price, identified by a style id and a product code. It is the element type of
 * FashionPriceRequestVo's list.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 商品价格查询参数
 */
public class FashionPriceParamVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String factionId;
    private String productCode;

    public FashionPriceParamVo() {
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
}
