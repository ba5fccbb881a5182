/*
 * Holds the answer to an order logistics query: the third-party order and line ids, the product
 * code, shipping and receive times, and a list of status entries. Every field is filled only
 * through its setter, with no validation, so a reader must treat each field as possibly null,
 * including the list.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单物流查询结果
 */
public class ShippLogistResVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderThirdId;
    private String orderLineId;
    private String productCode;
    /**
     * Times are kept as strings and no format is fixed here, so any parsing belongs to whoever
     * reads them.
     */
    private String shippingTime;
    private String receiveTime;
    /**
     * The handler test expects two entries here for an order line that has tracking data; nothing
     * in this class keeps the list non-null.
     */
    private List<OrderLogisticStatusVo> orderLogisticStatusVoList;

    public ShippLogistResVo() {
    }

    public String getOrderThirdId() {
        return orderThirdId;
    }

    public void setOrderThirdId(String orderThirdId) {
        this.orderThirdId = orderThirdId;
    }

    public String getOrderLineId() {
        return orderLineId;
    }

    public void setOrderLineId(String orderLineId) {
        this.orderLineId = orderLineId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public List<OrderLogisticStatusVo> getOrderLogisticStatusVoList() {
        return orderLogisticStatusVoList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through this object.
     */
    public void setOrderLogisticStatusVoList(List<OrderLogisticStatusVo> orderLogisticStatusVoList) {
        this.orderLogisticStatusVoList = orderLogisticStatusVoList;
    }
}
