// Stand-in: remote interface of the platform's goods service (pictures), written from this project's use.
package goods.api;

import java.util.List;

import goods.dto.goods.GoodsPictureDto;

public interface GoodsPictureApi {

    List<GoodsPictureDto> findByGoods_Skuses(List<String> skus);
}
