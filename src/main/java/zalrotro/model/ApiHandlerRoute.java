/*
 * JPA entity for one row of table api_handler_route. DbSpringBeanApiHandlerFactory looks up a row
 * by store type, store code, product type and interface name, then asks the Spring context for the
 * bean named in bean_name.
 */
package zalrotro.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * handler 路由：商家类型、商家编码、商品类型、接口名 -> 处理器的 Spring bean 名
 */
@Entity
@Table(name = "api_handler_route")
public class ApiHandlerRoute {

    /**
     * The database identity column assigns the id, so new rows are saved with id left null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "store_type", nullable = false)
    private String storeType;

    /**
     * Store code and product type are nullable. The four-field lookup matches a null key field
     * only to a NULL column, so a row with NULL here serves keys that have no value, not every
     * value.
     */
    @Column(name = "store_code")
    private String storeCode;

    @Column(name = "product_type")
    private String productType;

    @Column(name = "interface_name", nullable = false)
    private String interfaceName;

    /**
     * This must name a bean of the handler type requested; otherwise the factory logs a warning
     * and returns null.
     */
    @Column(name = "bean_name", nullable = false)
    private String beanName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }
}
