// Stand-in: DTO of the platform's store service, written from this project's use.
package store.api.dto.modeldto.core;

import java.io.Serializable;

public class StoreDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String code;
    private String name;
    private StoreExt storeExt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StoreExt getStoreExt() {
        return storeExt;
    }

    public void setStoreExt(StoreExt storeExt) {
        this.storeExt = storeExt;
    }
}
