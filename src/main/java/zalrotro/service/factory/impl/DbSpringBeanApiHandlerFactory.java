/*
 * Handler factory that reads a route row from the database and then fetches the bean with that
 * name from the ApplicationContext Spring passes in through setApplicationContext. Both lookups
 * end in getBean, which first checks that the bean exists and matches the requested type. A
 * missing route or a misconfigured one therefore returns null, with a warning in the second case,
 * instead of throwing.
 */
package zalrotro.service.factory.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

import zalrotro.model.ApiHandlerRoute;
import zalrotro.model.repository.ApiHandlerRouteRepos;
import zalrotro.service.factory.ZalroTroHandlerFactory;
import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.utils.Constants;
import zalrotro.vo.HandlerKey;

/**
 * 从数据库路由表取得 handler 的 bean 名，再从 Spring 容器取 handler；没有匹配的路由时返回 null
 */
@Component
public class DbSpringBeanApiHandlerFactory implements ZalroTroHandlerFactory, ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(DbSpringBeanApiHandlerFactory.class);

    @Autowired
    ApiHandlerRouteRepos apiHandlerRouteRepos;

    private ApplicationContext applicationContext;

    @Override
    public <T> T getZalroTroHandler(HandlerKey handlerKey, Class<T> handlerClass) {
        // All four key fields must match exactly. A null field only matches a NULL column, and
        // there is no fallback to a broader route.
        ApiHandlerRoute route = apiHandlerRouteRepos.findFirstByStoreTypeAndStoreCodeAndProductTypeAndInterfaceName(
                handlerKey.getStoreType(), handlerKey.getStoreCode(), handlerKey.getProductType(), handlerKey.getInterfaceName());
        return route == null ? null : getBean(route.getBeanName(), handlerClass);
    }

    @Override
    public ZalroTroHandler getZalroTroHandlerByStoreType(String storeType) {
        // The lookup by store type matches only rows for the outside API handler interface name
        // and ignores store code and product type.
        ApiHandlerRoute route = apiHandlerRouteRepos.findFirstByStoreTypeAndInterfaceName(storeType,
                Constants.HandlerInterfaceNames.OUTSIDE_API_HANDLER.toString());
        return route == null ? null : getBean(route.getBeanName(), ZalroTroHandler.class);
    }

    private <T> T getBean(String beanName, Class<T> handlerClass) {
        // containsBean is checked first because isTypeMatch throws NoSuchBeanDefinitionException
        // for an unknown name; with this order, a bad name gives null.
        if (!applicationContext.containsBean(beanName) || !applicationContext.isTypeMatch(beanName, handlerClass)) {
            log.warn("handler bean {} not found as {}", beanName, handlerClass.getName());
            return null;
        }
        return applicationContext.getBean(beanName, handlerClass);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
