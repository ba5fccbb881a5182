// Stand-in: request/response entity of the Suning open platform (govbus), written from this project's use; fastjson reads and writes it.
package com.suning.api.entity.govbus;

import java.io.Serializable;
import java.util.List;

public class ShipCarriageGetRequest implements Serializable {
    private String cityId;
    private String districtId;
    private String townId;
    private String addrDetail;
    private List<SkuIds> skuIds;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public List<SkuIds> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<SkuIds> skuIds) {
        this.skuIds = skuIds;
    }

    public static class SkuIds implements Serializable {
        private String skuId;
        private String piece;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getPiece() {
            return piece;
        }

        public void setPiece(String piece) {
            this.piece = piece;
        }
    }
}
