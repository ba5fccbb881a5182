/*
 * Adapts the supplier-handler contract to local stores by calling remote Motan services and
 * reshaping their results. The stock and price queries send a store id and the request's non-blank
 * product codes to the same stock-state service. Each returned item is matched back to its fashion
 * id through a map keyed by product code. The logistics trace reads a stored tracking record for
 * each shipment when one is final and has data, and otherwise queries live tracking. It queues
 * final live results for one batch save and fills each package through buildOrderShippingTrack.
 * Shipping fee, area codes and price rate return fixed or unchanged values, and several contract
 * methods return null.
 */
package zalrotro.service.handler.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import localstore.api.LocalStoreApi;
import localstore.api.LocalStoreProductApi;

import member.api.AddressCommonApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.vo.FacProductConfirmRequestVo;
import zalrotro.vo.FashionPriceRequestVo;
import zalrotro.vo.FashionPriceVo;
import zalrotro.vo.FashionPricesRequestVo;
import zalrotro.vo.FashionStatusRequetVo;
import zalrotro.vo.FashionStockStateVo;
import zalrotro.vo.HandlerRespVo;
import zalrotro.vo.OrderShippingPackageVo;
import zalrotro.vo.OrderShippingTrackVo;
import zalrotro.vo.ReserveOrderIdVo;
import zalrotro.vo.ReserveOrderVo;
import zalrotro.vo.ReserveVo;
import zalrotro.vo.ShipTimeResVo;
import zalrotro.vo.ShippLogistRequestVo;
import zalrotro.vo.ShippLogistResVo;
import zalrotro.vo.ShippingFeeRequetVo;
import zalrotro.vo.order.OrderMainDto;

import pool.vo.ProviderGoodsVo;

import shipping.api.LogisticFollowApi;
import shipping.api.LogisticsQueryApi;
import shipping.api.definition.LogisticStatus;
import shipping.api.dto.LogisticFollowDto;
import shipping.api.showapi.LogisticsFollowOutApi;
import shipping.api.vo.showapi.LogisticsFollowVo;

import sinomall.global.common.response.BaseResponse;

import store.api.dto.mapdto.MallShippingDto;

import utils.Lang;

/**
 * 本地门店处理器
 */
@Component("localStoreHandler")
@Transactional(readOnly = true)
public class LocalStoreApiHandler implements ZalroTroHandler, ApplicationContextAware {

    /**
     * Written to only from the catch block of getShipingTrace.
     */
    private static Logger logger = LoggerFactory.getLogger(LocalStoreApiHandler.class);

    /**
     * Serves the stock query, the price query and the order-logistics lookup.
     */
    @MotanReferer
    LocalStoreProductApi localStoreProductApi;

    @MotanReferer
    LocalStoreApi localStoreApi;

    /**
     * Reads a stored tracking record by logistic number, used before any live query.
     */
    @MotanReferer
    LogisticsQueryApi logisticsQueryApi;

    /**
     * Queries live tracking by shipping company code and shipping number when no usable stored
     * record exists.
     */
    @MotanReferer
    LogisticsFollowOutApi logisticsFollowOutApi;

    /**
     * Persists the final-status live results gathered during one getShipingTrace call.
     */
    @MotanReferer
    LogisticFollowApi logisticFollowApi;

    /**
     * Assigned by setApplicationContext below.
     */
    private ApplicationContext applicationContext;

