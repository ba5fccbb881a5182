package zalrotro.vo;

import java.io.Serializable;

/**
 * 取消预占库存请求
 */
public class ReserveOrderIdVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This class has no fields, so only its type carries the request.
     */
    public ReserveOrderIdVo() {
    }
}
