/*
 * One logistics status entry for an order: an operation state and its time, both strings, so no
 * parsing or format check happens here.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 订单物流状态
 */
public class OrderLogisticStatusVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String operateState;
    private String operateTime;

    public OrderLogisticStatusVo() {
    }

    public String getOperateState() {
        return operateState;
    }

    public void setOperateState(String operateState) {
        this.operateState = operateState;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }
}
