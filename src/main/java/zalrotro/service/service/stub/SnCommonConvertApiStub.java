/*
 * Forwards stock, price, sale-status, freight, delivery-time and order calls to a remote
 * SnCommonConvertApi proxy and returns its replies unchanged. Transactions are marked
 * NOT_SUPPORTED, so Spring suspends any transaction the caller holds while each remote call runs.
 * The remote call therefore does not take part in the caller's local database work.
 */
package zalrotro.service.service.stub;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import suning.api.SnCommonConvertApi;

/**
 * Thin wrapper over the remote Suning gateway service: requests and replies are passed on as
 * they are (JSON strings for the open-platform calls).
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class SnCommonConvertApiStub {

    /**
     * Motan fills this field with a client proxy for the remote interface. Every method below
     * delegates to it directly and adds no checks of its own, so a null argument or a remote
     * failure reaches the caller as the proxy reports it.
     */
    @MotanReferer
    private SnCommonConvertApi snCommonConvertApi;

    public List<Map<String, String>> queryGoodsMprodStock(List<Map<String, String>> skus, String cityId) {
        return snCommonConvertApi.queryGoodsMprodStock(skus, cityId);
    }

    public List<Map<String, String>> getGoodsInventory(List<Map<String, String>> skus, String cityId, String countyId) {
        return snCommonConvertApi.getGoodsInventory(skus, cityId, countyId);
    }

    public List<Map<String, String>> getBatchProdSaleStatus(List<Map<String, String>> skus) {
        return snCommonConvertApi.getBatchProdSaleStatus(skus);
    }

    public List<Map<String, String>> queryGoodsPrice(List<Map<String, String>> skus, String cityId) {
        return snCommonConvertApi.queryGoodsPrice(skus, cityId);
    }

    public String getShipCarriage(String requestJson) {
        return snCommonConvertApi.getShipCarriage(requestJson);
    }

    public String getShipTime(String requestJson) {
        return snCommonConvertApi.getShipTime(requestJson);
    }

    /**
     * 通用调用：按服务名和方法名调用苏宁接口，请求类只传类名
     */
    public String commonJsonInvoke(String requestJson, String serviceName, String methodName, Class<?> requestClass) {
        // Only the fully qualified class name is sent, not the Class object. A null requestClass
        // throws NullPointerException here, before any remote call is made.
        return snCommonConvertApi.commonJsonInvoke(requestJson, serviceName, methodName, requestClass.getName());
    }

    public String addOrder(String requestJson) {
        return snCommonConvertApi.addOrder(requestJson);
    }

    public String addConfirmOrder(String requestJson) {
        return snCommonConvertApi.addConfirmOrder(requestJson);
    }

    public String cancelOrder(String requestJson) {
        return snCommonConvertApi.cancelOrder(requestJson);
    }
}
