// Stand-in: remote interface of the platform's price spider service, written from this project's use.
package spider.api;

import java.util.List;
import java.util.Map;

import spider.dto.SpiderLogsDto;
import utils.rpc.motan.ApiResponseVo;

public interface PriceSpiderApi {

    ApiResponseVo<SpiderLogsDto> getSalesPrice(String storeId, String sku, Map<Integer, String> areaCodeMap, String triggerType);

    ApiResponseVo<Map<String, SpiderLogsDto>> getBatchSalesPrice(String storeId, List<String> skus, Map<Integer, String> areaCodeMap, String triggerType);
}
