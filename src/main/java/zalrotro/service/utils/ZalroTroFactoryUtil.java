/*
 * Looks up handler factory beans in the Spring context, either the one named by a property or one
 * found by type. Spring calls setApplicationContext when it creates this component, and both
 * getters need that context.
 */
package zalrotro.service.utils;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

import zalrotro.service.factory.ZalroTroHandlerFactory;

import utils.Lang;

/**
 * 取得 handler 工厂：默认工厂是配置 outside.common.apihandler.factory 指定的 bean
 */
@Component
public class ZalroTroFactoryUtil implements ApplicationContextAware {

    /**
     * When the property is absent this defaults to an empty string, which getFactory treats as not
     * configured.
     */
    @Value("${outside.common.apihandler.factory:}")
    private String defaultFactoryName;

    private ApplicationContext applicationContext;

    /**
     * 默认工厂，未配置或不存在时返回 null
     */
    public ZalroTroHandlerFactory getFactory() {
        // Checking containsBean first returns null instead of throwing for a missing name. A bean
        // under that name that is not a ZalroTroHandlerFactory still makes getBean throw.
        if (Lang.isEmpty(defaultFactoryName) || !applicationContext.containsBean(defaultFactoryName)) {
            return null;
        }
        return applicationContext.getBean(defaultFactoryName, ZalroTroHandlerFactory.class);
    }

    public <T extends ZalroTroHandlerFactory> T getFactory(Class<T> factoryClass) {
        // Throws instead of returning null when no bean, or more than one, matches the type.
        return applicationContext.getBean(factoryClass);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
