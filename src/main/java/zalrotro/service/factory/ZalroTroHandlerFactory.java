package zalrotro.service.factory;

import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.vo.HandlerKey;

/**
 * 获取 Api handler 工厂
 */
public interface ZalroTroHandlerFactory {
    /**
     * 获取 handler
     */
    <T> T getZalroTroHandler(HandlerKey handlerKey, Class<T> handlerClass );
    /**
     * 通过外部商家类型获取相应的处理器
     * @param storeType 外部商家类型
     * @return 处理器
     */
    ZalroTroHandler getZalroTroHandlerByStoreType(String storeType);


}
