/*
 * Stock-status query for a store and a company at an address. The address is given as four levels
 * of region codes plus a detail string. FashionNumsVo entries list each item's style id, product
 * code and quantity. Every field is stored as given, without validation or copying.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品库存状态查询请求
 */
public class FashionStatusRequetVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;
    private String companyId;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String townCode;
    /**
     * Plain text kept alongside the coded region levels; nothing parses it here.
     */
    private String addrDetail;
    /**
     * Each entry carries its own quantity as a boxed Long, which may be null.
     */
    private List<FashionNumsVo> fashionNums;

    public FashionStatusRequetVo() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public List<FashionNumsVo> getFashionNums() {
        return fashionNums;
    }

    public void setFashionNums(List<FashionNumsVo> fashionNums) {
        this.fashionNums = fashionNums;
    }
}