    @Override
    public HandlerRespVo<List<FashionStockStateVo>> queryFashionStockState(FashionStatusRequetVo requet) {
        System.out.println("LocalStoreApiHandler.queryFashionStockState invoked...");
        HandlerRespVo<List<FashionStockStateVo>> handlerRespVo = new HandlerRespVo<>();
        List<FashionStockStateVo> fashionStockStateVos = new ArrayList<>();

        // Codes that Lang.isEmpty reports as empty are dropped and request order is kept; a
        // repeated code is not removed, so it is sent twice.
        List<String> skus = requet.getFashionNums().stream().filter(f -> !Lang.isEmpty(f.getProductCode())).map(i -> i.getProductCode()).collect(Collectors.toList());
        // A repeated product code keeps the last fashion id; a null fashion id is kept as null.
        Map<String, String> map = new HashMap<>();
        requet.getFashionNums().forEach(f -> map.put(f.getProductCode(), f.getFactionId()));
        // storeId is checked before skus, and both failures return errorCode 3 with ERROR status
        // before any remote call; only the message differs.
        if (Lang.isEmpty(requet.getStoreId())) {
            handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
            handlerRespVo.setMessage("第三方接口调用失败：storeId为空");
            handlerRespVo.setErrorCode(3);
            return handlerRespVo;
        }
        if (Lang.isEmpty(skus)) {
            handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
            handlerRespVo.setMessage("第三方接口调用失败：sku为空");
            handlerRespVo.setErrorCode(3);
            return handlerRespVo;
        }
        // Items are matched back by sku, not by position, so the response may hold fewer items or
        // a different order than the request.
        BaseResponse baseResponse = localStoreProductApi.queryFashionStockState(skus, requet.getStoreId());
        List<ProviderGoodsVo> providerGoodsVoList = (List<ProviderGoodsVo>) baseResponse.getResult();

        // Example: a request of codes A (fashion f1) and B (fashion f2) and a response holding
        // only B gives one entry, with productCode B and fashionId f2.
        for (int i = 0; i < providerGoodsVoList.size(); i++) {

            FashionStockStateVo fashionStockStateVo = new FashionStockStateVo();

            //上下架
            if (providerGoodsVoList.get(i).getStatus().equals('0')) {
                //不可售
                fashionStockStateVo.setOnSale(false);
            }

            if (providerGoodsVoList.get(i).getStatus().equals('1')) {
                //可售
                fashionStockStateVo.setOnSale(true);

            }
            //库存
            if (providerGoodsVoList.get(i).getStockCount() > 0) {

                fashionStockStateVo.setStockFlag(1);
            }
            if (providerGoodsVoList.get(i).getStockCount() <= 0) {

                fashionStockStateVo.setStockFlag(0);

            }

            // A sku that is absent from the request map gets a null fashion id.
            fashionStockStateVo.setFashionId(map.get(providerGoodsVoList.get(i).getSku()));
            fashionStockStateVo.setProductCode(providerGoodsVoList.get(i).getSku());
            fashionStockStateVo.setStockCount(providerGoodsVoList.get(i).getStockCount());
            // This handler never reports an area restriction.
            fashionStockStateVo.setIsAreaRestrict(false);
            fashionStockStateVos.add(fashionStockStateVo);

        }
        // Success is reported even when the remote list is empty, which yields empty data.
        handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        handlerRespVo.setErrorCode(0);
        handlerRespVo.setMessage("第三方接口调用成功：queryGoodsShelves接口调用成功");
        handlerRespVo.setData(fashionStockStateVos);


        return handlerRespVo;

    }

