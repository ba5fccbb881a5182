// Stand-in: DTO of the platform's goods pool (local store goods), written from this project's use.
package pool.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProviderGoodsVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sku;
    private Character status;
    private Integer stockCount;
    private BigDecimal costPrice;
    private BigDecimal salePrice;
    private BigDecimal marketPrice;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Character getStatus() {
        return status;
    }

    public void setStatus(Character status) {
        this.status = status;
    }

    public Integer getStockCount() {
        return stockCount;
    }

    public void setStockCount(Integer stockCount) {
        this.stockCount = stockCount;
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
}
