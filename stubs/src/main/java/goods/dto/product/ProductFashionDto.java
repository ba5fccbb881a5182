// Stand-in: DTO of the platform's goods service, written from this project's use.
package goods.dto.product;

import java.io.Serializable;

public class ProductFashionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String productCode;
    private Boolean onSale;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }
}
