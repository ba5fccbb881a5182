/*
 * Serializable result type for order confirmation, with no fields of its own.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 确认订单结果
 */
public class ConfirmOrderResp implements Serializable {

    private static final long serialVersionUID = 1L;

    public ConfirmOrderResp() {
    }
}
