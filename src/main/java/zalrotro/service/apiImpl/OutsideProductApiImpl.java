/*
 * Exposes a Motan RPC service that routes product, price, shipping, order and area-code requests
 * to a store-specific ZalroTroHandler. Almost every public method first calls getZalroTroHandler
 * with a store id or code. That method loads the StoreDto from StoreApi, writes it to Redis, and
 * picks a handler factory from the store extension's type. Methods that start from an order number
 * first resolve the order through OrderMainApi to get the store id and the third-party order
 * number. Price crawling goes through PriceSpiderApi after the handler translates local area codes
 * into the supplier's codes. Failures come back as HandlerRespVo values: error code 1 for missing
 * input, 2 for a missing handler or an exception, 3 for an empty spider reply.
 */
package zalrotro.service.apiImpl;

import cart.api.OrderMainApi;
import cart.api.dto.order.OrderMainDto;

import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;
import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import member.api.AddressCommonApi;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import zalrotro.api.OutsideProductApi;
import zalrotro.service.factory.ZalroTroHandlerFactory;
import zalrotro.service.factory.impl.DbSpringBeanApiHandlerFactory;
import zalrotro.service.factory.impl.StoreTypeSpringBeanApiHandlerFactory;
import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.service.service.ZalroTroService;
import zalrotro.service.utils.ZalroTroFactoryUtil;
import zalrotro.utils.Constants;
import zalrotro.vo.BatchAreaRequestVo;
import zalrotro.vo.FashionNumsVo;
import zalrotro.vo.FashionPriceParamVo;
import zalrotro.vo.FashionPriceRequestVo;
import zalrotro.vo.FashionPriceVo;
import zalrotro.vo.FashionPricesRequestVo;
import zalrotro.vo.FashionStatusRequetVo;
import zalrotro.vo.FashionStockStateVo;
import zalrotro.vo.HandlerKey;
import zalrotro.vo.HandlerRespVo;
import zalrotro.vo.OrderShippingPackageVo;
import zalrotro.vo.OrderShippingTrackVo;
import zalrotro.vo.ReserveOrderIdVo;
import zalrotro.vo.ReserveOrderVo;
import zalrotro.vo.ReserveVo;
import zalrotro.vo.ShippingFeeRequetVo;

import spider.api.PriceSpiderApi;
import spider.dto.SpiderLogsDto;

import store.api.StoreApi;
import store.api.dto.modeldto.core.StoreDto;

import utils.Lang;
import utils.log.Log;
import utils.log.Logs;
import utils.rpc.motan.ApiResponseVo;

/**
 * NOT_SUPPORTED suspends any surrounding transaction, so remote calls made here never run inside a
 * database transaction.
 */
