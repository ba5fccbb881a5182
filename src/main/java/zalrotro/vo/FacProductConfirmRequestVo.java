/*
 * Pairs one third-party order number with a list of FacProductConfirmVo entries, each naming a
 * product code and a confirm time. The list reference is stored as given and starts as null.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 工厂生产确认请求
 */
public class FacProductConfirmRequestVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderThirdNo;
    private List<FacProductConfirmVo> facProductConfirmVos;

    public FacProductConfirmRequestVo() {
    }

    public String getOrderThirdNo() {
        return orderThirdNo;
    }

    public void setOrderThirdNo(String orderThirdNo) {
        this.orderThirdNo = orderThirdNo;
    }

    public List<FacProductConfirmVo> getFacProductConfirmVos() {
        return facProductConfirmVos;
    }

    public void setFacProductConfirmVos(List<FacProductConfirmVo> facProductConfirmVos) {
        this.facProductConfirmVos = facProductConfirmVos;
    }
}
