/*
 * Reports stock state for product variants and builds shipment tracking per package. Stock queries
 * split variants into off-sale ones, answered from local product records, and on-sale ones, sent
 * in one remote protocol call with the company id. Tracking looks up each logistic record of an
 * order. It uses the locally stored trail when that trail has reached a final status; otherwise it
 * fetches live tracking and saves any newly final trails in one batch at the end. Several other
 * operations return fixed values or pass their input through.
 */
package zalrotro.service.handler.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import goods.dto.product.ProductFashionDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import member.api.AddressCommonApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.service.service.stub.ProductFashionApiStub;
import zalrotro.service.service.stub.ProtocolApiStub;
import zalrotro.vo.FacProductConfirmRequestVo;
import zalrotro.vo.FashionNumsVo;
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

import shipping.api.definition.LogisticStatus;
import shipping.api.dto.LogisticFollowDto;
import shipping.api.vo.showapi.LogisticsFollowVo;

import uninogift.vo.protocol.ProductQueryVo;
import uninogift.vo.protocol.ProtocolFashionStateVo;
import uninogift.vo.protocol.ProtocolOrderLogisticDto;

import utils.Lang;

/**
 * Every public call runs in a new read-only transaction, suspending any transaction the caller
 * holds.
 */
@Component
@Transactional(readOnly = true,propagation = Propagation.REQUIRES_NEW)
public class ProtocolZalroTroHandler implements ZalroTroHandler {

    private static Logger logger = LoggerFactory.getLogger(ProtocolZalroTroHandler.class);

    @Autowired
    ProtocolApiStub protocolApi;

    @Autowired
    ProductFashionApiStub productFashionApi;

    @Override
    public HandlerRespVo<List<FashionStockStateVo>> queryFashionStockState(FashionStatusRequetVo requet) {

        List<FashionStockStateVo> fashionStockStateVos = new ArrayList<>();

        HandlerRespVo<List<FashionStockStateVo>> respVo = new HandlerRespVo<>();

        // Entries whose variant id is empty are dropped before the lookup, so they produce no row
        // in the result.
        List<String> fashionIds = requet.getFashionNums().stream().filter(f1-> !Lang.isEmpty(f1.getFactionId())).map(FashionNumsVo::getFactionId).collect(Collectors.toList());

        // Both streams below skip null entries, so an id with no product record also yields no
        // row.
        List<ProductFashionDto> productFashionList = productFashionApi.findByIds(fashionIds);

        //如果ID非空就判断是否已上架，并转换指定返回类型
        List<ProductQueryVo> productQueryList = productFashionList.stream().filter(p -> p != null && p.getOnSale()).map(p -> {
            ProductQueryVo queryVo = new ProductQueryVo();
            queryVo.setProductFashionId(p.getId());
            return queryVo;
        }).collect(Collectors.toList());

        // Off-sale variants are answered locally without a remote call. These rows come first in
        // the result, before any remote rows, and carry no stock flag.
        List<ProductFashionDto> notOnSaleFashions = productFashionList.stream().filter(p -> p != null && !p.getOnSale()).collect(Collectors.toList());

        for (ProductFashionDto f : notOnSaleFashions) {
            FashionStockStateVo  fashionStockStateVo = new FashionStockStateVo();
            fashionStockStateVo.setFashionId(f.getId());
            fashionStockStateVo.setProductCode(f.getProductCode());
            fashionStockStateVo.setIsAreaRestrict(false);
            // The stock count is -1 in both branches; stock state is reported through the stock
            // flag instead.
            fashionStockStateVo.setStockCount(-1);
            fashionStockStateVo.setOnSale(false);
            fashionStockStateVos.add(fashionStockStateVo);
        }

        // When nothing is on sale the remote query is skipped, so a request of only off-sale
        // variants makes no remote call.
        if(productQueryList!=null && productQueryList.size()>0){

            List<ProtocolFashionStateVo> procFashionStates = protocolApi.queryFashionState(productQueryList, requet.getCompanyId());

            for (ProtocolFashionStateVo state : procFashionStates) {
                FashionStockStateVo fashionStockStateVo = new FashionStockStateVo();
                fashionStockStateVo.setFashionId(state.getFashionId());
                fashionStockStateVo.setProductCode(state.getSku());
                fashionStockStateVo.setIsAreaRestrict(false);
                fashionStockStateVo.setStockCount(-1);
                fashionStockStateVo.setOnSale(state.getOnSale());
                // States 0, 1 and 2 are copied as the flag, and any other value becomes 0; for
                // example, a remote state of 5 gives flag 0.
                switch (state.getStockState()){
                    case 0:
                        fashionStockStateVo.setStockFlag(0);
                        break;
                    case 1:
                        fashionStockStateVo.setStockFlag(1);
                        break;
                    case 2:
                        fashionStockStateVo.setStockFlag(2);
                        break;
                    default:
                        fashionStockStateVo.setStockFlag(0);
                        break;
                }
                // Only reasons "1" and "2" are copied; any other reason leaves the field unset.
                if( "2".equals(state.getNotsaleReason())){
                    fashionStockStateVo.setNotsaleReason("2");
                }else if("1".equals(state.getNotsaleReason())){
                    fashionStockStateVo.setNotsaleReason("1");
                }
                fashionStockStateVos.add(fashionStockStateVo);
            }
        }

        // Success is reported even when the list is empty, for example when every id was blank or
        // unknown.
        respVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        respVo.setData(fashionStockStateVos);
        return respVo;
    }

