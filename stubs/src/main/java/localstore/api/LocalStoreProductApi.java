// Stand-in: remote interface of the platform's local store service (goods), written from this project's use.
package localstore.api;

import java.util.List;

import sinomall.global.common.response.BaseResponse;

public interface LocalStoreProductApi {

    /**
     * result: List of pool.vo.ProviderGoodsVo
     */
    BaseResponse queryFashionStockState(List<String> skus, String storeId);

    /**
     * result: List of store.api.dto.mapdto.MallShippingDto
     */
    BaseResponse findOrderLogistics(String thirdOrderNo);
}
