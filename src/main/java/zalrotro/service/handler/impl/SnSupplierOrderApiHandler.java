/*
 * Places, confirms, cancels and returns orders with an external supplier, and reads order status
 * and shipment tracks, through the supplier's open API entities. Most methods build a request
 * entity, serialize it with fastjson, send it through SnCommonConvertApiStub and parse the raw
 * JSON reply, turning an error reply into one of the project's exceptions. Placing an order runs
 * in a fixed sequence: intercept check, conversion of the receiver's region codes into supplier
 * region ids, a price query for the converted city, sku lines, invoice and payment fields from
 * system config, then the add-order call. Address conversion passes down through findSnAddressId,
 * transAreaCodeMap, transToNationAddress and transSingleToNationAddress, which read local
 * repositories and the address service. Number lookups and order detail come from the local order
 * store instead of the supplier.
 */
package zalrotro.service.handler.impl;

import cart.api.dto.order.OrderMainDto;
import cart.api.dto.order.SubOrderDto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.suning.api.entity.govbus.ApplyRejectedAddRequest;
import com.suning.api.entity.govbus.ApplyRejectedAddResponse;
import com.suning.api.entity.govbus.ConfirmOrderAddRequest;
import com.suning.api.entity.govbus.ConfirmOrderAddResponse;
import com.suning.api.entity.govbus.OrderAddRequest;
import com.suning.api.entity.govbus.OrderAddResponse;
import com.suning.api.entity.govbus.OrderStatusGetRequest;
import com.suning.api.entity.govbus.OrderStatusGetResponse;
import com.suning.api.entity.govbus.OrderlogistnewGetRequest;
import com.suning.api.entity.govbus.OrderlogistnewGetResponse;
import com.suning.api.entity.govbus.RejectOrderDeleteRequest;
import com.suning.api.entity.govbus.RejectOrderDeleteResponse;
import com.weibo.api.motan.config.springsupport.annotation.MotanReferer;

import goods.dto.goods.GoodsPictureDto;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import member.api.AddressCommonApi;
import member.api.dto.common.AddressDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import zalrotro.api.OutsideProductApi;
import zalrotro.exceptions.OrderCancelException;
import zalrotro.exceptions.SupplierInterfaceInvokeException;
import zalrotro.exceptions.SupplierOrderComfirmFalidException;
import zalrotro.exceptions.SupplierTakeOrderFalidException;
import zalrotro.service.handler.SupplierOrderApiHandler;
import zalrotro.service.service.stub.AddressCommonApiStub;
import zalrotro.service.service.stub.GoodsPictureApiStub;
import zalrotro.service.service.stub.OrderMainApiStub;
import zalrotro.service.service.stub.SnCommonConvertApiStub;
import zalrotro.service.utils.TrdOrderHandlerUtils;
import zalrotro.utils.Constants;
import zalrotro.vo.AddressVo;
import zalrotro.vo.BackOrderDetail;
import zalrotro.vo.BackOrderResp;
import zalrotro.vo.GoodsInfoVo;
import zalrotro.vo.OrderShippingPackageVo;
import zalrotro.vo.OrderShippingTrackVo;
import zalrotro.vo.order.TrdOrder;
import zalrotro.vo.order.TrdOrderKey;
import zalrotro.vo.order.TrdOrderSku;
import zalrotro.vo.orderrequest.OrderItemVo;
import zalrotro.vo.orderrequest.OrderReceiver;
import zalrotro.vo.orderrequest.OrderRequst;

import suning.api.order.SnOrderApi;
import suning.model.SnAddressRelation;
import suning.model.SnNationalAddress;
import suning.model.repository.SnAddressRelationRepos;
import suning.model.repository.SnNationalAddressRepos;

import sysmg.api.SystemConfigApi;

import utils.Lang;

