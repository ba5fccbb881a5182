// Stand-in: DTO of the platform's store service, written from this project's use.
package store.api.dto.modeldto.core;

import java.io.Serializable;

public class StoreExt implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
