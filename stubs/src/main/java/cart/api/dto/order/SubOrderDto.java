// Stand-in: DTO of the platform's cart (order) service, written from this project's use.
package cart.api.dto.order;

import java.io.Serializable;

public class SubOrderDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subOrderNo;
    private String orderNo;
    private String trdSpState;

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTrdSpState() {
        return trdSpState;
    }

    public void setTrdSpState(String trdSpState) {
        this.trdSpState = trdSpState;
    }
}