    @Override
    public HandlerRespVo<List<FashionPriceVo>> queryFashionPrice(FashionPriceRequestVo requet) {
        System.out.println("LocalStoreApiHandler.queryFashionPrice invoked...");
        HandlerRespVo<List<FashionPriceVo>> handlerRespVo = new HandlerRespVo<>();
        List<FashionPriceVo> fashionPriceVos = new ArrayList<>();


        // Codes are filtered and the fashion-id map is built as in the stock query.
        List<String> skus = requet.getFashionPriceParamVos().stream().filter(f -> !Lang.isEmpty(f.getProductCode())).map(i -> i.getProductCode()).collect(Collectors.toList());
        // The same map as in the stock query: the last fashion id of a repeated product code.
        Map<String, String> map = new HashMap<>();
        requet.getFashionPriceParamVos().forEach(f -> map.put(f.getProductCode(), f.getFactionId()));
        if (Lang.isEmpty(requet.getStoreId())) {
            handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
            handlerRespVo.setMessage("第三方接口调用失败：storeId为空");
            handlerRespVo.setErrorCode(3);
            return handlerRespVo;
        }
        if (Lang.isEmpty(skus)) {
            handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
            handlerRespVo.setMessage("第三方接口调用失败：sku为空");
            handlerRespVo.setErrorCode(3);
            return handlerRespVo;
        }
        // Prices come from the stock-state call; each ProviderGoodsVo carries cost, sale and
        // market prices.
        BaseResponse baseResponse = localStoreProductApi.queryFashionStockState(skus, requet.getStoreId());
        List<ProviderGoodsVo> providerGoodsVoList = (List<ProviderGoodsVo>) baseResponse.getResult();

        for (int i = 0; i < providerGoodsVoList.size(); i++) {
            FashionPriceVo fashionPriceVo = new FashionPriceVo();
            // One price entry is produced per returned item, in response order, with the fashion
            // id looked up by sku.
            fashionPriceVo.setFashionId(map.get(providerGoodsVoList.get(i).getSku()));
            fashionPriceVo.setProductCode(providerGoodsVoList.get(i).getSku());
            fashionPriceVo.setCostPrice(providerGoodsVoList.get(i).getCostPrice());
            fashionPriceVo.setSalePrice(providerGoodsVoList.get(i).getSalePrice());
            fashionPriceVo.setMarketPrice(providerGoodsVoList.get(i).getMarketPrice());
            fashionPriceVos.add(fashionPriceVo);
        }

        handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        handlerRespVo.setErrorCode(0);
        handlerRespVo.setMessage("第三方接口调用成功：queryGoodsShelves接口调用成功");
        handlerRespVo.setData(fashionPriceVos);
        return handlerRespVo;
    }

   //不涉及运费，运费均为0
    @Override
    public HandlerRespVo<Map<String, Object>> queryShippingFee(ShippingFeeRequetVo requet) {
        // The request is ignored, and the three freight keys are each BigDecimal.ZERO; no message
        // is set.
        HandlerRespVo<Map<String, Object>> handlerRespVo = new HandlerRespVo<>();
        handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        handlerRespVo.setErrorCode(0);
        Map<String, Object> d = new HashMap<>();
        d.put("freight",BigDecimal.ZERO);
        d.put("baseFreight", BigDecimal.ZERO);
        d.put("remoteRegionFreight", BigDecimal.ZERO);
        handlerRespVo.setData(d);
        return handlerRespVo;
    }

    /**
     * The area code is returned unchanged for every address level.
     */
    @Override
    public Object transAreaCode(String areaCode, AddressCommonApi.AddressLevel lv) {
        return areaCode;
    }

    /**
     * The same map instance is returned, with no translation.
     */
    @Override
    public Map<Integer, String> transAreaCodeMap(Map<Integer, String> areaMap) {
        return areaMap;
    }

    /**
     * The rate is one whatever the request holds.
     */
    @Override
    public BigDecimal getSalesPriceRateRangeVal(FashionPricesRequestVo fashionPricesRequestVo) {
        return BigDecimal.ONE;
    }

    /**
     * Returns null rather than a response object, as do facProductConfirm and getShipTime, so
     * callers must handle null.
     */
    @Override
    public HandlerRespVo<ShippLogistResVo> getOrderLogist(ShippLogistRequestVo requet) {
        return null;
    }

    @Override
    public HandlerRespVo<Map<String, Object>> facProductConfirm(FacProductConfirmRequestVo requst) {
        return null;
    }

    @Override
    public HandlerRespVo<List<ShipTimeResVo>> getShipTime(FashionStatusRequetVo requet) {
        return null;
    }

