/*
 * Holds who receives an order and where: a name, a phone, a four-level area code from province
 * down to town, and the street address. The third level is called areaCode here but countyCode in
 * ShippingFeeRequetVo, so map the two by position, not by name.
 */
package zalrotro.vo.orderrequest;

import java.io.Serializable;

/**
 * 收货人信息
 */
public class OrderReceiver implements Serializable {

    private static final long serialVersionUID = 1L;

    private String username;
    private String phone;
    /**
     * Area codes are strings, so leading zeros survive, as in the translated codes 025 and 02501
     * that the area test expects.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String townCode;
    /**
     * Free text with no length or content check in this class.
     */
    private String addressDetail;

    public OrderReceiver() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
