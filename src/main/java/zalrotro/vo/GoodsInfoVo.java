/*
 * Goods inside a shipping package: id, name and picture, all strings. It is the element type of
 * OrderShippingPackageVo's goodsInfos list.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * 包裹内商品信息
 */
public class GoodsInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsId;
    private String goodsName;
    /**
     * The bean property name is goodsPictrue as spelled, which is the key bean-based mapping reads
     * and writes.
     */
    private String goodsPictrue;

    public GoodsInfoVo() {
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPictrue() {
        return goodsPictrue;
    }

    public void setGoodsPictrue(String goodsPictrue) {
        this.goodsPictrue = goodsPictrue;
    }
}
