// Stand-in: DTO of the platform's cart (order) service, written from this project's use.
package cart.api.dto.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderMainDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String storeId;
    private String thirdOrderNo;
    private BigDecimal orderPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }
}
