/*
 * Overall result of a return request. It holds a SUCCESS or ERROR value from
 * Constants.ResponseStatus, a message, and BackOrderDetail entries for individual skus.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.util.List;

import zalrotro.utils.Constants;

/**
 * 退货申请结果
 */
public class BackOrderResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Constants.ResponseStatus status;
    private String message;
    /**
     * Starts as null rather than an empty list, and the setter keeps the caller's list reference.
     */
    private List<BackOrderDetail> backOrderDetails;

    public BackOrderResp() {
    }

    public Constants.ResponseStatus getStatus() {
        return status;
    }

    public void setStatus(Constants.ResponseStatus status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BackOrderDetail> getBackOrderDetails() {
        return backOrderDetails;
    }

    public void setBackOrderDetails(List<BackOrderDetail> backOrderDetails) {
        this.backOrderDetails = backOrderDetails;
    }
}
