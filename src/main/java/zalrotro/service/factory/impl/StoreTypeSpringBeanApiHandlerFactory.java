/*
 * Handler factory driven by configuration. Spring Boot binds properties under
 * outside.storetype.handlers into a map from store type to bean name, and the bean is fetched from
 * the injected ApplicationContext. Only the store type of a HandlerKey is used; all other key
 * fields are ignored. getZalroTroHandlerByStoreType builds a key holding just the store type and
 * delegates.
 */
package zalrotro.service.factory.impl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

import zalrotro.service.factory.ZalroTroHandlerFactory;
import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.vo.HandlerKey;

/**
 * 按外部商家类型取 handler：类型到 bean 名的对应关系来自配置 outside.storetype.handlers.&lt;类型&gt;
 */
@Component
@ConfigurationProperties(prefix = "outside.storetype")
public class StoreTypeSpringBeanApiHandlerFactory implements ZalroTroHandlerFactory, ApplicationContextAware {

    /**
     * A property outside.storetype.handlers.X=xHandler binds as {X=xHandler}. If nothing is
     * configured, the map stays empty and every lookup returns null.
     */
    private Map<String, String> handlers = new HashMap<>();

    private ApplicationContext applicationContext;

    @Override
    public <T> T getZalroTroHandler(HandlerKey handlerKey, Class<T> handlerClass) {
        String beanName = handlers.get(handlerKey.getStoreType());
        // isTypeMatch is called without a containsBean check. A configured name that is not a bean
        // throws NoSuchBeanDefinitionException here; a name that is a bean of another type returns
        // null.
        if (beanName == null || !applicationContext.isTypeMatch(beanName, handlerClass)) {
            return null;
        }
        return applicationContext.getBean(beanName, handlerClass);
    }

    @Override
    public ZalroTroHandler getZalroTroHandlerByStoreType(String storeType) {
        HandlerKey handlerKey = new HandlerKey();
        handlerKey.setStoreType(storeType);
        return getZalroTroHandler(handlerKey, ZalroTroHandler.class);
    }

    public Map<String, String> getHandlers() {
        return handlers;
    }

    public void setHandlers(Map<String, String> handlers) {
        this.handlers = handlers;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