    @Override
    public HandlerRespVo<List<FashionPriceVo>> queryFashionPrice(FashionPriceRequestVo requet) {
        return null;
    }

    @Override
    public HandlerRespVo<Map<String, Object>> queryShippingFee(ShippingFeeRequetVo requet) {

        HandlerRespVo<Map<String, Object>> respVo = new HandlerRespVo<>();

        Map<String, Object> data = new HashMap<>();

        // All three freight amounts are zero whatever the request holds, so this channel never
        // adds a shipping charge.
        data.put("freight",BigDecimal.ZERO);
        data.put("baseFreight",BigDecimal.ZERO);
        data.put("remoteRegionFreight", BigDecimal.ZERO);

        respVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
        respVo.setData(data);

        return respVo;
    }

    @Override
    public Object transAreaCode(String areaCode, AddressCommonApi.AddressLevel lv) {
        return areaCode;
    }

    @Override
    public Map<Integer, String> transAreaCodeMap(Map<Integer, String> areaMap) {
        return areaMap;
    }

    @Override
    public BigDecimal getSalesPriceRateRangeVal(FashionPricesRequestVo fashionPricesRequestVo) {
        return BigDecimal.ONE;
    }

    @Override
    public HandlerRespVo<Map<String, Object>> facProductConfirm(FacProductConfirmRequestVo requst) {
        return null;
    }

    @Override
    public HandlerRespVo<List<ShipTimeResVo>> getShipTime(FashionStatusRequetVo requet) {
        return null;
    }

