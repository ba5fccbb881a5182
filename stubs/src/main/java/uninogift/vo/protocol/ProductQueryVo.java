// Stand-in: VO of the platform's protocol supplier service, written from this project's use.
package uninogift.vo.protocol;

import java.io.Serializable;

public class ProductQueryVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String productFashionId;

    public String getProductFashionId() {
        return productFashionId;
    }

    public void setProductFashionId(String productFashionId) {
        this.productFashionId = productFashionId;
    }
}
