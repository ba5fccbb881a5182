/*
 * Pricing-rate range query for a store. It carries the store id and code plus two BigDecimal
 * prices.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 定价率范围查询请求
 */
public class FashionPricesRequestVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;
    private String storeCode;
    private BigDecimal costPrice;
    /**
     * The bean property name comes from getMarkePrice and is markePrice, so bean-based JSON
     * mapping uses that key.
     */
    private BigDecimal markePrice;

    public FashionPricesRequestVo() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getMarkePrice() {
        return markePrice;
    }

    public void setMarkePrice(BigDecimal markePrice) {
        this.markePrice = markePrice;
    }
}
