package zalrotro.vo;

import java.io.Serializable;

/**
 * 预占库存结果
 */
public class ReserveVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This class has no fields, so only its type carries the result.
     */
    public ReserveVo() {
    }
}
