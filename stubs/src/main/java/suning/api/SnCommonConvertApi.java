// Stand-in: remote interface of the platform's Suning gateway service (reached over Motan); the stub server's SuningGatewayStandIn implements it.
package suning.api;

import java.util.List;
import java.util.Map;

public interface SnCommonConvertApi {

    List<Map<String, String>> queryGoodsMprodStock(List<Map<String, String>> skus, String cityId);

    List<Map<String, String>> getGoodsInventory(List<Map<String, String>> skus, String cityId, String countyId);

    List<Map<String, String>> getBatchProdSaleStatus(List<Map<String, String>> skus);

    List<Map<String, String>> queryGoodsPrice(List<Map<String, String>> skus, String cityId);

    String getShipCarriage(String requestJson);

    String getShipTime(String requestJson);

    String commonJsonInvoke(String requestJson, String serviceName, String methodName, String requestClassName);

    String addOrder(String requestJson);

    String addConfirmOrder(String requestJson);

    String cancelOrder(String requestJson);
}
