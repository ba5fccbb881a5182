// Stand-in: VO of the platform's protocol supplier service, written from this project's use.
package uninogift.vo.protocol;

import java.io.Serializable;

public class ProtocolOrderLogisticDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String logisticNo;
    private String logisticCompanySimpleName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLogisticNo() {
        return logisticNo;
    }

    public void setLogisticNo(String logisticNo) {
        this.logisticNo = logisticNo;
    }

    public String getLogisticCompanySimpleName() {
        return logisticCompanySimpleName;
    }

    public void setLogisticCompanySimpleName(String logisticCompanySimpleName) {
        this.logisticCompanySimpleName = logisticCompanySimpleName;
    }
}