    /**
     * 查询物流信息
     */
    @Override
    public HandlerRespVo<List<OrderShippingPackageVo>> getShipingTrace(String thirdOrderNo) {

        //保存物流信息
        List<LogisticFollowDto> saveLocalLogistics = new ArrayList<>();

        // Shipments are looked up by the third-party order number, and one package is built per
        // MallShippingDto.
        BaseResponse orderLogisticsResponse = localStoreProductApi.findOrderLogistics(thirdOrderNo);
        // An empty lookup result skips all tracking work and returns the "no logistics info" error
        // at the end.
        if (!Lang.isEmpty(orderLogisticsResponse.getResult())) {
            List<MallShippingDto> mallShippingDtos = (List<MallShippingDto>) orderLogisticsResponse.getResult();
            List<OrderShippingPackageVo> orderShippingPackageVos = new ArrayList<>(mallShippingDtos.size());
            // A fresh package object is made per shipment inside the loop, so each list entry is
            // distinct.
            OrderShippingPackageVo orderShippingPackageVo = null;
            // Any exception is logged and answered with an error, and a failure inside the loop also
            // skips the batch save.
            try {
                JSONArray logisticInfos = null;
                List<OrderShippingTrackVo> orderShippingTracks = null;
                for (MallShippingDto mallShipping : mallShippingDtos) {
                    orderShippingPackageVo = new OrderShippingPackageVo();
                    // The stored record is used only if it exists, its status is in finallyStatus
                    // and its data is non-empty; any other case goes to a live query.
                    LogisticFollowDto logisticFollowDto = logisticsQueryApi.findByLogisticNo(mallShipping.getShippingNo());
                    // Example: a stored record with a final status but empty data still triggers a
                    // live query.
                    if (!Lang.isEmpty(logisticFollowDto) && LogisticStatus.finallyStatus.contains(logisticFollowDto.getLogisticStatus()) && !Lang.isEmpty(logisticFollowDto.getLogisticData())) {
                        logisticInfos = JSONArray.parseArray(logisticFollowDto.getLogisticData());
                        orderShippingTracks = new ArrayList<>(logisticInfos.size());
                        buildOrderShippingTrack(logisticInfos, orderShippingTracks, logisticFollowDto, orderShippingPackageVo, mallShipping);
                    } else {
                        //实时查询物流信息
                        LogisticsFollowVo logisticsFollowVo = logisticsFollowOutApi.findLogisticsInfo(mallShipping.getShippingCode(), mallShipping.getShippingNo());
                        // A null live result leaves the package unfilled, but it is still added to
                        // the list.
                        if (!Lang.isEmpty(logisticsFollowVo)) {
                            // This record mirrors the live result so buildOrderShippingTrack can
                            // read status and numbers the same way as for a stored record.
                            LogisticFollowDto logisticFollow = new LogisticFollowDto();
                            logisticFollow.setLogisticStatus(logisticsFollowVo.getStatus());
                            logisticFollow.setLogisticData(logisticsFollowVo.getData());
                            logisticFollow.setLogisticCompany(logisticsFollowVo.getExpTextName());
                            logisticFollow.setThirdOrderNo(mallShipping.getShippingNo());
                            logisticFollow.setOrderNo(mallShipping.getOrderNo());
                            // Only final statuses are queued for saving, so a shipment still in
                            // transit is queried live on each call.
                            if (LogisticStatus.finallyStatus.contains(logisticsFollowVo.getStatus())) {
                                saveLocalLogistics.add(logisticFollow);
                            }
                            // Empty live data leaves the package unfilled, though a final record
                            // was already queued.
                            if (!Lang.isEmpty(logisticsFollowVo.getData())) {
                                logisticInfos = JSONArray.parseArray(logisticsFollowVo.getData());
                                orderShippingTracks = new ArrayList<>(logisticInfos.size());
                                buildOrderShippingTrack(logisticInfos, orderShippingTracks, logisticFollow, orderShippingPackageVo, mallShipping);
                            }
                        }
                    }
                    // Every shipment adds one package, filled or not, so the list size equals the
                    // number of shipments.
                    orderShippingPackageVos.add(orderShippingPackageVo);
                }
                // The save runs once after the loop and only when at least one final record was
                // queued.
                if (!Lang.isEmpty(saveLocalLogistics)) {
                    logisticFollowApi.batchSaveLogisticInfo(saveLocalLogistics);
                }
            } catch (Exception e) {
                logger.error("#####{}", e);
                // The partly built package list is discarded and an error response is returned
                // instead.
                return new HandlerRespVo(HandlerRespVo.RESPONSE_STATUS_ERROR, HandlerRespVo.RESPONSE_STATUS_ERROR, "物流信息查询失败");
            }

            // Packages follow the order of the shipping lookup result.
            return new HandlerRespVo(orderShippingPackageVos);
        }

        return new HandlerRespVo(HandlerRespVo.RESPONSE_STATUS_ERROR, HandlerRespVo.RESPONSE_STATUS_ERROR, "未查询到物流信息");
    }

