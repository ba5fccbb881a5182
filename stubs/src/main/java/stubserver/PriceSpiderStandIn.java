// Stand-in: the platform's price spider service (PriceSpiderApi): a price per store and sku from the "spiderPrices" section of the stub data.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import spider.api.PriceSpiderApi;
import spider.dto.SpiderLogsDto;
import utils.rpc.motan.ApiResponseVo;

public class PriceSpiderStandIn implements PriceSpiderApi {

    private final JSONObject prices;

    public PriceSpiderStandIn(JSONObject prices) {
        this.prices = prices;
    }

    @Override
    public ApiResponseVo<SpiderLogsDto> getSalesPrice(String storeId, String sku, Map<Integer, String> areaCodeMap, String triggerType) {
        ApiResponseVo<SpiderLogsDto> resp = new ApiResponseVo<>();
        SpiderLogsDto log = price(storeId, sku);
        resp.setStatus(log == null ? ApiResponseVo.STATUS_ERROR : ApiResponseVo.STATUS_SUCCESS);
        resp.setMessage(log == null ? "no price for " + storeId + "/" + sku : null);
        resp.setData(log);
        return resp;
    }

    @Override
    public ApiResponseVo<Map<String, SpiderLogsDto>> getBatchSalesPrice(String storeId, List<String> skus, Map<Integer, String> areaCodeMap, String triggerType) {
        ApiResponseVo<Map<String, SpiderLogsDto>> resp = new ApiResponseVo<>();
        if (!prices.containsKey(storeId)) {
            resp.setStatus(ApiResponseVo.STATUS_ERROR);
            resp.setMessage("unknown store " + storeId);
            return resp;
        }
        Map<String, SpiderLogsDto> logs = new HashMap<>();
        for (String sku : skus) {
            SpiderLogsDto log = price(storeId, sku);
            if (log != null) {
                logs.put(sku, log);
            }
        }
        resp.setStatus(ApiResponseVo.STATUS_SUCCESS);
        resp.setData(logs);
        return resp;
    }

    private SpiderLogsDto price(String storeId, String sku) {
        JSONObject storePrices = prices.getJSONObject(storeId);
        if (storePrices == null || storePrices.getBigDecimal(sku) == null) {
            return null;
        }
        SpiderLogsDto log = new SpiderLogsDto();
        log.setStoreId(storeId);
        log.setSku(sku);
        log.setSalesPrice(storePrices.getBigDecimal(sku));
        return log;
    }
}
