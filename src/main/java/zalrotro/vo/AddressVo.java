/*
 * Serializable holder for four levels of third-party region codes. All four are strings, set and
 * read through plain accessors with no validation.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 第三方地址编码（省、市、区县、乡镇）
 */
public class AddressVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String provinceId;
    private String cityId;
    /**
     * Sits between cityId and townId in the hierarchy, at the district or county level.
     */
    private String areaId;
    private String townId;

    public AddressVo() {
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }
}
