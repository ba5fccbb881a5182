// Stand-in: remote interface of the platform's local store service (orders), written from this project's use.
package localstore.api;

import sinomall.global.common.response.BaseResponse;

public interface LocalStoreApi {

    /**
     * result: zalrotro.vo.order.OrderMainDto, or null for an unknown order
     */
    BaseResponse findOrderStatus(String trdOrderNo, String storeId);
}
