/*
 * One line of an order placed with an outside merchant: product id and name, SKU, count, sale
 * price, an arrival date and the line's own id. Nothing is validated, so count and salePrice may
 * be null, and arriveDate is free text with no fixed format.
 */
package zalrotro.vo.orderrequest;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 下单商品明细
 */
public class OrderItemVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String productId;
    private String productName;
    private String sku;
    /**
     * Boxed Integer: auto-unboxing a null count throws NullPointerException, so check it before
     * arithmetic.
     */
    private Integer count;
    /**
     * An exact decimal price; a line total computed with BigDecimal.multiply keeps that exactness,
     * whereas double arithmetic would not.
     */
    private BigDecimal salePrice;
    private String arriveDate;
    /**
     * A string id for this line, separate from productId and sku, so two lines of the same product
     * can still be told apart.
     */
    private String orderLineNumId;

    public OrderItemVo() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getOrderLineNumId() {
        return orderLineNumId;
    }

    public void setOrderLineNumId(String orderLineNumId) {
        this.orderLineNumId = orderLineNumId;
    }
}
