// Stand-in: DTO of the platform's store service, written from this project's use.
package store.api.dto.mapdto;

import java.io.Serializable;

public class MallShippingDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String shippingNo;
    private String shippingCode;
    private String shippingCompany;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getShippingNo() {
        return shippingNo;
    }

    public void setShippingNo(String shippingNo) {
        this.shippingNo = shippingNo;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getShippingCompany() {
        return shippingCompany;
    }

    public void setShippingCompany(String shippingCompany) {
        this.shippingCompany = shippingCompany;
    }
}
