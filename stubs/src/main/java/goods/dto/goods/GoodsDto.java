// Stand-in: DTO of the platform's goods service, written from this project's use.
package goods.dto.goods;

import java.io.Serializable;

public class GoodsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String sku;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
