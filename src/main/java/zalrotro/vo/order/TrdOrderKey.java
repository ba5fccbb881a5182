/*
 * Names a third-party order by two strings, the store code and the third-party order number, with
 * plain accessors and no check that either is set.
 */
package zalrotro.vo.order;

import java.io.Serializable;

/**
 * 第三方订单查询键
 */
public class TrdOrderKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeCode;
    private String trdOrderNo;

    public TrdOrderKey() {
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getTrdOrderNo() {
        return trdOrderNo;
    }

    public void setTrdOrderNo(String trdOrderNo) {
        this.trdOrderNo = trdOrderNo;
    }
}
