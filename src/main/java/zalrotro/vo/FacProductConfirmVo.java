/*
 * One confirmation entry: a product code and a confirm time. The time is kept as a string, so no
 * date format is parsed or checked here.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 工厂生产确认明细
 */
public class FacProductConfirmVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String productCode;
    private String confirmTime;

    public FacProductConfirmVo() {
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }
}
