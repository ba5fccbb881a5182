/*
 * Exposes the supplier order operations as a Motan RPC service by handing each call to a
 * SupplierOrderApiHandler chosen per store. Every public method passes the request's store code to
 * getZalroTroHandler. That method resolves the store through the remote StoreApi, picks a handler
 * factory from the store's ext type, builds a HandlerKey and asks the factory for the handler.
 * Apart from the injected StoreApi client and factory utility, no state is kept between calls.
 */
package zalrotro.service.apiImpl;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import zalrotro.api.SupplierOrderApi;
import zalrotro.exceptions.OrderCancelException;
import zalrotro.exceptions.SupplierInterfaceInvokeException;
import zalrotro.exceptions.SupplierOrderComfirmFalidException;
import zalrotro.exceptions.SupplierTakeOrderFalidException;
import zalrotro.service.factory.ZalroTroHandlerFactory;
import zalrotro.service.factory.impl.DbSpringBeanApiHandlerFactory;
import zalrotro.service.handler.SupplierOrderApiHandler;
import zalrotro.service.utils.ZalroTroFactoryUtil;
import zalrotro.utils.Constants;
import zalrotro.vo.BackOrderResp;
import zalrotro.vo.HandlerKey;
import zalrotro.vo.order.TrdOrder;
import zalrotro.vo.order.TrdOrderKey;
import zalrotro.vo.orderrequest.OrderRequst;

import store.api.StoreApi;
import store.api.dto.modeldto.core.StoreDto;

import utils.Lang;

@MotanService
public class SupplierOrderApiImpl implements SupplierOrderApi {
    private static final Logger log = LoggerFactory.getLogger(SupplierOrderApiImpl.class);
    /**
     * Remote store service reference injected by Motan; each handler lookup makes one or two calls
     * on it.
     */
    @MotanReferer
    StoreApi storeApi;
    /**
     * Supplies the handler factories: it is asked either for the Db-backed factory by class or for
     * the default one with no argument.
     */
    @Autowired
    ZalroTroFactoryUtil zalroTroFactoryUtil;

    @Override
    public Boolean cancelOrder(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException, OrderCancelException {
        // The key's store code picks the handler; if no store or handler matches, the lookup
        // throws SupplierInterfaceInvokeException.
        return getZalroTroHandler(trdOrderKey.getStoreCode()).cancelOrder(trdOrderKey);
    }

    @Override
    public TrdOrder takeOrder(OrderRequst orderMain) throws SupplierInterfaceInvokeException, SupplierTakeOrderFalidException {
        // A missing store or handler surfaces as SupplierInterfaceInvokeException before the
        // handler's own take-order exception can arise.
        return getZalroTroHandler(orderMain.getStoreCode()).takeOrder(orderMain);
    }

    @Override
    public void confirmOrder(OrderRequst orderMain) throws SupplierInterfaceInvokeException, SupplierOrderComfirmFalidException {
        getZalroTroHandler(orderMain.getStoreCode()).confirmOrder(orderMain);
    }

    @Override
    public BackOrderResp backOrder(OrderRequst orderMain, List<String> skuIds) throws SupplierInterfaceInvokeException {
        // skuIds is passed through unchanged to the handler chosen for the order's store.
        return getZalroTroHandler(orderMain.getStoreCode()).backOrder(orderMain,skuIds);
    }

    @Override
    public TrdOrder getDetail(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException {
        return getZalroTroHandler(trdOrderKey.getStoreCode()).getDetail(trdOrderKey);
    }

    @Override
    public String queryTrdOrderNo(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException {
        return getZalroTroHandler(trdOrderKey.getStoreCode()).queryTrdOrderNo(trdOrderKey);
    }



    /**
     * storeKey may be a store id or a store code: the id lookup runs first and the code lookup
     * only when it finds nothing. Throws "Handler Not Found!" when no store matches, the store has
     * no StoreExt, or no handler is routed for it.
     */
    private SupplierOrderApiHandler getZalroTroHandler(String storeKey) throws SupplierInterfaceInvokeException {
        // Start time for the log lines that report how long the lookup took, both on the
        // store-not-found path and after the factory call.
        long startTime = System.currentTimeMillis();
        StoreDto store = storeApi.findByStoreId(storeKey);
        // The code lookup runs only when the id lookup returns null, so a key that is a store code
        // costs two remote calls.
        store = store==null ? storeApi.findByCode(storeKey) : store;
        if (store == null || store.getStoreExt()==null){
            // Elapsed milliseconds are divided by 1000 as a double, so 1500 ms is logged as 1.5.
            log.info("获取 handler 耗时 {} 秒", (double)(System.currentTimeMillis() - startTime)/1000 );
            throw new SupplierInterfaceInvokeException("Handler Not Found!", null);
        }

        SupplierOrderApiHandler handler =null;
        // 第三方供应商（type=2）使用 Db 的 factory，其余使用默认 factory
        ZalroTroHandlerFactory factory = null;
        // Type "2" stores use the Db-backed factory; every other type uses the default factory
        // from ZalroTroFactoryUtil.
        if(store.getStoreExt() != null && "2".equals( store.getStoreExt().getType())) {//第三方供应商
            factory = zalroTroFactoryUtil.getFactory(DbSpringBeanApiHandlerFactory.class);
        }else{
            factory = zalroTroFactoryUtil.getFactory();
        }

        // A missing factory is a configuration error and raises an unchecked RuntimeException
        // rather than SupplierInterfaceInvokeException, so it escapes the API methods' declared
        // exceptions.
        if (Lang.isEmpty(factory)){
            throw new RuntimeException("outside.common.apihandler.factory not config !");
        }

        // The key combines store type, store code, product type and interface name; product type
        // is always "ALL" here and the interface name is this handler interface's constant.
        HandlerKey handlerKey = new HandlerKey();

        //设置 handlerKey storeType
        handlerKey.setStoreType(store.getStoreExt().getType());
        //设置 handlerKey storeCode
        if(store.getStoreExt() != null && "2".equals( store.getStoreExt().getType())) {//第三方供应商
            handlerKey.setStoreCode("ALL");//都使用第三方供应商的订单处理流程
        }else{
            // Stores of any other type are keyed by their own ext code, so each needs its own
            // handler mapping, while all type "2" stores share the "ALL" key.
            handlerKey.setStoreCode(store.getStoreExt().getCode());
        }
        handlerKey.setProductType("ALL");
        handlerKey.setInterfaceName(Constants.HandlerInterfaceNames.SUPPLIER_ORDER_API_HANDLER.toString());

        // 获取 handler
        handler = factory.getZalroTroHandler(handlerKey, SupplierOrderApiHandler.class);
        // Logged before the null check, so the timing is recorded whether or not a handler was
        // found.
        log.info("获取 handler 耗时 {} 秒", (double)(System.currentTimeMillis() - startTime)/1000 );
        // A null from the factory becomes the same "Handler Not Found!" exception as a missing
        // store, so callers cannot tell the two cases apart by message.
        if (handler == null) {
            throw new SupplierInterfaceInvokeException("Handler Not Found!", null);
        }
        return handler;
    }
}
