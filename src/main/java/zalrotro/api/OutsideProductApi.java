/*
 * Contract for operations on an outside store: stock state, shipping fees, price rates and
 * queries, price spider runs, area code translation, shipment traces, order status and
 * reservations. Every method returns a HandlerRespVo and declares no checked exceptions, so
 * callers read success or failure from the wrapper. The store is identified in different ways per
 * method: by StoreDto, store id, store key or store code.
 */
package zalrotro.api;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import zalrotro.vo.BatchAreaRequestVo;
import zalrotro.vo.FashionPriceParamVo;
import zalrotro.vo.FashionPriceRequestVo;
import zalrotro.vo.FashionPriceVo;
import zalrotro.vo.FashionPricesRequestVo;
import zalrotro.vo.FashionStatusRequetVo;
import zalrotro.vo.FashionStockStateVo;
import zalrotro.vo.HandlerRespVo;
import zalrotro.vo.OrderShippingPackageVo;
import zalrotro.vo.ReserveOrderIdVo;
import zalrotro.vo.ReserveOrderVo;
import zalrotro.vo.ReserveVo;
import zalrotro.vo.ShippingFeeRequetVo;

import store.api.dto.modeldto.core.StoreDto;

/**
 * 外部商家商品接口
 */
public interface OutsideProductApi {

    HandlerRespVo<List<FashionStockStateVo>> getFashionStockState(StoreDto store, FashionStatusRequetVo requetVo);

    /**
     * The two isOutsideStore overloads differ only in whether the store is given as a StoreDto or
     * by its id string.
     */
    HandlerRespVo<Boolean> isOutsideStore(StoreDto store);

    HandlerRespVo<Boolean> isOutsideStore(String storeId);

    HandlerRespVo<Map<String, Object>> queryShippingFee(String storeId, ShippingFeeRequetVo requet);

    HandlerRespVo<BigDecimal> getSalesPriceRateRangeVal(FashionPricesRequestVo requestVo);

    /**
     * Batch form of getSalesPriceRateRangeVal: it takes a list of requests and returns a list of
     * BigDecimal values.
     */
    HandlerRespVo<List<BigDecimal>> getBatchSalesPriceRateRangeVal(List<FashionPricesRequestVo> requestVoList);

    HandlerRespVo<List<FashionPriceVo>> queryFashionPrice(String storeKey, FashionPriceRequestVo request);

    HandlerRespVo<List<OrderShippingPackageVo>> getShipingTrace(String orderNo);

    HandlerRespVo<String> orderStatus(String orderNo);

    /**
     * This runPriceSpider overload takes one price parameter and an explicit area code and returns
     * one BigDecimal. The async flag is a boxed Boolean and may be passed as null.
     */
    HandlerRespVo<BigDecimal> runPriceSpider(String storeId, FashionPriceParamVo request, String areaCode, String triggerType, Boolean async);

    /**
     * This runPriceSpider overload takes a whole price request with no separate area code and
     * returns the values as a map of BigDecimal by String key.
     */
    HandlerRespVo<Map<String, BigDecimal>> runPriceSpider(String storeId, FashionPriceRequestVo request, String triggerType, Boolean async);

    /**
     * Translates a map of area codes keyed by Integer for the store given by storeKey;
     * batchTransAreaCodeMap does the same for a list of request VOs.
     */
    HandlerRespVo<Map<Integer, String>> transAreaCodeMap(String storeKey, Map<Integer, String> areaCodeMap);

    HandlerRespVo<List<OrderShippingPackageVo>> getManyOrderShipingTrace(List<String> orderNos);

    HandlerRespVo<List<BatchAreaRequestVo>> batchTransAreaCodeMap(String storeKey, List<BatchAreaRequestVo> requestVos);

    HandlerRespVo<ReserveVo> createReservation(ReserveOrderVo reserveOrderVo, String storeCode);

    HandlerRespVo<Boolean> delReservation(ReserveOrderIdVo reserveOrderIdVo, String storeCode);
}
