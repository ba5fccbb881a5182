// Stand-in: the platform's store service (StoreApi), answering from the "stores" section of the stub data.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import store.api.StoreApi;
import store.api.dto.modeldto.core.StoreDto;

public class StoreStandIn implements StoreApi {

    private final JSONArray stores;

    public StoreStandIn(JSONArray stores) {
        this.stores = stores;
    }

    @Override
    public StoreDto findByStoreId(String storeId) {
        return find("id", storeId);
    }

    @Override
    public StoreDto findByCode(String code) {
        return find("code", code);
    }

    private StoreDto find(String key, String value) {
        JSONObject store = StubServer.findBy(stores, key, value);
        return store == null ? null : store.toJavaObject(StoreDto.class);
    }
}
