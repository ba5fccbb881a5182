/*
 * Empty serializable result type for a third-party order query; it defines no fields.
 */
package zalrotro.vo.order;

import java.io.Serializable;

/**
 * 第三方订单查询结果
 */
public class TrdOrderResp implements Serializable {

    private static final long serialVersionUID = 1L;

    public TrdOrderResp() {
    }
}
