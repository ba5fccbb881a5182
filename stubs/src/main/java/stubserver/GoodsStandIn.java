// Stand-in: the platform's goods service (ProductFashionApi, GoodsPictureApi): product fashions and goods pictures from the "productFashions" and "goods" sections of the stub data.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import goods.api.GoodsPictureApi;
import goods.api.ProductFashionApi;
import goods.dto.goods.GoodsDto;
import goods.dto.goods.GoodsPictureDto;
import goods.dto.product.ProductFashionDto;

import java.util.ArrayList;
import java.util.List;

public class GoodsStandIn implements ProductFashionApi, GoodsPictureApi {

    private final JSONArray fashions;
    private final JSONArray goods;

    public GoodsStandIn(JSONArray fashions, JSONArray goods) {
        this.fashions = fashions;
        this.goods = goods;
    }

    @Override
    public List<ProductFashionDto> findByIds(List<String> ids) {
        List<ProductFashionDto> result = new ArrayList<>();
        for (int i = 0; i < fashions.size(); i++) {
            if (ids.contains(fashions.getJSONObject(i).getString("id"))) {
                result.add(fashions.getJSONObject(i).toJavaObject(ProductFashionDto.class));
            }
        }
        return result;
    }

    @Override
    public List<GoodsPictureDto> findByGoods_Skuses(List<String> skus) {
        List<GoodsPictureDto> result = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            JSONObject item = goods.getJSONObject(i);
            if (!skus.contains(item.getString("sku"))) {
                continue;
            }
            GoodsDto dto = new GoodsDto();
            dto.setId(item.getString("id"));
            dto.setName(item.getString("name"));
            dto.setSku(item.getString("sku"));
            for (Object path : item.getJSONArray("pictures")) {
                GoodsPictureDto picture = new GoodsPictureDto();
                picture.setGoods(dto);
                picture.setPicturePath((String) path);
                result.add(picture);
            }
        }
        return result;
    }
}