    /**
     * Sets the package header from the record and the shipment, then appends one track per array
     * element to the given list and attaches that list. Each element must be a JSONObject; any
     * other type throws ClassCastException, which the caller's catch turns into an error response.
     */
    private void buildOrderShippingTrack(JSONArray logisticInfos, List<OrderShippingTrackVo> orderShippingTracks, LogisticFollowDto logisticFollowDto, OrderShippingPackageVo orderShippingPackageVo, MallShippingDto mallShipping) {
        orderShippingPackageVo.setTrdSubOrderNo(logisticFollowDto.getThirdOrderNo());
        orderShippingPackageVo.setPackageName(mallShipping.getShippingCompany());
        // receiptsFlag is true only when the record's status equals the receiving status value.
        orderShippingPackageVo.setReceiptsFlag(LogisticStatus.LOGISTIC_STATUS_RECEIVING.getValue().equals(logisticFollowDto.getLogisticStatus()));
        // A status missing from logisticStatusMap sets a null status text.
        orderShippingPackageVo.setStatus(LogisticStatus.logisticStatusMap.get(logisticFollowDto.getLogisticStatus()));
        OrderShippingTrackVo orderShippingTrackVo = null;
        JSONObject jsonObject = null;
        for (Object obj : logisticInfos) {
            jsonObject = (JSONObject) obj;
            orderShippingTrackVo = new OrderShippingTrackVo();
            // "time" is read as a date by fastjson, and "context" becomes the track content.
            orderShippingTrackVo.setMsgTime(jsonObject.getDate("time"));
            orderShippingTrackVo.setContent(jsonObject.getString("context"));
            orderShippingTracks.add(orderShippingTrackVo);
        }
        orderShippingPackageVo.setTrackInfoList(orderShippingTracks);
    }


    /**
     * Returns null; getTrdOrderStatus answers order-status queries when a store id is known.
     */
    @Override
    public HandlerRespVo<String> getOrderStatus(String trdOrderNo) {
        return null;
    }


    /**
     * 根据网站ID查询网站订单状态
     */
    @Override
    public HandlerRespVo<String> getTrdOrderStatus(String trdOrderNo, String storeId) {
        HandlerRespVo<String> respVo = new HandlerRespVo<>();
        // An empty remote result gives errorCode 3 with null data.
        BaseResponse orderStatus = localStoreApi.findOrderStatus(trdOrderNo, storeId);
        if (Lang.isEmpty(orderStatus.getResult())) {
            respVo.setErrorCode(3);
            respVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
            respVo.setMessage("第三方订单状态查询失败");
            respVo.setData(null);
            return respVo;
        }

        // The result is cast to OrderMainDto, and only its outside status string is returned as
        // data.
        OrderMainDto result = (OrderMainDto) orderStatus.getResult();
        respVo.setErrorCode(0);
        respVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        respVo.setMessage("第三方订单号查询成功");
        respVo.setData(result.getOutsideStatus());
        return respVo;
    }


    /**
     * 查询CT物流信息，本处理器未实现
     */
    @Override
    public HandlerRespVo<List<OrderShippingPackageVo>> getCTShipingTrace(String trdOrderNo) {

        return null;
    }


    /**
     * 创建预约单，直接返回空数据
     */
    @Override
    public HandlerRespVo<ReserveVo> createReservation(ReserveOrderVo reserveOrderVo, String storeCode) {
        return new HandlerRespVo<>(null);
    }

    /**
     * 取消预约单，直接返回成功
     */
    @Override
    public HandlerRespVo<Boolean> delReservation(ReserveOrderIdVo reserveOrderIdVo, String storeCode) {

        return new HandlerRespVo<>(true);
    }


    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Called by Spring when the bean is created; the context is stored in the field above.
        this.applicationContext = applicationContext;
    }
}
