/*
 * Carries an order placed with an outside merchant: the store code, the order number and the
 * third-party order number, freight, one receiver and the item lines. The receiver and the items
 * are kept by reference as they were set, so changes the caller makes afterward show in the
 * request.
 */
package zalrotro.vo.orderrequest;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 外部商家下单请求
 */
public class OrderRequst implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeCode;
    private String orderNo;
    private String thirdOrderNo;
    /**
     * Freight for the whole order as an exact decimal; it may be null, since nothing sets a
     * default.
     */
    private BigDecimal freight;
    private OrderReceiver orderReceiver;
    /**
     * Nothing here requires at least one line, so an empty or null list can reach whoever sends
     * the request.
     */
    private List<OrderItemVo> orderItems;

    public OrderRequst() {
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public OrderReceiver getOrderReceiver() {
        return orderReceiver;
    }

    public void setOrderReceiver(OrderReceiver orderReceiver) {
        this.orderReceiver = orderReceiver;
    }

    public List<OrderItemVo> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemVo> orderItems) {
        this.orderItems = orderItems;
    }
}
