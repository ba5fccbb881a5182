/*
 * Builds a card purchase request from a product, a quantity and an order number, plus a token that
 * createToken computes as the lowercase hex MD5 of those three values joined with a key. Set the
 * three fields before calling createToken, because changing them later through a setter does not
 * refresh the token. The class is also a Spring component, but the tests create their own
 * instances with new.
 */
package zalrotro.vo.flgVo.inputVo;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

/**
 * 福利高卡券购买请求：购买的商品、数量、订单号及签名
 */
@Component
public class FlgCardInputVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 卡券商品编号
     */
    private String productId;

    /**
     * 购买数量
     */
    private Integer buyNum;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 签名：MD5(productId + buyNum + orderNo + md5Key)
     */
    private String token;

    /**
     * 用 md5Key 生成签名
     */
    public void createToken(String md5Key) {
        // Plain concatenation with no separator between fields; a null field becomes the text
        // null. FLG-100, 2 and FLG-ORDER-1 give FLG-1002FLG-ORDER-1 followed by the key.
        String source = productId + buyNum + orderNo + md5Key;
        // Hashing the UTF-8 bytes makes the digest independent of the platform's default charset.
        this.token = DigestUtils.md5DigestAsHex(source.getBytes(StandardCharsets.UTF_8));
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
