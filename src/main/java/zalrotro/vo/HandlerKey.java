/*
 * Key used to choose a handler, made of store type, store code, product type and interface name.
 * It does not override equals or hashCode, so two keys with the same values are different map
 * keys, and only the same instance matches.
 */
package zalrotro.vo;

import java.io.Serializable;

/**
 * Handler 查找键
 */
public class HandlerKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeType;
    private String storeCode;
    private String productType;
    /**
     * A free string; no type ties it to Constants.HandlerInterfaceNames.
     */
    private String interfaceName;

    public HandlerKey() {
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}
