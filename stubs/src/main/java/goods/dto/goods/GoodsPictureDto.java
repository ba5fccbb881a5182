// Stand-in: DTO of the platform's goods service, written from this project's use.
package goods.dto.goods;

import java.io.Serializable;

public class GoodsPictureDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String picturePath;
    private GoodsDto goods;

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public GoodsDto getGoods() {
        return goods;
    }

    public void setGoods(GoodsDto goods) {
        this.goods = goods;
    }
}
