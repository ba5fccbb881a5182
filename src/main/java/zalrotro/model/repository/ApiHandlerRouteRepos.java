/*
 * Spring Data repository for handler routes. Both finders are derived queries that return one
 * matching row or null. The second ignores store code and product type.
 */
package zalrotro.model.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import zalrotro.model.ApiHandlerRoute;

/**
 * handler 路由表；参数为 null 时按 IS NULL 匹配
 */
public interface ApiHandlerRouteRepos extends JpaRepository<ApiHandlerRoute, Long> {

    ApiHandlerRoute findFirstByStoreTypeAndStoreCodeAndProductTypeAndInterfaceName(String storeType, String storeCode, String productType, String interfaceName);

    ApiHandlerRoute findFirstByStoreTypeAndInterfaceName(String storeType, String interfaceName);
}
