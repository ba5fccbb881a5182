// Stand-in: DTO of the platform's member (address) service, written from this project's use.
package member.api.dto.common;

import java.io.Serializable;

public class AddressDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private Integer level;
    private String storeCode;
    private AddressDto parent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public AddressDto getParent() {
        return parent;
    }

    public void setParent(AddressDto parent) {
        this.parent = parent;
    }
}
