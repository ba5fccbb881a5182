/*
 * Carries the key for an order logistics query: the order number, the order line number and the
 * product code, each a plain string with no checks, so any of them may be null.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 订单物流查询请求
 */
public class ShippLogistRequestVo implements Serializable {

    /**
     * Declared explicitly so Java serialization does not derive a version number from the class
     * layout.
     */
    private static final long serialVersionUID = 1L;

    private String orderNo;
    /**
     * In the handler test, the line number set here comes back on the result as orderLineId.
     */
    private String orderLineNo;
    private String productCode;

    public ShippLogistRequestVo() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderLineNo() {
        return orderLineNo;
    }

    public void setOrderLineNo(String orderLineNo) {
        this.orderLineNo = orderLineNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