@MotanService(basicService = "motanServerBasicConfig")
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class OutsideProductApiImpl implements OutsideProductApi {
    private static Log log = Logs.getLog(OutsideProductApiImpl.class.getName());

    @Autowired
    ZalroTroService zalroTroService;

    /**
     * Redis value operations; getZalroTroHandler writes each StoreDto it finds here for one day,
     * under one of the two key prefixes below followed by the lookup key.
     */
    @Resource(name = "redisTemplate")
    private ValueOperations<String, Object> commonCache;
    private static final String STORE_DTO_BY_ID_CACHE_KEY = "OUTSIDE-SERVICE:STORE-DTO:ID:";
    private static final String STORE_DTO_BY_CODE_CACHE_KEY = "OUTSIDE-SERVICE:STORE-DTO:CODE:";

    //价格
    @MotanReferer
    PriceSpiderApi priceSpiderApi;

    //地址
    @MotanReferer
    AddressCommonApi addressCommonApi;

    @Autowired
    ZalroTroFactoryUtil zalroTroFactoryUtil;

    @MotanReferer
    OrderMainApi orderMainApi;

    @MotanReferer
    StoreApi storeApi;

    /**
     * Rejects the call with error code 1 when store or requetVo is null, or when the store has
     * neither an id nor an extension. The message names only whichever of store and requetVo is
     * null. Otherwise it resolves the handler by store id and passes it to ZalroTroService
     * together with the request.
     */
    public HandlerRespVo<List<FashionStockStateVo>> getFashionStockState(StoreDto store, FashionStatusRequetVo requetVo) {

        if (store == null || (Lang.isEmpty(store.getId()) && store.getStoreExt() == null) || requetVo == null) {
            HandlerRespVo<List<FashionStockStateVo>> resp = new HandlerRespVo<>();
            resp.setData(null);
            resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
            resp.setErrorCode(1);
            resp.setMessage("Required params [" + (store == null ? "store ," : "") + (requetVo == null ? "requetVo" : "") + "] CAN NOT Be Null");
            return resp;
        }

        ZalroTroHandler handler = getZalroTroHandler(store.getId());
        if (handler == null) {
            return handlerNotFoundResp();
        }

        // The request must carry the store id before it reaches the service; any storeId the
        // caller set is overwritten.
        requetVo.setStoreId(store.getId());

        return zalroTroService.queryFashionStockState(handler, requetVo);
    }

    /**
     * Delegates by id, so the answer depends only on whether a handler can be resolved for
     * store.getId().
     */
    public HandlerRespVo<Boolean> isOutsideStore(StoreDto store) {
        return isOutsideStore(store.getId());
    }

    /**
     * Data is true when a handler resolves. An unknown store, or one without an extension, gets
     * the handler-not-found response with null data, so data is never false. An empty id gives
     * error code 1.
     */
    public HandlerRespVo<Boolean> isOutsideStore(String storeId) {
        HandlerRespVo<Boolean> resp = new HandlerRespVo<>();
        resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        resp.setErrorCode(0);
        if (!Lang.isEmpty(storeId)) {
            ZalroTroHandler handler = getZalroTroHandler(storeId);
            if (handler == null) {
                resp = handlerNotFoundResp();
            } else {
                resp.setData(true);
            }
            return resp;
        }
        resp.setData(null);
        resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
        resp.setErrorCode(1);
        resp.setMessage("Required params [" + (storeId == null ? "storeId ," : "") + "] CAN NOT Be Null");
        return resp;
    }

    /**
     * Merges request lines that share a product code by summing their counts, then asks the
     * handler for the fee. Example: lines A×2, B×1, A×3 become A×5 and B×1. The first VO seen for
     * each code is changed in place.
     */
    public HandlerRespVo<Map<String, Object>> queryShippingFee(String storeId, ShippingFeeRequetVo requet) {
        ZalroTroHandler handler = getZalroTroHandler(storeId);
        if (handler == null) {
            return handlerNotFoundResp();
        }
        //相同商品相加
        Map<String, FashionNumsVo> fashionNumsVoMap = new HashMap<>();
        for (FashionNumsVo v : requet.getFashionNums()) {
            FashionNumsVo tempVo = fashionNumsVoMap.get(v.getProductCode());
            if (tempVo != null) {
                tempVo.setCounts(tempVo.getCounts() + v.getCounts());
            } else {
                fashionNumsVoMap.put(v.getProductCode(), v);
            }
        }
        // The rebuilt list follows HashMap iteration order, not the caller's order, so consumers
        // must not rely on positions.
        List<FashionNumsVo> newList = new ArrayList<>();
        for (Map.Entry<String, FashionNumsVo> entry : fashionNumsVoMap.entrySet()) {
            newList.add(entry.getValue());
        }
        requet.setFashionNums(newList);
        requet.setStoreId(storeId);
        return handler.queryShippingFee(requet);
    }


    /**
     * 获取定价率的范围
     *
     * @param requestVo
     * @return
     */
    public HandlerRespVo<BigDecimal> getSalesPriceRateRangeVal(FashionPricesRequestVo requestVo) {
        // The store code takes priority; the store id is used only when the code is empty. Either
        // value works because getZalroTroHandler tries id and then code.
        ZalroTroHandler handler = getZalroTroHandler(Lang.isEmpty(requestVo.getStoreCode()) ? requestVo.getStoreId():requestVo.getStoreCode());
        HandlerRespVo<BigDecimal> resp = new HandlerRespVo<>();
        if (handler == null) {
            resp = handlerNotFoundResp();
        }else{
            resp.setData(handler.getSalesPriceRateRangeVal(requestVo));
            resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        }
        return resp;
    }

    /**
     * Resolves a store by key, trying it as a store id first and then as a store code. It then
     * builds a HandlerKey from the store extension's type and asks the matching factory for the
     * handler. It returns null when no store is found or the store has no extension.
     */
    private ZalroTroHandler getZalroTroHandler(String storeKey) {
        StoreDto store = null;
        // store was just set to null, so this branch always runs and the id lookup always happens
        // first.
        if (Lang.isEmpty(store)) {
            //id
            store = storeApi.findByStoreId(storeKey);
            if (!Lang.isEmpty(store)) {
                commonCache.set(STORE_DTO_BY_ID_CACHE_KEY + storeKey, store, 1, TimeUnit.DAYS);
            }
        }
        // The code lookup is a second remote call, made only when the id lookup returned nothing.
        if (Lang.isEmpty(store)) {//id未取到
            //code
            store = storeApi.findByCode(storeKey);
            if (!Lang.isEmpty(store)) {
                commonCache.set(STORE_DTO_BY_CODE_CACHE_KEY + storeKey, store, 1, TimeUnit.DAYS);
            }
        }

        ZalroTroHandler handler = null;
        // A store without an extension yields a null handler. Callers turn that into the
        // "Handler Not Found!" response with error code 2.
        if (store != null && store.getStoreExt() != null) {

            ZalroTroHandlerFactory factory = null;
            // Type "2" uses the DB-backed factory and, below, the store code "ALL", so every store
            // of that type shares one handler.
            if (store.getStoreExt() != null && "2".equals(store.getStoreExt().getType())) {
                factory = zalroTroFactoryUtil.getFactory(DbSpringBeanApiHandlerFactory.class);
            } else if (store.getStoreExt() != null && "33".equals(store.getStoreExt().getType())) {
                //获取得到的handler
                handler = zalroTroFactoryUtil.getFactory(StoreTypeSpringBeanApiHandlerFactory.class).getZalroTroHandlerByStoreType("33");
                return handler;
            } else if (store.getStoreExt() != null && "7".equals(store.getStoreExt().getType())) {
                // Type "7" also returns early. Its key sets only the store type and interface
                // name, with no store code or product type.
                HandlerKey handlerKey = new HandlerKey();
                handlerKey.setStoreType("7");
                handlerKey.setInterfaceName(Constants.HandlerInterfaceNames.OUTSIDE_API_HANDLER.toString());
                //获取得到的handler
                handler = zalroTroFactoryUtil.getFactory().getZalroTroHandler(handlerKey, ZalroTroHandler.class);
                return handler;
            } else {
                // Any other type uses the default factory and is keyed by the extension's own
                // store code.
                factory = zalroTroFactoryUtil.getFactory();
            }
            // A missing factory is treated as a configuration error and thrown, rather than
            // reported as handler-not-found.
            if (Lang.isEmpty(factory)) {
                throw new RuntimeException("outside.common.apihandler.factory not config !");
            }
            HandlerKey handlerKey = new HandlerKey();
            handlerKey.setStoreType(store.getStoreExt().getType());
            if (store.getStoreExt() != null && "2".equals(store.getStoreExt().getType())) {
                handlerKey.setStoreCode("ALL");
            } else {
                handlerKey.setStoreCode(store.getStoreExt().getCode());
            }
            // Product type is always "ALL", so handlers on this path are chosen per store type and
            // store code, not per product.
            handlerKey.setProductType("ALL");
            handlerKey.setInterfaceName(Constants.HandlerInterfaceNames.OUTSIDE_API_HANDLER.toString());
            //获取得到的handler
            handler = factory.getZalroTroHandler(handlerKey, ZalroTroHandler.class);
        }
        return handler;
    }

    /**
     * 获取批量定价率的范围
     *
     * @param requestVoList
     * @return
     */
    public HandlerRespVo<List<BigDecimal>> getBatchSalesPriceRateRangeVal(List<FashionPricesRequestVo> requestVoList) {
        // The result lists line up by position with requestVoList. A request whose handler is
        // missing or fails adds null in its place, and the overall status is success even then.
        HandlerRespVo<List<BigDecimal>> resp = new HandlerRespVo();
        List<BigDecimal> rsList = new Vector<>();
        for (FashionPricesRequestVo aRequestVoList : requestVoList) {
            HandlerRespVo<BigDecimal> r = getSalesPriceRateRangeVal(aRequestVoList);
            if (r.getStatus().equals(HandlerRespVo.RESPONSE_STATUS_SUCCESS)) {
                rsList.add(r.getData());
            } else {
                rsList.add(null);
            }
        }
        resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        resp.setData(rsList);
        return resp;
    }

    /**
     * Times the handler lookup plus the handler's price query and logs the elapsed milliseconds,
     * whatever the outcome.
     */
    public HandlerRespVo<List<FashionPriceVo>> queryFashionPrice(String storeKey, FashionPriceRequestVo request) {
        //查询价格、地址
        long methodStartTime = System.currentTimeMillis();
        ZalroTroHandler handler = getZalroTroHandler(storeKey);
        // storeKey is written as the store id even when it is a store code.
        request.setStoreId(storeKey);
        HandlerRespVo<List<FashionPriceVo>> resp;
        if (handler == null) {
            resp = handlerNotFoundResp();
        } else {
            resp = new HandlerRespVo<>();
            HandlerRespVo<List<FashionPriceVo>> queryResp = handler.queryFashionPrice(request);
            // On success the data is copied into a fresh response, which drops any message or
            // error code the handler set. Any other reply, including null, is returned unchanged.
            if (queryResp != null && queryResp.getStatus() == HandlerRespVo.RESPONSE_STATUS_SUCCESS) {
                resp.setData(queryResp.getData());
                resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
            } else {
                resp = queryResp;
            }
        }
        log.info("查询第三方实时价格耗时 {} ms", System.currentTimeMillis() - methodStartTime);
        return resp;
    }

    /**
     * Looks up the order and queries the handler with the order's third-party order number. If the
     * order is not found, the response is returned with no status, data or message set.
     */
    public HandlerRespVo<List<OrderShippingPackageVo>> getShipingTrace(String orderNo) {
        HandlerRespVo<List<OrderShippingPackageVo>> resp = new HandlerRespVo<>();
        OrderMainDto orderMain = orderMainApi.findByOrderNo(orderNo);
        if (orderMain != null) {
            ZalroTroHandler handler = getZalroTroHandler(orderMain.getStoreId());
            if (handler == null) {
                resp.setData(null);
                resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
                // Same fields and values as handlerNotFoundResp, built inline.
                resp.setErrorCode(2);
                resp.setMessage("Handler Not Found!");
            } else {
                HandlerRespVo<List<OrderShippingPackageVo>> handlerRespVo = handler.getShipingTrace(orderMain.getThirdOrderNo());
                if (handlerRespVo.getStatus().equals(HandlerRespVo.RESPONSE_STATUS_SUCCESS)) {
                    resp.setData(handlerRespVo.getData());
                    resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
                } else {
                    resp = handlerRespVo;
                }
            }
        }
        return resp;
    }

    /**
     * Mirrors getShipingTrace, but returns the handler's status string for the order. An unknown
     * order likewise yields an empty response.
     */
    public HandlerRespVo<String> orderStatus(String orderNo) {
        HandlerRespVo<String> resp = new HandlerRespVo<>();
        OrderMainDto orderMain = orderMainApi.findByOrderNo(orderNo);
        if (orderMain != null) {
            ZalroTroHandler handler = getZalroTroHandler(orderMain.getStoreId());
            if (handler == null) {
                resp.setData(null);
                resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
                resp.setErrorCode(2);
                resp.setMessage("Handler Not Found!");
            } else {
                HandlerRespVo<String> handlerRespVo = handler.getOrderStatus(orderMain.getThirdOrderNo());
                if (handlerRespVo.getStatus().equals(HandlerRespVo.RESPONSE_STATUS_SUCCESS)) {
                    resp.setData(handlerRespVo.getData());
                    resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
                } else {
                    resp = handlerRespVo;
                }
            }
        }
        return resp;
    }

    /**
     * 调用供应商爬虫获取价格
     *
     * @param areaCode
     * @return
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public HandlerRespVo<BigDecimal> runPriceSpider(String storeId, FashionPriceParamVo request, String areaCode, String triggerType, Boolean async) {
        // Steps: expand the local area code into its levels, translate them with the handler, then
        // ask the price spider for one product's sales price.
        ZalroTroHandler handler = getZalroTroHandler(storeId);
        HandlerRespVo<BigDecimal> resp = new HandlerRespVo();
        if (handler == null) {
            resp = handlerNotFoundResp();
        } else {
            //1.根据本地areaCode获取地区所有节点areaCodeList
            Map<Integer, String> areaCodeMap = addressCommonApi.areaCodeNodeList(areaCode);
            // When the address service returns null, the response is returned with no status set.
            if (areaCodeMap != null) {
                //2.转换成第三方areaCode
                Map<Integer, String> trdAreaCodeMap = handler.transAreaCodeMap(areaCodeMap);
                try {
                    //3.调用价格爬虫根据参数制定进行爬取
                    ApiResponseVo<SpiderLogsDto> apiResponseVo = priceSpiderApi.getSalesPrice(storeId, request.getProductCode(), trdAreaCodeMap, triggerType);
                    if (apiResponseVo != null && "success".equals(apiResponseVo.getStatus())) {
                        resp.setData(apiResponseVo.getData().getSalesPrice());
                        resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
                    } else {
                        // Error code 3 means the spider answered, but not with status "success".
                        resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
                        resp.setMessage("SpiderApi未返回数据");
                        resp.setData(null);
                        resp.setErrorCode(3);
                    }
                } catch (Exception e) {
                    log.error(e, "调用价格爬虫API失败...");
                    resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
                    resp.setMessage(e.getLocalizedMessage());
                    resp.setData(null);
                    // Error code 2 here means the spider call threw; the same code is used for
                    // handler-not-found, so the message is needed to tell them apart.
                    resp.setErrorCode(2);
                }
            }
        }
        return resp;
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public HandlerRespVo<Map<String, BigDecimal>> runPriceSpider(String storeId, FashionPriceRequestVo request, String triggerType, Boolean async) {
        ZalroTroHandler handler = getZalroTroHandler(storeId);
        HandlerRespVo<Map<String, BigDecimal>> resp = new HandlerRespVo();
        if (handler == null) {
            resp = handlerNotFoundResp();
        } else {
            //1.根据本地areaCode获取地区所有节点areaCodeList
            Map<Integer, String> areaCodeMap = null;
            // An area map is built only if at least one level is non-empty. All four levels are
            // then put, including the empty ones. With no codes at all the spider receives a null
            // area map.
            if (!Lang.isEmpty(request.getTownCode()) || !Lang.isEmpty(request.getCityCode()) || !Lang.isEmpty(request.getCountyCode()) || !Lang.isEmpty(request.getProvinceCode())) {
                areaCodeMap = new HashMap<>();
                areaCodeMap.put(AddressCommonApi.AddressLevel.PROVINCE.getValue(), request.getProvinceCode());
                areaCodeMap.put(AddressCommonApi.AddressLevel.CITY.getValue(), request.getCityCode());
                areaCodeMap.put(AddressCommonApi.AddressLevel.AREA.getValue(), request.getCountyCode());
                areaCodeMap.put(AddressCommonApi.AddressLevel.TOWN.getValue(), request.getTownCode());

            }
            Long time = System.currentTimeMillis();
            //2.转换成第三方areaCode
            Map<Integer, String> trdAreaCodeMap = areaCodeMap == null ? null : handler.transAreaCodeMap(areaCodeMap);
            log.info("获取第三方销售价格转换地址：{}ms", System.currentTimeMillis() - time);
            try {
                List<String> skuIds = new ArrayList<>();
                for (FashionPriceParamVo f : request.getFashionPriceParamVos()) {
                    // Entries with an empty product code are left out of the spider request.
                    if (!Lang.isEmpty(f.getProductCode())) {
                        skuIds.add(f.getProductCode());
                    }

                }
                time = System.currentTimeMillis();
                //3.调用价格爬虫根据参数制定进行爬取
                ApiResponseVo<Map<String, SpiderLogsDto>> apiResponseVo = priceSpiderApi.getBatchSalesPrice(storeId, skuIds, trdAreaCodeMap, triggerType);
                log.info("获取第三方销售价格接口：{}ms", System.currentTimeMillis() - time);
                // Only codes the spider returned appear in the result map, so callers must treat a
                // missing key as "no price". A non-success reply leaves the response with no
                // status.
                if (apiResponseVo != null && "success".equals(apiResponseVo.getStatus())) {
                    Map<String, BigDecimal> resData = new HashMap<>();
                    SpiderLogsDto l = null;
                    for (FashionPriceParamVo f : request.getFashionPriceParamVos()) {
                        l = apiResponseVo.getData().get(f.getProductCode());
                        if (l != null) {
                            resData.put(f.getProductCode(), l.getSalesPrice());
                        }
                    }
                    resp.setData(resData);
                    resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
                }
            } catch (Exception e) {
                log.error(e, "调用价格爬虫API失败...");
                resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
                resp.setMessage(e.getLocalizedMessage());
                resp.setData(null);
                resp.setErrorCode(2);
            }
        }
        return resp;
    }

    /**
     * 转换地址
     *
     * @param storeKey
     * @param areaCodeMap
     * @return
     */
    @Override
    public HandlerRespVo<Map<Integer, String>> transAreaCodeMap(String storeKey, Map<Integer, String> areaCodeMap) {

        // Resolves the handler and returns its translation of areaCodeMap into the supplier's area
        // codes.
        ZalroTroHandler handler = getZalroTroHandler(storeKey);
        HandlerRespVo<Map<Integer, String>> resp = new HandlerRespVo<>();
        if (handler == null) {
            resp = handlerNotFoundResp();
        } else {
            resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);

            resp.setData(handler.transAreaCodeMap(areaCodeMap));

        }
        return resp;

    }

    /**
     * Declared with the raw type so that every public method can return it whatever its generic
     * data type; error code 2 means no handler.
     */
    private HandlerRespVo handlerNotFoundResp() {
        HandlerRespVo<List<FashionPriceVo>> resp = new HandlerRespVo<>();
        resp.setData(null);
        resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
        resp.setErrorCode(2);
        resp.setMessage("Handler Not Found!");
        return resp;
    }

    /**
     * Collects shipment packages across all orders. Orders that are not found are skipped. The
     * first missing handler or failed handler reply ends the loop and is returned alone, dropping
     * packages already collected.
     */
    public HandlerRespVo<List<OrderShippingPackageVo>> getManyOrderShipingTrace(List<String> orderNos) {
        HandlerRespVo<List<OrderShippingPackageVo>> resp = new HandlerRespVo<>();
        List<OrderShippingPackageVo> orderShippingPackageVos = new ArrayList<>();
        for (String orderNo : orderNos) {
            OrderMainDto orderMain = orderMainApi.findByOrderNo(orderNo);
            if (orderMain != null) {
                ZalroTroHandler handler = getZalroTroHandler(orderMain.getStoreId());
                if (handler == null) {
                    resp.setData(null);
                    resp.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
                    resp.setErrorCode(2);
                    resp.setMessage("Handler Not Found!");
                    return resp;
                } else {
                    HandlerRespVo<List<OrderShippingPackageVo>> handlerRespVo = handler.getShipingTrace(orderMain.getThirdOrderNo());
                    if (handlerRespVo.getStatus().equals(HandlerRespVo.RESPONSE_STATUS_SUCCESS)) {
                        orderShippingPackageVos.addAll(handlerRespVo.getData());
                    } else {
                        return handlerRespVo;
                    }
                }
            }
        }
        for (OrderShippingPackageVo packageVo : orderShippingPackageVos) {
            // Each package's track list is sorted in place, newest first, because o2 is compared
            // to o1 by message time.
            packageVo.getTrackInfoList().sort(new Comparator<OrderShippingTrackVo>() {
                @Override
                public int compare(OrderShippingTrackVo o1, OrderShippingTrackVo o2) {
                    return o2.getMsgTime().compareTo(o1.getMsgTime());
                }
            });//按照时间降序
        }

        resp.setData(orderShippingPackageVos);
        resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);

        return resp;
    }


    @Override
    public String toString() {
        // Writes to standard output every time the object is turned into a string.
        System.out.println("method called........");
        return "OutsideProductApiImpl{}";
    }

    /**
     * One handler, resolved once from storeKey, translates every entry. Each result copies the
     * entry's indexKey so callers can match it to its input.
     */
    public HandlerRespVo<List<BatchAreaRequestVo>> batchTransAreaCodeMap(String storeKey, List<BatchAreaRequestVo> requestVos) {
        ZalroTroHandler handler = getZalroTroHandler(storeKey);
        HandlerRespVo<List<BatchAreaRequestVo>> resp = new HandlerRespVo<>();
        if (handler == null) {
            resp = handlerNotFoundResp();
        } else {
            resp.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
            List<BatchAreaRequestVo> result = new ArrayList<>();
            for (BatchAreaRequestVo batchAreaRequestVo : requestVos) {
                BatchAreaRequestVo batchAreaRequestVoResult = new BatchAreaRequestVo();
                batchAreaRequestVoResult.setIndexKey(batchAreaRequestVo.getIndexKey());
                Map<Integer, String> areaCodeMap = batchAreaRequestVo.getAreaCodeMap();

                batchAreaRequestVoResult.setAreaCodeMap(handler.transAreaCodeMap(areaCodeMap));

                result.add(batchAreaRequestVoResult);
            }
            resp.setData(result);

        }
        return resp;
    }

    /**
     * The handler's reply is returned as is. storeCode serves both to pick the handler and as an
     * argument to it.
     */
    public HandlerRespVo<ReserveVo> createReservation(ReserveOrderVo reserveOrderVo, String storeCode) {
        ZalroTroHandler handler = getZalroTroHandler(storeCode);
        HandlerRespVo<ReserveVo> resp = new HandlerRespVo<>();
        if (handler == null) {
            resp = handlerNotFoundResp();
        } else {
            resp = handler.createReservation(reserveOrderVo, storeCode);
        }
        return resp;
    }

    /**
     * Same routing as createReservation; the handler's delete result is returned unchanged.
     */
    public HandlerRespVo<Boolean> delReservation(ReserveOrderIdVo reserveOrderIdVo, String storeCode) {
        ZalroTroHandler handler = getZalroTroHandler(storeCode);
        HandlerRespVo<Boolean> resp = new HandlerRespVo<>();
        if (handler == null) {
            resp = handlerNotFoundResp();
        } else {
            resp = handler.delReservation(reserveOrderIdVo, storeCode);
        }
        return resp;
    }


}
