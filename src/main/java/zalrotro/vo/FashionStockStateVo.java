/*
 * Stock and sale state for one item. It holds a count and a flag as Integers, on-sale and
 * area-restriction as Booleans, and a reason text for items not on sale.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 商品库存状态
 */
public class FashionStockStateVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fashionId;
    private String productCode;
    private Integer stockCount;
    private Integer stockFlag;
    /**
     * A Boolean wrapper can be null, which is neither true nor false. Unboxing a null one in a
     * condition throws NullPointerException.
     */
    private Boolean onSale;
    private Boolean isAreaRestrict;
    private String notsaleReason;

    public FashionStockStateVo() {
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

    public Integer getStockCount() {
        return stockCount;
    }

    public void setStockCount(Integer stockCount) {
        this.stockCount = stockCount;
    }

    public Integer getStockFlag() {
        return stockFlag;
    }

    public void setStockFlag(Integer stockFlag) {
        this.stockFlag = stockFlag;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }

    /**
     * The getter is getIsAreaRestrict, so bean-based mapping sees a property named isAreaRestrict
     * rather than areaRestrict.
     */
    public Boolean getIsAreaRestrict() {
        return isAreaRestrict;
    }

    public void setIsAreaRestrict(Boolean isAreaRestrict) {
        this.isAreaRestrict = isAreaRestrict;
    }

    public String getNotsaleReason() {
        return notsaleReason;
    }

    public void setNotsaleReason(String notsaleReason) {
        this.notsaleReason = notsaleReason;
    }
}
