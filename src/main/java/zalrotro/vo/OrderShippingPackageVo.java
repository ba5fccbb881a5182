/*
 * One shipping package of an order, tied to a third-party sub-order number. It holds the package
 * id, name, status, shipping and receive times, a receipt flag, the goods inside, and its tracking
 * entries. Times here are strings while OrderShippingTrackVo uses Date, so any conversion happens
 * outside this class. Both lists are stored by reference and start as null.
 */
package zalrotro.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单物流包裹
 */
public class OrderShippingPackageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String trdSubOrderNo;
    private String packageId;
    private String packageName;
    private String status;
    private String shippingTime;
    private String receiveTime;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean receiptsFlag;
    private List<GoodsInfoVo> goodsInfos;
    /**
     * Each element is an OrderShippingTrackVo holding one timestamped text line.
     */
    private List<OrderShippingTrackVo> trackInfoList;

    public OrderShippingPackageVo() {
    }

    public String getTrdSubOrderNo() {
        return trdSubOrderNo;
    }

    public void setTrdSubOrderNo(String trdSubOrderNo) {
        this.trdSubOrderNo = trdSubOrderNo;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Boolean getReceiptsFlag() {
        return receiptsFlag;
    }

    public void setReceiptsFlag(Boolean receiptsFlag) {
        this.receiptsFlag = receiptsFlag;
    }

    public List<GoodsInfoVo> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(List<GoodsInfoVo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    public List<OrderShippingTrackVo> getTrackInfoList() {
        return trackInfoList;
    }

    public void setTrackInfoList(List<OrderShippingTrackVo> trackInfoList) {
        this.trackInfoList = trackInfoList;
    }
}
