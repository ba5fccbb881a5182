/*
 * Price result for one item: a style id, a product code, and four BigDecimal values for cost
 * price, sale price, market price and discount rate.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品价格
 */
public class FashionPriceVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fashionId;
    private String productCode;
    /**
     * BigDecimal keeps exact decimal amounts. Compare with compareTo, because equals also compares
     * scale, so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal costPrice;
    private BigDecimal salePrice;
    private BigDecimal marketPrice;
    private BigDecimal discountRate;

    public FashionPriceVo() {
    }

    public String getFashionId() {
        return fashionId;
    }

    public void setFashionId(String fashionId) {
        this.fashionId = fashionId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }
}
