// Stand-in: DTO of the platform's price spider service, written from this project's use.
package spider.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class SpiderLogsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;
    private String sku;
    private BigDecimal salesPrice;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public BigDecimal getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(BigDecimal salesPrice) {
        this.salesPrice = salesPrice;
    }
}
