// Stand-in: remote interface of the platform's goods service (product fashions), written from this project's use.
package goods.api;

import java.util.List;

import goods.dto.product.ProductFashionDto;

public interface ProductFashionApi {

    List<ProductFashionDto> findByIds(List<String> ids);
}