@Component
@Transactional
public class SnSupplierOrderApiHandler implements SupplierOrderApiHandler, ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(SnSupplierOrderApiHandler.class);

    /**
     * Set once by Spring through setApplicationContext.
     */
    private ApplicationContext applicationContext;

    /**
     * Supplier region rows, found by the local address id they link to (findByLinkId) or by their
     * own id (findOne).
     */
    @Autowired
    SnNationalAddressRepos snNationalAddressRepos;
    /**
     * Relation rows from a local town id to a supplier region id, consulted only for town-level
     * codes that have no linked region row.
     */
    @Autowired
    SnAddressRelationRepos snAddressRelationRepos;
    /**
     * Local address tree, used to read a county's store code and parent and to pick a first child
     * under a given store code.
     */
    @Autowired
    AddressCommonApiStub addressCommonApi;
    /**
     * Gateway to the supplier API: takes the request as JSON and returns the raw JSON reply, which
     * each caller parses itself; queryGoodsPrice instead returns a list of maps.
     */
    @Autowired
    SnCommonConvertApiStub snCommonConvertApi;
    /**
     * Picture lookup by a list of skus, used by getShipingTrace to attach goods names and images
     * to each package.
     */
    @Autowired
    GoodsPictureApiStub goodsPictureApi;
    /**
     * Local order store, searched by third-party order number and by sub-order number.
     */
    @Autowired
    OrderMainApiStub orderMainApi;
    @Autowired
    OutsideProductApi outsideProductApi;

    /**
     * Remote config service reached through a Motan reference; read for the intercept rule and for
     * invoice and payment fields.
     */
    @MotanReferer
    SystemConfigApi systemConfigApi;
    /**
     * Typed supplier order client that takes the request entity itself rather than JSON; only
     * backOrder calls it.
     */
    @MotanReferer
    SnOrderApi snOrderApi;

    /**
     * Looks up the local order by the key's number and returns that order's third-party number, so
     * a non-null result confirms a local order exists; null means none was found.
     */
    @Override
    public String queryTrdOrderNo(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException {

        OrderMainDto orderMainDto = orderMainApi.findOrderByThirdOrderNo(trdOrderKey.getTrdOrderNo());

        return orderMainDto == null ? null : orderMainDto.getThirdOrderNo();
    }

    /**
     * Deletes the order at the supplier and returns true when the reply has no error node; every
     * error reply ends in an OrderCancelException, so the method never returns false.
     */
    @Override
    public Boolean cancelOrder(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException, OrderCancelException {

        Map<String, Object> returnMap = new HashMap<>();
        RejectOrderDeleteRequest request = new RejectOrderDeleteRequest();
        request.setOrderId(trdOrderKey.getTrdOrderNo());
        //删除订单
        String returnStr = snCommonConvertApi.cancelOrder(JSON.toJSONString(request));

        // An empty reply is reported as a network failure before any parsing is tried.
        if (Lang.isEmpty(returnStr)) {
            throw new SupplierInterfaceInvokeException("接口返回为空", SupplierInterfaceInvokeException.ERROR_CODES.NETWORK_CONNECTION_FAILD);
        }

        RejectOrderDeleteResponse response = JSON.parseObject(returnStr, RejectOrderDeleteResponse.class);
        // Code "106" becomes TRD_ORDER_COMFIRMED with no message, "104" passes the supplier
        // message under API_ERROR, and any other code is joined to its message, e.g. code "999"
        // with message "x" gives "999:x".
        if (response.getSnerror() != null) {
            returnMap.put("status", "error");
            if ("106".equals(response.getSnerror().getErrorCode())) {
                throw new OrderCancelException(OrderCancelException.ERROR_CODES.TRD_ORDER_COMFIRMED);
            } else if ("104".equals(response.getSnerror().getErrorCode())) {
                throw new OrderCancelException(response.getSnerror().getErrorMsg(),OrderCancelException.ERROR_CODES.API_ERROR);
            } else {
                throw new OrderCancelException(response.getSnerror().getErrorCode()+":"+response.getSnerror().getErrorMsg(),OrderCancelException.ERROR_CODES.API_ERROR);
            }
        } else {
            return true;
        }
    }

    /**
     * Builds one package view per shipped package, with goods pictures, a receipt flag and dated
     * track lines. It needs two supplier calls in this order: the status reply lists each item's
     * sku and orderItemId, and those pairs make up the logistics query.
     */
    @Override
    public List<OrderShippingPackageVo> getShipingTrace(String trdOrderNo) throws SupplierInterfaceInvokeException {

        List<OrderShippingPackageVo> resultList = new ArrayList<>();
        // SimpleDateFormat holds parse state, so a new one is made per call; it reads 14-digit
        // operate times in yyyyMMddHHmmss form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // A blank order number fails before any remote call is made.
        if (Lang.isEmpty(trdOrderNo)) {
            throw new SupplierInterfaceInvokeException(SupplierInterfaceInvokeException.ERROR_CODES.TRD_ORDER_NO_NOTFOUND);
        }


        String respJson;
        OrderlogistnewGetRequest logistnewGetRequest = new OrderlogistnewGetRequest();


        //查询该订单的物流需要订单下每个子单的orderItemId
        OrderStatusGetRequest orderStatusGetRequest = new OrderStatusGetRequest();
        orderStatusGetRequest.setOrderId(trdOrderNo);
        respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(orderStatusGetRequest), "snOrderService", "getOrderStatus", OrderStatusGetRequest.class);

        OrderStatusGetResponse response = JSON.parseObject(respJson, OrderStatusGetResponse.class);

        // A reply counts as failed when it did not parse or its error node carries a code other
        // than "0"; an error node with code "0" is accepted.
        if (response == null || (response.getSnerror() != null && !response.getSnerror().getErrorCode().equals("0"))) {
            throw new SupplierInterfaceInvokeException(SupplierInterfaceInvokeException.ERROR_CODES.TRD_API_HAS_NOT_RESPONSE);
        }


        logistnewGetRequest.setOrderId(trdOrderNo);
        List<OrderlogistnewGetRequest.OrderItemIds> orderItemIdsList = new ArrayList<>();
        // Each item's sku and orderItemId are copied into the logistics request in the order the
        // status reply lists them.
        for (OrderStatusGetResponse.OrderItemInfoList oii : response.getSnbody().getGetOrderStatus().getOrderItemInfoList()) {
            OrderlogistnewGetRequest.OrderItemIds orderItemIds = new OrderlogistnewGetRequest.OrderItemIds();
            orderItemIds.setSkuId(oii.getSkuId());
            orderItemIds.setOrderItemId(oii.getOrderItemId());
            orderItemIdsList.add(orderItemIds);
        }

        logistnewGetRequest.setOrderItemIds(orderItemIdsList);


        respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(logistnewGetRequest), "snShippingService", "getOrderLogistNew", OrderlogistnewGetRequest.class);
        OrderlogistnewGetResponse logistnewGetResponse = JSON.parseObject(respJson, OrderlogistnewGetResponse.class);
        if (logistnewGetResponse == null || (logistnewGetResponse.getSnerror() != null && !logistnewGetResponse.getSnerror().getErrorCode().equals("0"))) {
            throw new SupplierInterfaceInvokeException(SupplierInterfaceInvokeException.ERROR_CODES.TRD_API_HAS_NOT_RESPONSE);
        }


        // Null entries in the package list are skipped; every other entry yields exactly one
        // package view.
        for (OrderlogistnewGetResponse.PackageIds o : logistnewGetResponse.getSnbody().getGetOrderlogistnew().getPackageIds()) {
            if (o == null) {
                continue;
            }
            // Every package is tagged with the order id from the logistics reply, and that same id
            // is used to find the local sub-order for the receipt flag.
            String trdSubOrderNo = logistnewGetResponse.getSnbody().getGetOrderlogistnew().getOrderId();
            OrderShippingPackageVo packageVo = new OrderShippingPackageVo();
            packageVo.setTrdSubOrderNo(trdSubOrderNo);
            packageVo.setPackageId(o.getPackageId());
            packageVo.setShippingTime(o.getShippingTime());
            packageVo.setReceiveTime(o.getReceiveTime());
            // The receipt flag is true only when the local sub-order exists and its trdSpState
            // equals "1"; a missing sub-order or any other state gives false.
            SubOrderDto subOrder = orderMainApi.findSubOrderBySubOrderNo(trdSubOrderNo);
            if (!Lang.isEmpty(subOrder)) {
                if (!Lang.isEmpty(subOrder.getTrdSpState()) && Lang.equals(subOrder.getTrdSpState(), "1")) {
                    packageVo.setReceiptsFlag(true);
                } else {
                    packageVo.setReceiptsFlag(false);
                }
            } else {
                packageVo.setReceiptsFlag(false);
            }
            // Collects the skus shipped in this package so one picture query covers them all.
            List<String> skuses = new ArrayList<>();
            for (OrderlogistnewGetResponse.OrderItemIds orderItemIds : o.getOrderItemIds()) {
                skuses.add(orderItemIds.getSkuId());
            }

            List<GoodsPictureDto> goodsPicturees = goodsPictureApi.findByGoods_Skuses(skuses);
            // Pictures are keyed by picturePath, so several pictures sharing one path collapse
            // into a single goods entry.
            Map<String, GoodsPictureDto> picMap = Lang.beanListToKeyMap(goodsPicturees, GoodsPictureDto.class, "picturePath");

            Collection<GoodsPictureDto> pictures = picMap.values();
            List<GoodsInfoVo> goodsInfos = new ArrayList<>();
            for (GoodsPictureDto picture : pictures) {
                GoodsInfoVo goodsInfo = new GoodsInfoVo();
                goodsInfo.setGoodsId(picture.getGoods().getId());
                goodsInfo.setGoodsName(picture.getGoods().getName());
                goodsInfo.setGoodsPictrue(picture.getPicturePath());
                goodsInfos.add(goodsInfo);
            }
            packageVo.setGoodsInfos(goodsInfos);

            List<OrderShippingTrackVo> trackVoList = new ArrayList<>();
            for (OrderlogistnewGetResponse.OrderLogistics logistics : o.getOrderLogistics()) {
                OrderShippingTrackVo orderShippingTrackVo = new OrderShippingTrackVo();
                orderShippingTrackVo.setContent(logistics.getOperateState());
                try {
                    // An empty operate time gives a null time, and a value that fails to parse
                    // also gives null rather than failing the whole trace.
                    orderShippingTrackVo.setMsgTime(Lang.isEmpty(logistics.getOperateTime()) ? null : sdf.parse(logistics.getOperateTime()));
                } catch (ParseException e) {
                    orderShippingTrackVo.setMsgTime(null);
                }
                trackVoList.add(orderShippingTrackVo);
            }
            packageVo.setTrackInfoList(trackVoList);
            resultList.add(packageVo);
        }

        return resultList;
    }

    /**
     * Maps the supplier status onto three local codes: "4" gives "2", "5" gives "3", and any other
     * value, null included, gives "1". A blank order number or a failed reply throws instead.
     */
    @Override
    public String getOrderStatus(String trdOrderNo) throws SupplierInterfaceInvokeException {

        String status = null;
        if (Lang.isEmpty(trdOrderNo)) {
            throw new SupplierInterfaceInvokeException(SupplierInterfaceInvokeException.ERROR_CODES.TRD_ORDER_NO_NOTFOUND);
        }
        OrderStatusGetRequest orderStatusGetRequest = new OrderStatusGetRequest();
        orderStatusGetRequest.setOrderId(trdOrderNo);
        String respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(orderStatusGetRequest), "snOrderService", "getOrderStatus", OrderStatusGetRequest.class);


        OrderStatusGetResponse response = JSON.parseObject(respJson, OrderStatusGetResponse.class);

        if (response == null || (response.getSnerror() != null && !response.getSnerror().getErrorCode().equals("0"))) {
            throw new SupplierInterfaceInvokeException(SupplierInterfaceInvokeException.ERROR_CODES.TRD_API_HAS_NOT_RESPONSE);
        }
        if ("4".equals(response.getSnbody().getGetOrderStatus().getOrderStatus())) {
            status = "2";
        } else if ("5".equals(response.getSnbody().getGetOrderStatus().getOrderStatus())) {
            status = "3";
        } else{
            status = "1";
        }

        return status;
    }



    /**
     * Runs the same status-then-logistics sequence as getShipingTrace but returns only package id,
     * shipping and receive times and track lines, with no sub-order number, receipt flag, goods
     * pictures or local order lookup.
     */
    @Override
    public List<OrderShippingPackageVo> getCTShipingTrace(String trdOrderNo) throws SupplierInterfaceInvokeException {

        List<OrderShippingPackageVo> resultList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        if (Lang.isEmpty(trdOrderNo)) {
            throw new SupplierInterfaceInvokeException(SupplierInterfaceInvokeException.ERROR_CODES.TRD_ORDER_NO_NOTFOUND);
        }

        String respJson;
        OrderlogistnewGetRequest logistnewGetRequest = new OrderlogistnewGetRequest();


        //查询该订单的物流需要订单下每个子单的orderItemId
        OrderStatusGetRequest orderStatusGetRequest = new OrderStatusGetRequest();
        orderStatusGetRequest.setOrderId(trdOrderNo);
        respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(orderStatusGetRequest), "snOrderService", "getOrderStatus", OrderStatusGetRequest.class);

        OrderStatusGetResponse response = JSON.parseObject(respJson, OrderStatusGetResponse.class);

        if (response == null || (response.getSnerror() != null && !response.getSnerror().getErrorCode().equals("0"))) {
            throw new SupplierInterfaceInvokeException(SupplierInterfaceInvokeException.ERROR_CODES.TRD_API_HAS_NOT_RESPONSE);
        }


        logistnewGetRequest.setOrderId(trdOrderNo);
        List<OrderlogistnewGetRequest.OrderItemIds> orderItemIdsList = new ArrayList<>();
        for (OrderStatusGetResponse.OrderItemInfoList oii : response.getSnbody().getGetOrderStatus().getOrderItemInfoList()) {
            OrderlogistnewGetRequest.OrderItemIds orderItemIds = new OrderlogistnewGetRequest.OrderItemIds();
            orderItemIds.setSkuId(oii.getSkuId());
            orderItemIds.setOrderItemId(oii.getOrderItemId());
            orderItemIdsList.add(orderItemIds);
        }

        logistnewGetRequest.setOrderItemIds(orderItemIdsList);


        respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(logistnewGetRequest), "snShippingService", "getOrderLogistNew", OrderlogistnewGetRequest.class);
        OrderlogistnewGetResponse logistnewGetResponse = JSON.parseObject(respJson, OrderlogistnewGetResponse.class);
        if (logistnewGetResponse == null || (logistnewGetResponse.getSnerror() != null && !logistnewGetResponse.getSnerror().getErrorCode().equals("0"))) {
            throw new SupplierInterfaceInvokeException(SupplierInterfaceInvokeException.ERROR_CODES.TRD_API_HAS_NOT_RESPONSE);
        }


        // Null entries are skipped here as well; each remaining package keeps its track lines in
        // reply order.
        for (OrderlogistnewGetResponse.PackageIds o : logistnewGetResponse.getSnbody().getGetOrderlogistnew().getPackageIds()) {
            if (o == null) {
                continue;
            }

            OrderShippingPackageVo packageVo = new OrderShippingPackageVo();
            packageVo.setPackageId(o.getPackageId());
            packageVo.setShippingTime(o.getShippingTime());
            packageVo.setReceiveTime(o.getReceiveTime());

            List<OrderShippingTrackVo> trackVoList = new ArrayList<>();
            for (OrderlogistnewGetResponse.OrderLogistics logistics : o.getOrderLogistics()) {
                OrderShippingTrackVo orderShippingTrackVo = new OrderShippingTrackVo();
                orderShippingTrackVo.setContent(logistics.getOperateState());
                try {
                    orderShippingTrackVo.setMsgTime(Lang.isEmpty(logistics.getOperateTime()) ? null : sdf.parse(logistics.getOperateTime()));
                } catch (ParseException e) {
                    orderShippingTrackVo.setMsgTime(null);
                }
                trackVoList.add(orderShippingTrackVo);
            }
            packageVo.setTrackInfoList(trackVoList);
            resultList.add(packageVo);
        }

        return resultList;
    }

    /**
     * Reserves stock by placing the order at the supplier and returns a parent TrdOrder holding
     * one child order per matched sku line. It throws on an intercept rule, an unmapped address,
     * an empty price reply, an empty add reply or an error node.
     */
    @Override
    public TrdOrder takeOrder(OrderRequst orderRequst) throws SupplierInterfaceInvokeException, SupplierTakeOrderFalidException {

        log.info("### 苏宁预占库存 ###");

        BigDecimal snOrderPriceSum = BigDecimal.ZERO;

        log.info("开始查询订单...");
        long orderMainTime = System.currentTimeMillis();

        log.info("查询订单耗时 {} ms", System.currentTimeMillis() - orderMainTime);
        //查询预警配置
        log.info("开始查询配置下单预警...");
        long warnOrderMessageTime = System.currentTimeMillis();
        // Runs before address and price work, so an intercepted order makes no supplier call
        // beyond the config read.
        checkOrderWanner();
        log.info("查询配置下单预警耗时 {} ms", System.currentTimeMillis() - warnOrderMessageTime);

        OrderReceiver receiver = orderRequst.getOrderReceiver();


        log.info("开始转换苏宁地址...");
        long orderAddressSNTime = System.currentTimeMillis();
        // A null result here means no region mapping, which is turned into ADDRESS_TRANS_ERROR
        // just below.
        AddressVo addr = findSnAddressId(receiver);
        log.info("转换苏宁地址耗时 {} ms", System.currentTimeMillis() - orderAddressSNTime);

        log.info("苏宁地址 : {}", JSON.toJSONString(addr));

        //判断地址
        if (Lang.isEmpty(addr)) {
            throw new SupplierTakeOrderFalidException( SupplierTakeOrderFalidException.ERROR_CODES.ADDRESS_TRANS_ERROR);
        }

        //创建请求对象
        OrderAddRequest request = new OrderAddRequest();

        //查询商品价格
        List<Map<String, String>> priceParam = new ArrayList<>();
        // Raw maps, one per distinct sku, with keys sku and productId and later snPrice and price;
        // they carry queried prices on to genSkuReqList and to the child orders.
        List<Map> productSnPriceLinks = new ArrayList<>();

        // Builds one price query per non-null item, plus one link map per sku that holds sku and
        // productId, so two skus of one product keep their own prices.
        for (OrderItemVo oi : orderRequst.getOrderItems()) {

            // Null items are skipped in this loop only.
            if (oi != null) {
                Map<String, String> map = new HashMap<>();

                // A repeated sku reuses its existing link map, so it still has one link but adds a
                // second entry to the price query.
                Map snPriceLinkMap = Lang.findInBeanList(productSnPriceLinks, "sku", oi.getSku());
                boolean newNodeFlag = false;
                if(snPriceLinkMap == null){
                    newNodeFlag = true;
                    snPriceLinkMap = new HashMap();
                }
                snPriceLinkMap.put("sku",oi.getSku());
                snPriceLinkMap.put("productId",oi.getProductId());

                map.put("skuId", oi.getSku());
                priceParam.add(map);

                if(newNodeFlag){
                    productSnPriceLinks.add(snPriceLinkMap);
                }
            }
        }


        log.info("开始查询价格...");
        long queryGoodsPriceTime = System.currentTimeMillis();

        // Prices are queried for the converted city id, so the same sku can price differently per
        // delivery city.
        List<Map<String, String>> priceResult = snCommonConvertApi.queryGoodsPrice(priceParam, addr.getCityId());

        log.info("查询价格耗时 {} ms", System.currentTimeMillis() - queryGoodsPriceTime);

        log.info("苏宁第三方接口返回 : {}", JSON.toJSONString(priceResult));

        if (Lang.isEmpty(priceResult)) {
            log.error("苏宁价格获取接口报错，接口返回为空");
            throw new SupplierInterfaceInvokeException("苏宁价格获取接口报错，接口返回为空", SupplierInterfaceInvokeException.ERROR_CODES.NETWORK_CONNECTION_FAILD);
        }


        for (Map<String, String> map : priceResult) {

            // snPrice falls back to price and then to "0", while price falls back only to "0";
            // e.g. an entry with skuId A and price "12.5" gives both values 12.5.
            BigDecimal snPrice = new BigDecimal(!Lang.isEmpty(map.get("snPrice")) ? map.get("snPrice") : (!Lang.isEmpty(map.get("price")) ? map.get("price") : "0"));
            BigDecimal price = new BigDecimal(!Lang.isEmpty(map.get("price")) ? map.get("price") : "0");
            BigDecimal count = BigDecimal.ONE;
            // The quantity comes from the last item whose sku matches; a price entry with no
            // matching item counts as 1.
            for (OrderItemVo oi : orderRequst.getOrderItems()) {
                if (oi.getSku().equals(map.get("skuId"))) {
                    count = new BigDecimal(oi.getCount());
                }
            }

            // The total uses price, not snPrice: A at 12.50 × 2 plus B at 3.00 × 1 gives 28.00,
            // later sent as the amount after half-up rounding to two decimals.
            snOrderPriceSum = snOrderPriceSum.add(price.multiply(count));

            //设置回SnPriceLink实体
            Map snPriceLinkMap = Lang.findInBeanList(productSnPriceLinks, "sku", map.get("skuId"));
            // Stores both prices on the sku's link so genSkuReqList and the child orders read them
            // from there.
            if(snPriceLinkMap != null){
                snPriceLinkMap.put("snPrice",snPrice);
                snPriceLinkMap.put("price",price);
            }

        }




        log.info("开始生成sku请求VO ...");
        long genSkuReqListTime = System.currentTimeMillis();

        request.setSku(genSkuReqList(orderRequst, productSnPriceLinks));

        log.info("生成sku请求VO耗时 {} ms", System.currentTimeMillis() - genSkuReqListTime);


        // Freight is sent as the service fee and must be non-null, since toString is called on it.
        request.setServFee(orderRequst.getFreight().toString());
        request.setAmount(snOrderPriceSum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        //设置外部订单号
        request.setTradeNo(orderRequst.getOrderNo());


        request.setAddress(receiver.getAddressDetail());
        request.setReceiverName(receiver.getUsername());
        request.setMobile(receiver.getPhone());
        request.setProvinceId(addr.getProvinceId());
        request.setCityId(addr.getCityId());
        request.setCountyId(addr.getAreaId());
        // The town id stays null when the receiver gave no town code, because findSnAddressId sets
        // it only in that case.
        request.setTownId(addr.getTownId());

        log.info("开始查询苏宁下单配置化参数...");
        long gennerSuningOrderConstantTime = System.currentTimeMillis();

        // Fills the six invoice, order-type and payment fields from config or from the fixed
        // defaults.
        gennerSuningOrderConstant(request);
        log.info("生成sku请求VO耗时 {} ms", System.currentTimeMillis() - gennerSuningOrderConstantTime);

        log.info("开始苏宁第三方接口预占库存调用...");
        long addOrderTime = System.currentTimeMillis();
        String returnStr = snCommonConvertApi.addOrder(JSON.toJSONString(request));

        log.info("苏宁预占库存返回信息{}", returnStr);
        log.info("苏宁第三方接口预占库存调用耗时 {} ms", System.currentTimeMillis() - addOrderTime);

        if (Lang.isEmpty(returnStr)) {
            throw new SupplierInterfaceInvokeException("苏宁预占库存接口返回为空", SupplierInterfaceInvokeException.ERROR_CODES.NETWORK_CONNECTION_FAILD);
        }
        OrderAddResponse response = JSON.parseObject(returnStr, OrderAddResponse.class);

        log.info("苏宁预占库存返回response信息{}", JSON.toJSONString(response));

        // Any error node aborts with the supplier message under SUPPLIER_CUSTOM_ERROR before the
        // body is read.
        if (response.getSnerror() != null) {
            throw new SupplierTakeOrderFalidException(response.getSnerror().getErrorMsg(),SupplierTakeOrderFalidException.ERROR_CODES.SUPPLIER_CUSTOM_ERROR);
        }


        OrderAddResponse.AddOrder addOrder = response.getSnbody().getAddOrder();
        List<OrderAddResponse.Skus> skusesRes = addOrder.getSkus();
        List<OrderItemVo> updateOrderItems = orderRequst.getOrderItems();
        List<TrdOrder> orders = new ArrayList<>();
        List<TrdOrder> cOrders = new ArrayList<>();
        // Pairs each returned sku line with each request item; on a sku match the arrival date and
        // order line id are written back onto the request item and a child order is built.
        for (OrderAddResponse.Skus sku : skusesRes) {
            for (OrderItemVo orderItem : updateOrderItems) {

                // The link lookup runs before the sku match for every pair; every non-null item has
                // a link for its sku.
                Map snPriceLinkMap = Lang.findInBeanList(productSnPriceLinks, "sku", orderItem.getSku());
                // The link is looked up for every pair, before the sku comparison, and every
                // non-null item has one from the price loop.
                BigDecimal price = (BigDecimal) snPriceLinkMap.get("price");

                if (Lang.equals(orderItem.getSku(), sku.getSkuId())) {
                    orderItem.setArriveDate(sku.getArriveData());
                    orderItem.setOrderLineNumId(sku.getOrderItemId());

                    TrdOrder corder = new TrdOrder();
                    corder.setTrdOrderNo(sku.getOrderItemId());

                    corder.setOrderstate(1);//已下单
                    corder.setSubmitstate(1);//已下单
                    // Child price is the link's price times the request item's count, e.g. 12.50 ×
                    // 2 = 25.00, while the sku line's num comes from the reply.
                    corder.setOrderPrice(price.multiply(new BigDecimal(orderItem.getCount())));
                    corder.setFreight(BigDecimal.ZERO);
                    //生成orderSkus
                    TrdOrderSku corderSku = new TrdOrderSku();
                    // The reply's num string must parse as an integer or the whole call fails.
                    corderSku.setNum(Integer.parseInt(sku.getNum()));
                    corderSku.setSkuId(sku.getSkuId());
                    corderSku.setPrice(price);
                    corderSku.setName(orderItem.getProductName());
                    corder.setSku(new ArrayList<>());
                    corder.getSku().add(corderSku);

                    cOrders.add(corder);
                }
            }
        }

        TrdOrder trdOrder = new TrdOrder();
        trdOrder.setCorders(cOrders);

        trdOrder.setTrdOrderNo(addOrder.getOrderId());
        // The parent price is the amount the supplier returned, not the locally summed total.
        trdOrder.setOrderPrice(new BigDecimal(addOrder.getAmount()));
        List<TrdOrderSku> orderSkus = new ArrayList<>();
        // The parent's sku list is the children's skus flattened in child order.
        for (TrdOrder corder : cOrders) {
            orderSkus.addAll(corder.getSku());
        }
        trdOrder.setSku(orderSkus);
        trdOrder.setOrderstate(1);//已下单
        trdOrder.setSubmitstate(1);//已下单
        trdOrder.setFreight(BigDecimal.ZERO);
        // Computed last so it sees every field set above.
        trdOrder.setFinalStatus(TrdOrderHandlerUtils.judteStatus(trdOrder));
        return trdOrder;
    }

    /**
     * Confirms a reserved order by its third-party number and returns normally only when the reply
     * has no error node.
     */
    @Override
    public void confirmOrder(OrderRequst orderMain) throws SupplierInterfaceInvokeException, SupplierOrderComfirmFalidException {

        Map<String, Object> returnMap = new HashMap<>();
        // Every failure, including the checked exceptions thrown below, is recorded in a local
        // map and then passed on to the caller.
        try {


            ConfirmOrderAddRequest request = new ConfirmOrderAddRequest();
            request.setOrderId(orderMain.getThirdOrderNo());

            String returnStr = snCommonConvertApi.addConfirmOrder(JSON.toJSONString(request));


            if (Lang.isEmpty(returnStr)) {
                throw new SupplierInterfaceInvokeException("苏宁价格获取接口报错，接口返回为空", SupplierInterfaceInvokeException.ERROR_CODES.NETWORK_CONNECTION_FAILD);
            }

            ConfirmOrderAddResponse response = JSON.parseObject(returnStr, ConfirmOrderAddResponse.class);

            // Code "105" becomes ALREADY_COMFIRMED_ORDER, "107" or "108" ACCOUNT_BALANCE_ERROR,
            // "106" ORDER_CANCELED, and any other code carries the supplier message under
            // SUPPLIER_COMFIRMED_ERROR.
            if (response.getSnerror() != null) {
                if ("105".equals(response.getSnerror().getErrorCode())) {
                    throw new SupplierOrderComfirmFalidException(SupplierOrderComfirmFalidException.ERROR_CODES.ALREADY_COMFIRMED_ORDER);
                } else if ("107".equals(response.getSnerror().getErrorCode()) || "108".equals(response.getSnerror().getErrorCode())) {
                    throw new SupplierOrderComfirmFalidException(SupplierOrderComfirmFalidException.ERROR_CODES.ACCOUNT_BALANCE_ERROR);
                } else if ("106".equals(response.getSnerror().getErrorCode())) {
                    throw new SupplierOrderComfirmFalidException(SupplierOrderComfirmFalidException.ERROR_CODES.ORDER_CANCELED);
                } else {
                    throw new SupplierOrderComfirmFalidException(response.getSnerror().getErrorMsg(),SupplierOrderComfirmFalidException.ERROR_CODES.SUPPLIER_COMFIRMED_ERROR);
                }
            }

            returnMap.put("returnCode", "success");


        } catch (Exception e) {
            returnMap.put("returnCode", "fail");
            returnMap.put("returnMsg", e.getMessage());
            // Java's precise rethrow lets this compile with only the declared checked exceptions,
            // because the try body can throw no other checked type.
            throw e;
        }


    }

    /**
     * Requests returns for the given skus of an order through the typed client. An error node sets
     * ERROR status with the supplier message; otherwise details are kept only for entries whose
     * status is "0", so an empty list means no sku reported "0".
     */
    @Override
    public BackOrderResp backOrder(OrderRequst orderMain, List<String> skuIds) throws SupplierInterfaceInvokeException {

        BackOrderResp resp = new BackOrderResp();
        ApplyRejectedAddRequest request = new ApplyRejectedAddRequest();
        request.setOrderId(orderMain.getThirdOrderNo());
        List<ApplyRejectedAddRequest.Skus> skuses = new ArrayList<>();
        // One sku entry per id, duplicates included, in the caller's order.
        for (String skuId : skuIds) {
            ApplyRejectedAddRequest.Skus skus = new ApplyRejectedAddRequest.Skus();
            skus.setSkuId(skuId);
            skuses.add(skus);
        }
        request.setSkus(skuses);
        ApplyRejectedAddResponse response = snOrderApi.addApplyRejected(request);
        if (response.getSnerror() != null) {
            resp.setStatus(Constants.ResponseStatus.ERROR);
            resp.setMessage(response.getSnerror().getErrorMsg());
        } else {
            List<ApplyRejectedAddResponse.InfoList> infoLists = response.getSnbody().getAddApplyRejected().getInfoList();
            resp.setBackOrderDetails(new ArrayList<>());
            for (ApplyRejectedAddResponse.InfoList infoList : infoLists) {
                if ("0".equals(infoList.getStatus())) {
                    BackOrderDetail detail = new BackOrderDetail();
                    detail.setSkuId(infoList.getSkuId());
                    detail.setStatus(infoList.getStatus());
                    detail.setUnableReason(infoList.getUnableReason());
                    resp.getBackOrderDetails().add(detail);
                }
            }
        }
        return resp;
    }

    /**
     * Builds a detail view from local data only: the key's number serves as both third-party and
     * parent number, the price comes from the local order, and both states are fixed at 1. A
     * missing local order makes orderMainDto null and the price read throws.
     */
    @Override
    public TrdOrder getDetail(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException{
        OrderMainDto orderMainDto = orderMainApi.findOrderByThirdOrderNo(trdOrderKey.getTrdOrderNo());

        TrdOrder trdOrder = new TrdOrder();
        trdOrder.setOrderPrice(orderMainDto.getOrderPrice());
        trdOrder.setTrdOrderNo(trdOrderKey.getTrdOrderNo());
        trdOrder.setPOrderNo(trdOrderKey.getTrdOrderNo());
        trdOrder.setSubmitstate(1);//已下单
        trdOrder.setOrderstate(1);//已下单
        return trdOrder;
    }


    /**
     * A blank intercept config lets the order through; a non-blank one blocks it with
     * TAKE_ORDER_INTERCEPTED whenever checkOrderWannerConfigJson returns false.
     */
    private void checkOrderWanner() throws SupplierTakeOrderFalidException {
        //查询预警配置
        String snOrderWarnStr = systemConfigApi.getConfigValue("COMMON", "SUNINGORDERCONFIGWARN", "SUNINGORDERCONSTANTWARN", true, true);


        if (!Lang.isEmpty(snOrderWarnStr)) {
            if (!TrdOrderHandlerUtils.checkOrderWannerConfigJson(snOrderWarnStr)) {
                throw new SupplierTakeOrderFalidException("下单拦截已配置",SupplierTakeOrderFalidException.ERROR_CODES.TAKE_ORDER_INTERCEPTED);
            }
        }
    }

    /**
     * Copies six invoice, order-type and payment fields from the JSON config into the request; a
     * blank config or any parse or cast failure applies defaultGennerSuningOrderConstant instead.
     * Valid JSON that lacks a key sets that field to null, not to its default.
     */
    private void gennerSuningOrderConstant(OrderAddRequest request) {
        String suningOrderConstantStr = systemConfigApi.getConfigValue("COMMON", "SUNINGORDERCONFIG", "SUNINGORDERCONSTANT", true, true);

        if (!Lang.isEmpty(suningOrderConstantStr)) {


            try {

                JSONObject obj = JSON.parseObject(suningOrderConstantStr);
                // All values are read before any setter runs, so a non-string value fails the cast
                // with the request still untouched and the defaults then fill every field.
                String invoiceContent = (String) obj.get("invoiceContent");
                String invoiceType = (String) obj.get("invoiceType");
                String invoiceState = (String) obj.get("invoiceState");
                String invoiceName = (String) obj.get("invoiceName");
                String orderType = (String) obj.get("orderType");
                String paymentType = (String) obj.get("paymentType");

                request.setInvoiceContent(invoiceContent);
                request.setInvoiceType(invoiceType);
                request.setInvoiceState(invoiceState);
                // The config key invoiceName feeds the request's invoice title.
                request.setInvoiceTitle(invoiceName);
                request.setOrderType(orderType);
                request.setPayment(paymentType);


            } catch (Exception e) {
                log.info("数据库保存的参数信息是错误的，请修改");
                e.printStackTrace();
                defaultGennerSuningOrderConstant(request);
            }

        } else {
            defaultGennerSuningOrderConstant(request);
        }


    }

    /**
     * Fixed values for the same six fields, used when the config is blank or unreadable.
     */
    private void defaultGennerSuningOrderConstant(OrderAddRequest request) {
        request.setInvoiceContent("1");
        request.setInvoiceType("6");
        request.setInvoiceState("1");
        request.setInvoiceTitle("Example Corp");
        request.setOrderType("1");
        request.setPayment("09");
    }



    /**
     * Turns the receiver's four local region codes into supplier ids keyed by level, then into an
     * AddressVo. It returns null when conversion yields fewer than two fields, when province, city
     * and town are all empty, or when province and city are both null.
     */
    public AddressVo findSnAddressId(OrderReceiver receiver) {
        AddressVo addressVo = new AddressVo();
        Map<Integer, String> areaCodeMap = new HashMap<>();
        areaCodeMap.put(AddressCommonApi.AddressLevel.PROVINCE.getValue(), receiver.getProvinceCode());
        areaCodeMap.put(AddressCommonApi.AddressLevel.CITY.getValue(), receiver.getCityCode());
        areaCodeMap.put(AddressCommonApi.AddressLevel.AREA.getValue(), receiver.getAreaCode());
        areaCodeMap.put(AddressCommonApi.AddressLevel.TOWN.getValue(), receiver.getTownCode());

        Map<Integer, String> apiAddrRs = transAreaCodeMap(areaCodeMap);
        // no Suning mapping found for the given codes
        if (apiAddrRs == null) {
            return null;
        }

        String snProvince = apiAddrRs.get(AddressCommonApi.AddressLevel.PROVINCE.getValue());
        String snCity = apiAddrRs.get(AddressCommonApi.AddressLevel.CITY.getValue());
        String snTown = apiAddrRs.get(AddressCommonApi.AddressLevel.TOWN.getValue());


        // Failed lookups store empty strings, so this catches an address where every level either
        // failed or was never looked up.
        if (Lang.isEmpty(snProvince) && Lang.isEmpty(snCity) && Lang.isEmpty(snTown)) {
            return null;
        }
        // The town id is set only when the receiver supplied a town code.
        if (!Lang.isEmpty(receiver.getTownCode())) {
            addressVo.setTownId(snTown);
        }
        addressVo.setProvinceId(snProvince);
        addressVo.setCityId(snCity);
        addressVo.setAreaId(apiAddrRs.get(AddressCommonApi.AddressLevel.AREA.getValue()));

        // Empty strings from failed lookups are not null, so this check only catches levels that
        // were never looked up at all.
        if (snProvince == null && snCity == null) {
            return null;
        } else {
            return addressVo;
        }

    }



    /**
     * Builds one request line per item that has both a sale price and a count, dropping items
     * whose sku has no link or no queried price. The sale price is only checked for presence; the
     * unit price sent is the queried price rounded half-up to two decimals, e.g. 12.345 gives
     * 12.35.
     */
    private List<OrderAddRequest.Sku> genSkuReqList(OrderRequst orderRequst, List<Map> snPriceLinks) {
        List<OrderAddRequest.Sku> retList = new ArrayList<>();
        for (OrderItemVo orderItem : orderRequst.getOrderItems()) {
            OrderAddRequest.Sku returnSku = new OrderAddRequest.Sku();

            returnSku.setSkuId(orderItem.getSku());//设置SKU信息

            if (!Lang.isEmpty(orderItem.getSalePrice()) && !Lang.isEmpty(orderItem.getCount())) {
                returnSku.setNum(orderItem.getCount().toString());

                Map snPriceLink = Lang.findInBeanList(snPriceLinks, "sku", orderItem.getSku());
                if(snPriceLink != null ){
                    BigDecimal snPrice = (BigDecimal) snPriceLink.get("price");
                    if(snPrice != null){
                        returnSku.setUnitPrice(snPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

                        retList.add(returnSku);
                    }
                }
            }

        }

        return retList;
    }

    /**
     * 转换外部地址编码到苏宁编码
     */
    public Map<Integer, String> transAreaCodeMap(Map<Integer, String> areaMap) {
        // Renames the lookup keys back to level values: provinceId, cityId, countyId and townId
        // become PROVINCE, CITY, AREA and TOWN, with null for any key the lookup did not fill; a
        // null lookup result passes through as null.
        Map<Integer, String> trdAreaMap = new HashMap<>();
        Map<String, String> na = transToNationAddress(areaMap.get(AddressCommonApi.AddressLevel.PROVINCE.getValue()),
                areaMap.get(AddressCommonApi.AddressLevel.CITY.getValue()),
                areaMap.get(AddressCommonApi.AddressLevel.AREA.getValue()),
                areaMap.get(AddressCommonApi.AddressLevel.TOWN.getValue()));
        if (na != null) {
            trdAreaMap.put(AddressCommonApi.AddressLevel.PROVINCE.getValue(), na.get("provinceId"));
            trdAreaMap.put(AddressCommonApi.AddressLevel.CITY.getValue(), na.get("cityId"));
            trdAreaMap.put(AddressCommonApi.AddressLevel.AREA.getValue(), na.get("countyId"));
            trdAreaMap.put(AddressCommonApi.AddressLevel.TOWN.getValue(), na.get("townId"));
        } else {
            return null;
        }
        return trdAreaMap;
    }


    /**
     * Resolves each non-blank, non-"0" code to a supplier region, storing ids under provinceId,
     * cityId, countyId and townId with "" where nothing is found. Levels run town, county, city,
     * province, so later ones overwrite: the county's parent as cityId yields to a city lookup,
     * and the city's parent as provinceId to a province lookup. Fewer than two entries returns
     * null, e.g. a town code alone gives one entry.
     */
    private Map transToNationAddress(String provinceCode, String cityCode, String countyCode, String townCode) {
        HashMap<String, String> addrMap = new HashMap();


        // When the town has no mapping, the first child of the county under store code suning,
        // else under common, is tried in its place.
        if (!Lang.isEmpty(townCode) && !"0".equals(townCode)) {
            SnNationalAddress sna = transSingleToNationAddress(townCode, AddressCommonApi.AddressLevel.TOWN);
            if(Lang.isEmpty(sna)){
                AddressDto address = addressCommonApi.findFirstChild(countyCode, "suning", false);
                address = (address == null) ? addressCommonApi.findFirstChild(countyCode, "common", false) : address;
                if(!Lang.isEmpty(address)){
                    sna = transSingleToNationAddress(address.getId(), AddressCommonApi.AddressLevel.TOWN);
                }
            }
            addrMap.put("townId", sna == null ? "" : sna.getId());
        }

        if (!Lang.isEmpty(countyCode) && !"0".equals(countyCode)) {
            AddressDto addr = addressCommonApi.findById(countyCode);
            // Counties from the common or suning stores are looked up as given; any other county
            // is replaced by the parent's first child under suning, else common, keeping the
            // original code when neither exists.
            if (addr.getStoreCode().equals("common") || addr.getStoreCode().equals("suning")) {

            } else {
                String pCode = addr.getParent().getId();

                addr = addressCommonApi.findFirstChild(pCode, "suning", false);
                addr = (addr == null) ? addressCommonApi.findFirstChild(pCode, "common", false) : addr;
                countyCode = addr == null ? countyCode : addr.getId();
            }
            SnNationalAddress county = transSingleToNationAddress(countyCode, AddressCommonApi.AddressLevel.AREA);
            // The county's parent id fills cityId here, and a city lookup below may overwrite it.
            addrMap.put("cityId", county == null ? "" : county.getpId());
            addrMap.put("countyId", county == null ? "" : county.getId());
        }

        if (!Lang.isEmpty(cityCode) && !"0".equals(cityCode)) {
            SnNationalAddress snCity = transSingleToNationAddress(cityCode, AddressCommonApi.AddressLevel.CITY);

            addrMap.put("cityId", snCity == null ? "" : snCity.getId());
            addrMap.put("provinceId", snCity == null ? "" : snCity.getpId());
        }
        if (!Lang.isEmpty(provinceCode) && !"0".equals(provinceCode)) {

            SnNationalAddress snProvince = transSingleToNationAddress(provinceCode, AddressCommonApi.AddressLevel.PROVINCE);
            addrMap.put("provinceId", snProvince == null ? "" : snProvince.getId());
        }

        // A map with fewer than two entries is treated as no usable mapping.
        if (addrMap.size() < 2) {
            return null;
        }
        return addrMap;
    }


    /**
     * Returns the first supplier region linked to the code; for the town level only, a missing
     * link falls back to the relation table and loads the region by its stored supplier id. Blank
     * or "0" codes return null.
     */
    @Transactional(readOnly = true)
    public SnNationalAddress transSingleToNationAddress(String code, AddressCommonApi.AddressLevel lv) {
        SnNationalAddress nAddr = null;

        List<SnNationalAddress> snNationalAddressList = snNationalAddressRepos.findByLinkId(code);
        if (!Lang.isEmpty(code) && !"0".equals(code)) {
            if (snNationalAddressList != null && snNationalAddressList.size() > 0) {
                nAddr = snNationalAddressList.get(0);
            } else {

                if (lv == AddressCommonApi.AddressLevel.TOWN) {

                    SnAddressRelation snAddressRelation = snAddressRelationRepos.findByAddressId(code);
                    if (!Lang.isEmpty(snAddressRelation)) {
                        nAddr = snNationalAddressRepos.findOne(snAddressRelation.getSuningId());
                    }
                }
            }


        }


        return nAddr;
    }

    /**
     * Spring calls this once while setting up the bean and the context is kept in the field.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
