// Stand-in: the platform's local store service (LocalStoreApi, LocalStoreProductApi): goods, orders and shippings from the "localStore" section of the stub data.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import localstore.api.LocalStoreApi;
import localstore.api.LocalStoreProductApi;
import pool.vo.ProviderGoodsVo;
import sinomall.global.common.response.BaseResponse;
import store.api.dto.mapdto.MallShippingDto;
import zalrotro.vo.order.OrderMainDto;

public class LocalStoreStandIn implements LocalStoreApi, LocalStoreProductApi {

    private final JSONObject goods;
    private final JSONArray orders;

    public LocalStoreStandIn(JSONObject data) {
        this.goods = data.getJSONObject("goods");
        this.orders = data.getJSONArray("orders");
    }

    @Override
    public BaseResponse queryFashionStockState(List<String> skus, String storeId) {
        List<ProviderGoodsVo> result = new ArrayList<>();
        JSONArray storeGoods = goods.getJSONArray(storeId);
        for (int i = 0; storeGoods != null && i < storeGoods.size(); i++) {
            JSONObject item = storeGoods.getJSONObject(i);
            if (skus.contains(item.getString("sku"))) {
                ProviderGoodsVo vo = new ProviderGoodsVo();
                vo.setSku(item.getString("sku"));
                vo.setStatus(item.getString("status").charAt(0));
                vo.setStockCount(item.getInteger("stockCount"));
                vo.setCostPrice(item.getBigDecimal("costPrice"));
                vo.setSalePrice(item.getBigDecimal("salePrice"));
                vo.setMarketPrice(item.getBigDecimal("marketPrice"));
                result.add(vo);
            }
        }
        return response(result);
    }

    @Override
    public BaseResponse findOrderLogistics(String thirdOrderNo) {
        JSONObject order = order(thirdOrderNo, null);
        List<MallShippingDto> result = new ArrayList<>();
        JSONArray shippings = order == null ? null : order.getJSONArray("shippings");
        for (int i = 0; shippings != null && i < shippings.size(); i++) {
            MallShippingDto dto = shippings.getJSONObject(i).toJavaObject(MallShippingDto.class);
            dto.setOrderNo(order.getString("orderNo"));
            result.add(dto);
        }
        return response(result);
    }

    @Override
    public BaseResponse findOrderStatus(String trdOrderNo, String storeId) {
        JSONObject order = order(trdOrderNo, storeId);
        if (order == null) {
            return response(null);
        }
        OrderMainDto dto = new OrderMainDto();
        dto.setOrderNo(order.getString("orderNo"));
        dto.setThirdOrderNo(trdOrderNo);
        dto.setOutsideStatus(order.getString("outsideStatus"));
        return response(dto);
    }

    private JSONObject order(String thirdOrderNo, String storeId) {
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (order.getString("thirdOrderNo").equals(thirdOrderNo) && (storeId == null || storeId.equals(order.getString("storeId")))) {
                return order;
            }
        }
        return null;
    }

    private static BaseResponse response(Object result) {
        BaseResponse response = new BaseResponse();
        response.setCode(result == null ? "404" : "200");
        response.setResult(result);
        return response;
    }
}
