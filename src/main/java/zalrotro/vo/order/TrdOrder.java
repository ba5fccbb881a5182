/*
 * Models a third-party order as a tree. Each order has its own number, a parent order number, a
 * price, freight, three integer states and its goods lines, and it may hold child orders of the
 * same type in corders. Fields are set only through setters, so any number or list can be null.
 * Code that walks corders must handle null lists, empty lists and nesting of any depth.
 */
package zalrotro.vo.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 第三方订单
 */
public class TrdOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String trdOrderNo;
    /**
     * The accessors are getPOrderNo and setPOrderNo with a capital P, so the bean property name a
     * mapper derives from them may differ from the field name pOrderNo.
     */
    private String pOrderNo;
    /**
     * BigDecimal keeps exact decimal amounts. Compare values with compareTo, because equals also
     * checks scale and treats 8.0 and 8.00 as different.
     */
    private BigDecimal orderPrice;
    private BigDecimal freight;
    /**
     * Three separate boxed integer states with no values defined in this class; auto-unboxing a
     * null one throws NullPointerException.
     */
    private Integer orderstate;
    private Integer submitstate;
    private Integer finalStatus;
    private List<TrdOrderSku> sku;
    /**
     * Child orders of the same type; the list is stored as given, so the tree can share lists with
     * whoever built it.
     */
    private List<TrdOrder> corders;

    public TrdOrder() {
    }

    public String getTrdOrderNo() {
        return trdOrderNo;
    }

    public void setTrdOrderNo(String trdOrderNo) {
        this.trdOrderNo = trdOrderNo;
    }

    public String getPOrderNo() {
        return pOrderNo;
    }

    public void setPOrderNo(String pOrderNo) {
        this.pOrderNo = pOrderNo;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public Integer getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(Integer orderstate) {
        this.orderstate = orderstate;
    }

    public Integer getSubmitstate() {
        return submitstate;
    }

    public void setSubmitstate(Integer submitstate) {
        this.submitstate = submitstate;
    }

    public Integer getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(Integer finalStatus) {
        this.finalStatus = finalStatus;
    }

    public List<TrdOrderSku> getSku() {
        return sku;
    }

    public void setSku(List<TrdOrderSku> sku) {
        this.sku = sku;
    }

    public List<TrdOrder> getCorders() {
        return corders;
    }

    public void setCorders(List<TrdOrder> corders) {
        this.corders = corders;
    }
}
