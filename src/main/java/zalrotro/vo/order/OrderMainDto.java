/*
 * Pairs an order number with its third-party order number and the status reported from outside,
 * using plain accessors and no checks.
 */
package zalrotro.vo.order;

import java.io.Serializable;

/**
 * 外部商家订单主信息
 */
public class OrderMainDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String thirdOrderNo;
    /**
     * Held as a string, so whatever status text arrives is stored unchanged, with no mapping to a
     * fixed set of values.
     */
    private String outsideStatus;

    public OrderMainDto() {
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

    public String getOutsideStatus() {
        return outsideStatus;
    }

    public void setOutsideStatus(String outsideStatus) {
        this.outsideStatus = outsideStatus;
    }
}
