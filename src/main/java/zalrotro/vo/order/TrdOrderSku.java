/*
 * One goods line of a third-party order: a SKU id, a name, a quantity and a price, each settable
 * and possibly null.
 */
package zalrotro.vo.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 第三方订单商品
 */
public class TrdOrderSku implements Serializable {

    private static final long serialVersionUID = 1L;

    private String skuId;
    private String name;
    private Integer num;
    /**
     * Nothing here says whether this is a unit price or a line total. Because num is a boxed
     * Integer, check it for null before multiplying.
     */
    private BigDecimal price;

    public TrdOrderSku() {
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
