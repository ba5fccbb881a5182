/*
 * Serializable result type for order cancellation, with no fields of its own.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 取消订单结果
 */
public class CancelOrderResp implements Serializable {

    private static final long serialVersionUID = 1L;

    public CancelOrderResp() {
    }
}
