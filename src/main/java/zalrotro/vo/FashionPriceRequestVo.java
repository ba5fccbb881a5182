/*
 * Price query for a store at a location given by four levels of region codes, from province down
 * to town. It also lists the FashionPriceParamVo items to price. All fields are stored as given.
 * Nothing checks that the codes agree with each other or that the list is non-empty.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品价格查询请求
 */
public class FashionPriceRequestVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeId;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String townCode;
    /**
     * Each element names one item by style id and product code. The list starts as null and the
     * setter keeps the caller's reference.
     */
    private List<FashionPriceParamVo> fashionPriceParamVos;

    public FashionPriceRequestVo() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public List<FashionPriceParamVo> getFashionPriceParamVos() {
        return fashionPriceParamVos;
    }

    public void setFashionPriceParamVos(List<FashionPriceParamVo> fashionPriceParamVos) {
        this.fashionPriceParamVos = fashionPriceParamVos;
    }
}