    @Override
    public HandlerRespVo<List<OrderShippingPackageVo>> getShipingTrace(String trdOrderNo) {
        // Collects trails that reached a final status during this call, so they can be stored in a
        // single batch after the loop.
        List<LogisticFollowDto> saveLocalLogistics = new ArrayList<>();
        List<ProtocolOrderLogisticDto> orderLogisticDtos = protocolApi.queryProtocolOrderLogistic(trdOrderNo);
        // An empty or missing logistic list gives an error response instead of an empty success.
        if (!Lang.isEmpty(orderLogisticDtos)) {
            List<OrderShippingPackageVo> orderShippingPackageVos = new ArrayList<>(orderLogisticDtos.size());
            OrderShippingPackageVo orderShippingPackageVo = null;
            try {
                JSONArray logisticInfos = null;
                List<OrderShippingTrackVo> orderShippingTracks = null;
                for (ProtocolOrderLogisticDto orderLogisticDto : orderLogisticDtos) {
                    orderShippingPackageVo = new OrderShippingPackageVo();
                    //根据物流单号获取本地保存的物流轨迹信息
                    LogisticFollowDto logisticFollowDto = protocolApi.queryLocalLogisticByLogisticNo(orderLogisticDto.getLogisticNo());
                    // The stored trail is used only when it exists, is in a final status and has
                    // data. A stored trail still in transit is ignored and fetched live again.
                    if (!Lang.isEmpty(logisticFollowDto)
                            && LogisticStatus.finallyStatus.contains(logisticFollowDto.getLogisticStatus())
                            && !Lang.isEmpty(logisticFollowDto.getLogisticData())) {
                        logisticInfos = JSONArray.parseArray(logisticFollowDto.getLogisticData());
                        orderShippingTracks = new ArrayList<>(logisticInfos.size());
                        buildOrderShippingTrack(logisticInfos, orderShippingTracks, logisticFollowDto, orderShippingPackageVo);
                    } else {
                        // Live tracking is queried by carrier short name and tracking number.
                        LogisticsFollowVo logisticsFollowVo = protocolApi.queryLogisticsFollow(orderLogisticDto.getLogisticCompanySimpleName(),orderLogisticDto.getLogisticNo());
                        if (!Lang.isEmpty(logisticsFollowVo)) {
                            LogisticFollowDto logisticFollow = new LogisticFollowDto();
                            logisticFollow.setLogisticStatus(logisticsFollowVo.getStatus());//物流状态码
                            logisticFollow.setLogisticData(logisticsFollowVo.getData());//物流跟踪信息
                            logisticFollow.setLogisticCompany(logisticsFollowVo.getExpTextName());//物流名称
                            // The tracking number is stored as the third-party order number;
                            // buildOrderShippingTrack then uses it as the package id.
                            logisticFollow.setThirdOrderNo(orderLogisticDto.getLogisticNo());
                            logisticFollow.setOrderNo(trdOrderNo);
                            // Only final-status trails are queued for saving, so non-final ones
                            // are fetched live on every call until they finish.
                            if (LogisticStatus.finallyStatus.contains(logisticsFollowVo.getStatus())) {
                                //最终状态：本地保存
                                saveLocalLogistics.add(logisticFollow);
                            }
                            // With no live data the package keeps no id, status or tracks; it is
                            // still added below.
                            if (!Lang.isEmpty(logisticsFollowVo.getData())) {
                                logisticInfos = JSONArray.parseArray(logisticsFollowVo.getData());
                                orderShippingTracks = new ArrayList<>(logisticInfos.size());
                                buildOrderShippingTrack(logisticInfos, orderShippingTracks, logisticFollow, orderShippingPackageVo);
                            }
                        }
                    }
                    // Each logistic record adds exactly one package, even when no tracking was
                    // found for it.
                    orderShippingPackageVos.add(orderShippingPackageVo);
                }
                // The batch save runs only after the whole loop succeeds, so an exception on any
                // package skips saving every trail.
                if (!Lang.isEmpty(saveLocalLogistics)) {
                        protocolApi.syncLogisticLocal(saveLocalLogistics);
                }
            } catch (Exception e) {
                logger.error("#####{}",e);
                return new HandlerRespVo<>(HandlerRespVo.RESPONSE_STATUS_ERROR, HandlerRespVo.RESPONSE_STATUS_ERROR, "物流信息查询失败");
            }
            return new HandlerRespVo<>(orderShippingPackageVos);
        }
        return new HandlerRespVo<>( HandlerRespVo.RESPONSE_STATUS_ERROR, HandlerRespVo.RESPONSE_STATUS_ERROR, "未查询到物流信息");
    }
    /**
     * Copies package id and status from the follow record and turns each JSON trail entry into a
     * track, keeping array order. The receipt flag is true only when the status equals the
     * receiving status value, and the status text comes from the status map. Each array element is
     * cast to a JSON object, so a non-object element throws, and the caller's catch turns that
     * into an error response.
     */
    private void buildOrderShippingTrack(JSONArray logisticInfos, List<OrderShippingTrackVo> orderShippingTracks, LogisticFollowDto logisticFollowDto, OrderShippingPackageVo orderShippingPackageVo) {
        orderShippingPackageVo.setPackageId(logisticFollowDto.getThirdOrderNo());
        orderShippingPackageVo.setReceiptsFlag(LogisticStatus.LOGISTIC_STATUS_RECEIVING.getValue().equals(logisticFollowDto.getLogisticStatus()));
        orderShippingPackageVo.setStatus(LogisticStatus.logisticStatusMap.get(logisticFollowDto.getLogisticStatus()));
        OrderShippingTrackVo orderShippingTrackVo = null;
        JSONObject jsonObject = null;
        for (Object obj : logisticInfos) {
            jsonObject = (JSONObject) obj;
            orderShippingTrackVo = new OrderShippingTrackVo();
            // Each entry's "time" is read as a date and its "context" as the track text.
            orderShippingTrackVo.setMsgTime(jsonObject.getDate("time"));
            orderShippingTrackVo.setContent(jsonObject.getString("context"));
            orderShippingTracks.add(orderShippingTrackVo);
        }
        orderShippingPackageVo.setTrackInfoList(orderShippingTracks);
    }

    @Override
    public HandlerRespVo<String> getOrderStatus(String trdOrderNo) {
        return null;
    }

    @Override
    public HandlerRespVo<String> getTrdOrderStatus(String trdOrderNo, String storeId) {
        return null;
    }

    @Override
    public HandlerRespVo<List<OrderShippingPackageVo>> getCTShipingTrace(String trdOrderNo) {
        return null;
    }

    @Override
    public HandlerRespVo<ReserveVo> createReservation(ReserveOrderVo reserveOrderVo, String storeCode) {
        // The response wraps no reservation data and makes no service call.
        return new HandlerRespVo<>(null);
    }

    @Override
    public HandlerRespVo<Boolean> delReservation(ReserveOrderIdVo reserveOrderIdVo, String storeCode) {
        // Deletion is reported as true without calling any service.
        return new HandlerRespVo<>(true);
    }

    @Override
    public HandlerRespVo<ShippLogistResVo> getOrderLogist(ShippLogistRequestVo requet) {
        return null;
    }

}
