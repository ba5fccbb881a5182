/*
 * Empty serializable result type for an order submission; it holds no data.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 提交订单结果
 */
public class TakeOrderResp implements Serializable {

    private static final long serialVersionUID = 1L;

    public TakeOrderResp() {
    }
}
