// Stand-in: DTO of the platform's shipping (logistics) service, written from this project's use.
package shipping.api.dto;

import java.io.Serializable;

public class LogisticFollowDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String thirdOrderNo;
    private String logisticCompany;
    private String logisticStatus;
    private String logisticData;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getLogisticCompany() {
        return logisticCompany;
    }

    public void setLogisticCompany(String logisticCompany) {
        this.logisticCompany = logisticCompany;
    }

    public String getLogisticStatus() {
        return logisticStatus;
    }

    public void setLogisticStatus(String logisticStatus) {
        this.logisticStatus = logisticStatus;
    }

    public String getLogisticData() {
        return logisticData;
    }

    public void setLogisticData(String logisticData) {
        this.logisticData = logisticData;
    }
}
