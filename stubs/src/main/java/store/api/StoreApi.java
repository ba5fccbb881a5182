// Stand-in: remote interface of the platform's store service, written from this project's use.
package store.api;

import store.api.dto.modeldto.core.StoreDto;

public interface StoreApi {

    StoreDto findByStoreId(String storeId);

    StoreDto findByCode(String code);
}
