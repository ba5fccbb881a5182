/*
 * Bridges the order, stock, price, freight and logistics handler contract to the supplier's remote
 * services. Each public method first converts local region codes into supplier region ids through
 * transToNationAddress, which resolves one level at a time via transSingleToNationAddress and the
 * address repositories. It then builds a supplier request object, serialises it with fastjson and
 * sends it through the convert stub. The reply is parsed and mapped into HandlerRespVo results.
 * Callers inspect status, errorCode and message rather than catching exceptions; only the
 * order-intercept check throws.
 */
package zalrotro.service.handler.impl;

import cart.api.dto.order.SubOrderDto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.suning.api.entity.govbus.FacProductConfirmRequest;
import com.suning.api.entity.govbus.FacProductConfirmResponse;
import com.suning.api.entity.govbus.OrderAddRequest;
import com.suning.api.entity.govbus.OrderLogistGetRequest;
import com.suning.api.entity.govbus.OrderLogistGetResponse;
import com.suning.api.entity.govbus.OrderStatusGetRequest;
import com.suning.api.entity.govbus.OrderStatusGetResponse;
import com.suning.api.entity.govbus.OrderlogistnewGetRequest;
import com.suning.api.entity.govbus.OrderlogistnewGetResponse;
import com.suning.api.entity.govbus.ShipCarriageGetRequest;
import com.suning.api.entity.govbus.ShipCarriageGetResponse;
import com.suning.api.entity.govbus.ShipTimeGetRequest;
import com.suning.api.entity.govbus.ShipTimeGetResponse;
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
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import zalrotro.api.OutsideProductApi;
import zalrotro.exceptions.SupplierTakeOrderFalidException;
import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.service.service.stub.AddressCommonApiStub;
import zalrotro.service.service.stub.GoodsPictureApiStub;
import zalrotro.service.service.stub.OrderMainApiStub;
import zalrotro.service.service.stub.SnCommonConvertApiStub;
import zalrotro.service.utils.TrdOrderHandlerUtils;
import zalrotro.vo.AddressVo;
import zalrotro.vo.FacProductConfirmRequestVo;
import zalrotro.vo.FacProductConfirmVo;
import zalrotro.vo.FashionNumsVo;
import zalrotro.vo.FashionPriceParamVo;
import zalrotro.vo.FashionPriceRequestVo;
import zalrotro.vo.FashionPriceVo;
import zalrotro.vo.FashionPricesRequestVo;
import zalrotro.vo.FashionStatusRequetVo;
import zalrotro.vo.FashionStockStateVo;
import zalrotro.vo.GoodsInfoVo;
import zalrotro.vo.HandlerRespVo;
import zalrotro.vo.OrderLogisticStatusVo;
import zalrotro.vo.OrderShippingPackageVo;
import zalrotro.vo.OrderShippingTrackVo;
import zalrotro.vo.ReserveOrderIdVo;
import zalrotro.vo.ReserveOrderVo;
import zalrotro.vo.ReserveVo;
import zalrotro.vo.ShipTimeResVo;
import zalrotro.vo.ShippLogistRequestVo;
import zalrotro.vo.ShippLogistResVo;
import zalrotro.vo.ShippingFeeRequetVo;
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

/**
 * 苏宁第三方API对接实现类
 * @ClassName: SnZalroTroHandler
 */
@Component
@Transactional
public class SnZalroTroHandler implements ZalroTroHandler, ApplicationContextAware {
	/**
	 * Used only by the config-constant builder to report a config value that could not be applied.
	 */
	private static final Logger log = LoggerFactory.getLogger(SnZalroTroHandler.class);
	@SuppressWarnings("unused")
	private ApplicationContext applicationContext;
	/**
	 * The national address table; rows are looked up by the local address id they link to.
	 */
	@Autowired
	SnNationalAddressRepos snNationalAddressRepos;
	/**
	 * Maps a local town address id to a supplier id when no national row links to that town
	 * directly.
	 */
	@Autowired
	SnAddressRelationRepos snAddressRelationRepos;
	/**
	 * Local address tree used to find a substitute child region when a county or town has no
	 * supplier mapping.
	 */
	@Autowired
	AddressCommonApiStub addressCommonApi;
	/**
	 * Single gateway for every supplier call here. It takes JSON request strings and returns JSON
	 * strings or lists of string maps.
	 */
	@Autowired
	SnCommonConvertApiStub snCommonConvertApi;
	@Autowired
	GoodsPictureApiStub goodsPictureApi;
	/**
	 * Read while building logistics traces to decide whether a sub-order counts as received.
	 */
	@Autowired
	OrderMainApiStub orderMainApi;
	@Autowired
	OutsideProductApi outsideProductApi;
	/**
	 * Remote config lookup that supplies the order-intercept rule and the invoice and order
	 * constants.
	 */
	@MotanReferer
	SystemConfigApi systemConfigApi;
	@MotanReferer
	SnOrderApi snOrderApi;


	/**
	 * 查询时尚商品的库存
	 * @param requet
	 * @return
	 */
	@Override
	public HandlerRespVo<List<FashionStockStateVo>> queryFashionStockState(FashionStatusRequetVo requet) {
		// Resolves stock for each requested SKU at the delivery address. It then runs a second
		// pass that merges the supplier's batch sale status into onSale. Error code 2 means the
		// address could not be converted and 3 means a supplier call returned nothing; in those
		// cases the partly filled list stays as data.
		System.out.println("SnZalroTroHandler.queryFashionStockState invoked...");
		HandlerRespVo<List<FashionStockStateVo>> handlerRespVo = new HandlerRespVo<List<FashionStockStateVo>>();
		List<FashionStockStateVo> resStateVoList = new ArrayList<FashionStockStateVo>(); 
		handlerRespVo.setData(resStateVoList);
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		
		Map<String,String> fashionIdMap = new HashMap<String,String>();
		List<FashionNumsVo> fashionNumsVos = requet.getFashionNums();
		// Without at least two converted region keys the map is null and the call stops here with
		// code 2.
		Map<String,String> addrMap = this.transToNationAddress(requet.getProvinceCode(), requet.getCityCode(), requet.getCountyCode(), requet.getTownCode());
		if(Lang.isEmpty(addrMap)){
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setMessage("第三方接口地区代码转换失败");
			handlerRespVo.setErrorCode(2);
			return handlerRespVo;
		}
		
		List<Map<String,String>> paramList = new ArrayList<Map<String,String>>();
 		// Remembers productCode to fashionId so that supplier rows, which only echo skuId, can be
 		// tied back to the caller's item.
 		for (FashionNumsVo fashionNumsVo : fashionNumsVos) {
			Map<String,String> map = new HashMap<String, String>();
			map.put("skuId", fashionNumsVo.getProductCode());
			// The num key is present only when a count was given; it is absent for the
			// quantity-less stock query.
			if(!Lang.isEmpty(fashionNumsVo.getCounts()))
				map.put("num", fashionNumsVo.getCounts().toString());
			fashionIdMap.put(fashionNumsVo.getProductCode(), fashionNumsVo.getFactionId());
			paramList.add(map);
		}
		
		//得到商品购买数量，根据不同的情况调用商品获取库存信息接口,
		//如果传过来的商品数量为空则调用queryGoodsMprodStock,
		//如果商品数量不为空调用getGoodsInventory
 		if(fashionNumsVos.get(0).getCounts() == null){
 			List<Map<String,String>> goodsMprodStock = snCommonConvertApi.queryGoodsMprodStock(paramList,addrMap.get("cityId"));
 			if(Lang.isEmpty(goodsMprodStock)){
 				handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
 				handlerRespVo.setMessage("第三方接口调用失败：queryGoodsMprodStock 接口返回为空");
 				handlerRespVo.setErrorCode(3);
 				return handlerRespVo;
 			}
 			for (Map<String,String> map : goodsMprodStock) {
 				FashionStockStateVo fashionStockStateVo = new FashionStockStateVo();
 	 			fashionStockStateVo.setProductCode(map.get("skuId"));
 	 			fashionStockStateVo.setFashionId(fashionIdMap.get(map.get("skuId")));
 	 			
 	 			
 	 			// State arrives as text and is parsed to an int. Values other than 0, 1 and 2
 	 			// leave stockFlag unset.
 	 			Integer state = Integer.valueOf(map.get("state")) ;
				switch(state){
 	 				//(0-此商品可单独销售,1-此商品不能单独销售,需配件增购才能使用),2-无货
 	 				case 0 : fashionStockStateVo.setStockFlag(1); break;
 	 				case 1 : fashionStockStateVo.setStockFlag(1); break;
 	 				case 2 : fashionStockStateVo.setStockFlag(0); break;
 	 				default:  break;
 	 			}
 				/******
 				 *处理苏宁问题：0表示可销售，1表示增购（一般为0也就是有货），2表示无货
 				 *由于苏宁无法返回具体的库存数量，因此这里设置库存数量= -1
 				 */
 	 			fashionStockStateVo.setStockCount(-1);  
 	 			resStateVoList.add(fashionStockStateVo);
 			}
		}else{
			// This path passes both city and county ids, while the quantity-less path sends only
			// the city id.
			List<Map<String,String>> inventoryList = snCommonConvertApi.getGoodsInventory(paramList, addrMap.get("cityId"), addrMap.get("countyId"));
			if(Lang.isEmpty(inventoryList)){
	 				handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
	 				handlerRespVo.setMessage("第三方接口调用失败：getGoodsInventory 接口返回为空");
	 				handlerRespVo.setErrorCode(3);
	 				return handlerRespVo;
	 			}
			for (Map<String,String> map : inventoryList) {
	 			String state = map.get("state");
		 		FashionStockStateVo fashionStockStateVo = new FashionStockStateVo();
		 		fashionStockStateVo.setProductCode(map.get("skuId"));
		 		fashionStockStateVo.setFashionId(fashionIdMap.get(map.get("skuId")));
		 		// Only state "01" clears onSale here. Items in states "02" or "03" are out of
		 		// stock yet still marked on sale until the sale-status pass below.
		 		fashionStockStateVo.setOnSale(!"01".equals(state));
		 		switch(state){
	 				//在售0,可售状态0(0-有货,1-无货,2-在途),无货01,在途02,不在配送区域03
	 				case "00": fashionStockStateVo.setStockFlag(1); break;
	 				case "01": fashionStockStateVo.setStockFlag(0); break;
	 				case "02": fashionStockStateVo.setStockFlag(0); break;
	 				case "03": fashionStockStateVo.setStockFlag(0); break;
	 				default:  break;
	 			}
				/******
				 *由于苏宁无法返回具体的库存数量，因此这里设置库存数量= -1
				 */
		 		fashionStockStateVo.setStockCount(-1);  
		 		resStateVoList.add(fashionStockStateVo);
	 		}
		}
 		//判断商品是/否可售
 		List<Map<String,String>> batchProdSaleStatuList = snCommonConvertApi.getBatchProdSaleStatus(paramList);
 		if(Lang.isEmpty(batchProdSaleStatuList)){
 			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
 			handlerRespVo.setMessage("第三方接口调用失败：getBatchProdSaleStatus 接口返回为空");
 			handlerRespVo.setErrorCode(3);
 			return handlerRespVo;
 		}
 		// Compares every status row with every result item, so the cost grows with rows times
 		// items. Each visit also resets isAreaRestrict to false.
 		for (Map<String,String> map : batchProdSaleStatuList) {
 			String skuId = map.get("skuId");
 			String state = map.get("state");
 			// Worked case: an item given onSale false by state "01" stays false even when its sale
 			// status is "1". An item from the first branch has onSale null, so it simply becomes
 			// "1".equals(state).
 			for (FashionStockStateVo vo : resStateVoList) {
 				vo.setIsAreaRestrict(false);
 				// state "1" is on sale; an item already marked not on sale stays so
 				if(Lang.equals(vo.getProductCode(), skuId))
 					vo.setOnSale("1".equals(state) && !Boolean.FALSE.equals(vo.getOnSale()));
			}
		}
		
 		handlerRespVo.setData(resStateVoList);
 		return handlerRespVo;
	}

	
	@Override
	public HandlerRespVo<Map<String,Object>> queryShippingFee(ShippingFeeRequetVo requet) {
		// Address conversion runs before the detail check, but its result is used only after
		// addrDetail is known to be present.
		Map<String,String> addrMap = this.transToNationAddress(requet.getProvinceCode(), requet.getCityCode(), requet.getCountyCode(), requet.getTownCode());
		HandlerRespVo<Map<String,Object>> handlerRespVo = new HandlerRespVo<Map<String,Object>>();
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		
		if(Lang.isEmpty(requet.getAddrDetail())){
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setErrorCode(1);
			handlerRespVo.setMessage("详细地址为空");
			return handlerRespVo;
		}
		// This branch does not return early. It falls through to the final return with status
		// error and no data.
		if(Lang.isEmpty(addrMap)){
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setErrorCode(1);
			handlerRespVo.setMessage("该店铺不支持当前配送地址");
		}else{
			ShipCarriageGetRequest request = new ShipCarriageGetRequest();
			
			List<FashionNumsVo> fashionNumsVos = requet.getFashionNums();
			List<ShipCarriageGetRequest.SkuIds> skuIdses = new ArrayList<ShipCarriageGetRequest.SkuIds>();
			for (FashionNumsVo fashionNumsVo : fashionNumsVos) {
				ShipCarriageGetRequest.SkuIds skuIds = new ShipCarriageGetRequest.SkuIds();
				skuIds.setSkuId(fashionNumsVo.getProductCode());
				// Each count is turned into its string form for the piece field.
				skuIds.setPiece(String.valueOf(fashionNumsVo.getCounts()));
				skuIdses.add(skuIds);
			}
			request.setCityId(addrMap.get("cityId"));
			request.setAddrDetail(requet.getAddrDetail());
			request.setTownId(addrMap.get("townId"));
			request.setDistrictId(addrMap.get("countyId"));
			request.setSkuIds(skuIdses);
			
			// An empty reply skips the block below and yields a success status with no data map.
			String respJson = snCommonConvertApi.getShipCarriage(JSON.toJSONString(request));
			
			if(!Lang.isEmpty(respJson)){
				ShipCarriageGetResponse response = JSON.parseObject(respJson, ShipCarriageGetResponse.class);
				// A supplier error marks the response failed and ends here.
				if(response.getSnerror() != null){
					handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
					handlerRespVo.setErrorCode(1);
					handlerRespVo.setMessage(response.getSnerror().getErrorMsg());
					return handlerRespVo;
				}
				
				Map<String,Object> d=  new HashMap<String,Object>();
				String freightFare = response.getSnbody().getGetShipCarriage().getFreightFare();
				// An empty fare becomes zero. The same amount fills freight, baseFreight and
				// remoteRegionFreight, so all three keys always agree.
				BigDecimal freightBigDecimal = Lang.isEmpty(freightFare) ? BigDecimal.ZERO : new BigDecimal(freightFare);
				d.put("freight", freightBigDecimal);
				//这里直接将原配送费设为基础配送费
				d.put("baseFreight", freightBigDecimal);
				d.put("remoteRegionFreight", freightBigDecimal);
				handlerRespVo.setData(d);
			}
		}
		
		return handlerRespVo; 
	}

	@Override
	public HandlerRespVo<List<OrderShippingPackageVo>> getShipingTrace(String trdOrderNo) {
		// Two chained supplier calls build the trace. The order-status query supplies each line's
		// skuId and orderItemId, and those feed the package-logistics query. Packages are then
		// enriched with local receipt state and goods pictures.
		List<OrderShippingPackageVo> resultList = new ArrayList<OrderShippingPackageVo>();
		HandlerRespVo<List<OrderShippingPackageVo>> handlerRespVo = new HandlerRespVo<List<OrderShippingPackageVo>>();
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		// Operate times are expected as fourteen-digit yyyyMMddHHmmss text. A new formatter is
		// made per call because SimpleDateFormat keeps parse state.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		if(!Lang.isEmpty(trdOrderNo)){
			
			//第一次调用获取物流订单状态
			OrderStatusGetRequest orderStatusGetRequest = new OrderStatusGetRequest();
			orderStatusGetRequest.setOrderId(trdOrderNo);
			
			String respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(orderStatusGetRequest)
					, "snOrderService","getOrderStatus",OrderStatusGetRequest.class);
			OrderStatusGetResponse response = JSON.parseObject(respJson, OrderStatusGetResponse.class);
			// An error object whose code is "0" is treated as success, the same as having no error
			// object at all.
			if(response != null && (response.getSnerror() == null || response.getSnerror().getErrorCode().equals("0"))){
				//第二次调用，获取物流信息
				OrderlogistnewGetRequest logistnewGetRequest = new OrderlogistnewGetRequest();
				logistnewGetRequest.setOrderId(trdOrderNo);
				List<OrderlogistnewGetRequest.OrderItemIds> orderItemIdsList = new ArrayList<OrderlogistnewGetRequest.OrderItemIds>();
				for(OrderStatusGetResponse.OrderItemInfoList oii : response.getSnbody().getGetOrderStatus().getOrderItemInfoList()){
					OrderlogistnewGetRequest.OrderItemIds orderItemIds = new OrderlogistnewGetRequest.OrderItemIds();
					orderItemIds.setSkuId(oii.getSkuId());
					orderItemIds.setOrderItemId(oii.getOrderItemId());
					orderItemIdsList.add(orderItemIds);
				}
				logistnewGetRequest.setOrderItemIds(orderItemIdsList);
				respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(logistnewGetRequest)
						, "snShippingService","getOrderLogistNew",OrderlogistnewGetRequest.class);
				OrderlogistnewGetResponse logistnewGetResponse = JSON.parseObject(respJson, OrderlogistnewGetResponse.class);
				
				if(logistnewGetResponse != null && (logistnewGetResponse.getSnerror() == null || logistnewGetResponse.getSnerror().getErrorCode().equals("0"))){
					//开始组装数据
					for(OrderlogistnewGetResponse.PackageIds o : logistnewGetResponse.getSnbody().getGetOrderlogistnew().getPackageIds()){
						if(o != null){
							// Every package gets the order id from the logistics reply body, not a
							// per-package value.
							String trdSubOrderNo = logistnewGetResponse.getSnbody().getGetOrderlogistnew().getOrderId();
							OrderShippingPackageVo  packageVo = new OrderShippingPackageVo();
							packageVo.setTrdSubOrderNo(trdSubOrderNo);
							packageVo.setPackageId(o.getPackageId());
							packageVo.setShippingTime(o.getShippingTime());
							packageVo.setReceiveTime(o.getReceiveTime());
							
							//设置物流单是否签收
							SubOrderDto subOrder = orderMainApi.findSubOrderBySubOrderNo(trdSubOrderNo);
							// The package counts as received only when a local sub-order exists
							// and its trdSpState equals "1". A missing sub-order or any other
							// state gives false.
							if(!Lang.isEmpty(subOrder)){
								if(!Lang.isEmpty(subOrder.getTrdSpState())&& Lang.equals(subOrder.getTrdSpState(), "1")){
									packageVo.setReceiptsFlag(true);
								}else{
									packageVo.setReceiptsFlag(false);
								}
							}else{
								packageVo.setReceiptsFlag(false);
							}
							
							
							//查询商品信息
							List<String > skuses = new ArrayList<String>();
							for(OrderlogistnewGetResponse.OrderItemIds orderItemIds : o.getOrderItemIds()){
								skuses.add(orderItemIds.getSkuId());
							}
							List<GoodsPictureDto> goodsPicturees = goodsPictureApi.findByGoods_Skuses(skuses);
							// Pictures are keyed by picturePath, and one goods entry is made per
							// map value rather than per SKU line.
							Map<String, GoodsPictureDto> picMap = Lang.beanListToKeyMap(goodsPicturees, GoodsPictureDto.class, "picturePath");
							Collection<GoodsPictureDto> pictures = picMap.values();
							List<GoodsInfoVo> goodsInfos = new ArrayList<GoodsInfoVo>();
							for(GoodsPictureDto picture : pictures){
								GoodsInfoVo goodsInfo = new GoodsInfoVo();
								goodsInfo.setGoodsId(picture.getGoods().getId());
								goodsInfo.setGoodsName(picture.getGoods().getName());
								goodsInfo.setGoodsPictrue(picture.getPicturePath());
								goodsInfos.add(goodsInfo);
							}
							packageVo.setGoodsInfos(goodsInfos);
							
							
							//查询物流详细信息
							List<OrderShippingTrackVo> trackVoList = new ArrayList<OrderShippingTrackVo>();
							for(OrderlogistnewGetResponse.OrderLogistics logistics : o.getOrderLogistics()){
								OrderShippingTrackVo orderShippingTrackVo = new OrderShippingTrackVo();
								orderShippingTrackVo.setContent(logistics.getOperateState());
								try {
									// An empty or unparseable operate time yields a null message
									// time instead of failing the whole trace.
									orderShippingTrackVo.setMsgTime(Lang.isEmpty(logistics.getOperateTime()) ? null : sdf.parse(logistics.getOperateTime()));
								} catch (ParseException e) {
									orderShippingTrackVo.setMsgTime(null);
								}
								trackVoList.add(orderShippingTrackVo);
							}
							packageVo.setTrackInfoList(trackVoList);
							resultList.add(packageVo);
						}
					}
					handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
					handlerRespVo.setErrorCode(0);
					handlerRespVo.setData(resultList);
				}else{
					handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
					handlerRespVo.setMessage("TRD_API_HAS_NOT_RESPONSE");
					handlerRespVo.setErrorCode(1);
				}
			}else{
				handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
				handlerRespVo.setMessage("TRD_API_HAS_NOT_RESPONSE");
				handlerRespVo.setErrorCode(1);
			}
		}else{
			// Code 2 marks a missing order number, and code 1 marks a failed or error supplier
			// reply.
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setMessage("TRD_ORDER_NO_NOT_FOUND");
			handlerRespVo.setErrorCode(2);
		}
		
		return handlerRespVo;
	}

	/**
	 * 获取第三方物流状态
	 */
	@Override
	public HandlerRespVo<String> getOrderStatus(String trdOrderNo) {
		// Translates the supplier order status into a local code. Status "4" maps to "2", "5" maps
		// to "3", any other status maps to "1", and every failure returns "0" in data.
		HandlerRespVo<String> handlerRespVo = new HandlerRespVo<String>();
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		if(!Lang.isEmpty(trdOrderNo)){
			
			//第一次调用获取物流订单状态
			OrderStatusGetRequest orderStatusGetRequest = new OrderStatusGetRequest();
			orderStatusGetRequest.setOrderId(trdOrderNo);
			
			String respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(orderStatusGetRequest)
					, "snOrderService","getOrderStatus",OrderStatusGetRequest.class);
			OrderStatusGetResponse response = JSON.parseObject(respJson, OrderStatusGetResponse.class);
			
			if(response != null && (response.getSnerror() == null || response.getSnerror().getErrorCode().equals("0"))){
				if("4".equals(response.getSnbody().getGetOrderStatus().getOrderStatus())){
					handlerRespVo.setData("2");
				}else if("5".equals(response.getSnbody().getGetOrderStatus().getOrderStatus())){
					handlerRespVo.setData("3");
				}else{
					handlerRespVo.setData("1");
				}
			}else{
				handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
				handlerRespVo.setMessage("TRD_API_HAS_NOT_RESPONSE");
				handlerRespVo.setErrorCode(1);
				handlerRespVo.setData("0");
			}
		}else{
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setMessage("TRD_ORDER_NO_NOT_FOUND");
			handlerRespVo.setErrorCode(2);
			handlerRespVo.setData("0");
		}
		return handlerRespVo;
	}
	
	@Override
	public HandlerRespVo<String> getTrdOrderStatus(String trdOrderNo,String storeId) {
		return null;
	}

	/**
	 * 跨仓模式物流
	 */
	@Override
	public HandlerRespVo<List<OrderShippingPackageVo>> getCTShipingTrace(String trdOrderNo) {
		// Follows the same two-call flow as getShipingTrace, but packages carry no sub-order
		// number, receipt flag or goods info; only times and track entries are filled.
		List<OrderShippingPackageVo> resultList = new ArrayList<OrderShippingPackageVo>();
		HandlerRespVo<List<OrderShippingPackageVo>> handlerRespVo = new HandlerRespVo<List<OrderShippingPackageVo>>();
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		// A new formatter is made per call for the yyyyMMddHHmmss operate times.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		if(!Lang.isEmpty(trdOrderNo)){
			
			//第一次调用获取物流订单状态
			OrderStatusGetRequest orderStatusGetRequest = new OrderStatusGetRequest();
			orderStatusGetRequest.setOrderId(trdOrderNo);
			
			String respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(orderStatusGetRequest)
					, "snOrderService","getOrderStatus",OrderStatusGetRequest.class);
			OrderStatusGetResponse response = JSON.parseObject(respJson, OrderStatusGetResponse.class);
			
			// An error object with code "0" passes as success here too.
			if(response != null && (response.getSnerror() == null || response.getSnerror().getErrorCode().equals("0"))){
				//第二次调用，获取物流信息
				OrderlogistnewGetRequest logistnewGetRequest = new OrderlogistnewGetRequest();
				logistnewGetRequest.setOrderId(trdOrderNo);
				List<OrderlogistnewGetRequest.OrderItemIds> orderItemIdsList = new ArrayList<OrderlogistnewGetRequest.OrderItemIds>();
				for(OrderStatusGetResponse.OrderItemInfoList oii : response.getSnbody().getGetOrderStatus().getOrderItemInfoList()){
					OrderlogistnewGetRequest.OrderItemIds orderItemIds = new OrderlogistnewGetRequest.OrderItemIds();
					orderItemIds.setSkuId(oii.getSkuId());
					orderItemIds.setOrderItemId(oii.getOrderItemId());
					orderItemIdsList.add(orderItemIds);
				}
				logistnewGetRequest.setOrderItemIds(orderItemIdsList);
				respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(logistnewGetRequest)
						, "snShippingService","getOrderLogistNew",OrderlogistnewGetRequest.class);
				OrderlogistnewGetResponse logistnewGetResponse = JSON.parseObject(respJson, OrderlogistnewGetResponse.class);
				
				if(logistnewGetResponse != null && (logistnewGetResponse.getSnerror() == null || logistnewGetResponse.getSnerror().getErrorCode().equals("0"))){
					//开始组装数据
					for(OrderlogistnewGetResponse.PackageIds o : logistnewGetResponse.getSnbody().getGetOrderlogistnew().getPackageIds()){
						if(o != null){
							OrderShippingPackageVo  packageVo = new OrderShippingPackageVo();
							packageVo.setPackageId(o.getPackageId());
							packageVo.setShippingTime(o.getShippingTime());
							packageVo.setReceiveTime(o.getReceiveTime());
							
							//查询物流详细信息
							List<OrderShippingTrackVo> trackVoList = new ArrayList<OrderShippingTrackVo>();
							for(OrderlogistnewGetResponse.OrderLogistics logistics : o.getOrderLogistics()){
								OrderShippingTrackVo orderShippingTrackVo = new OrderShippingTrackVo();
								orderShippingTrackVo.setContent(logistics.getOperateState());
								try {
									// An empty or unparseable time leaves the track entry with a
									// null time.
									orderShippingTrackVo.setMsgTime(Lang.isEmpty(logistics.getOperateTime()) ? null : sdf.parse(logistics.getOperateTime()));
								} catch (ParseException e) {
									orderShippingTrackVo.setMsgTime(null);
								}
								trackVoList.add(orderShippingTrackVo);
							}
							packageVo.setTrackInfoList(trackVoList);
							resultList.add(packageVo);
						}
					}
					handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
					handlerRespVo.setErrorCode(0);
					handlerRespVo.setData(resultList);
				}else{
					handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
					handlerRespVo.setMessage("TRD_API_HAS_NOT_RESPONSE");
					handlerRespVo.setErrorCode(1);
				}
			}else{
				handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
				handlerRespVo.setMessage("TRD_API_HAS_NOT_RESPONSE");
				handlerRespVo.setErrorCode(1);
			}
		}else{
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setMessage("TRD_ORDER_NO_NOT_FOUND");
			handlerRespVo.setErrorCode(2);
		}
		
		return handlerRespVo;
	}
	/**
	 * 锁定商品的订单
	 */
	@Override
	public HandlerRespVo<ReserveVo> createReservation(ReserveOrderVo reserveOrderVo,String storeCode) {
		// Makes no supplier call and returns a response holding null.
		return new HandlerRespVo<ReserveVo>(null);
	}


	/**
	 * 解锁商品的订单
	 */
	@Override
	public HandlerRespVo<Boolean> delReservation(ReserveOrderIdVo reserveOrderIdVo,String storeCode) {
		
		// Makes no supplier call and always returns a response holding true.
		return new HandlerRespVo<Boolean>(true);
	}
	
	
	
	/**
	 * 获取苏宁地址Map
	 * @param provinceCode(zh_address)
	 * @param cityCode(zh_address)
	 * @param countyCode(zh_address)
	 * @param townCode 乡镇Code(zh_address)
	 * @return Map(key = 苏宁层级,value = 苏宁地址Id) 若对应地址无法转换则该key的值为"";转换结果少于两项时返回null
	 */
	private Map transToNationAddress(String provinceCode, String cityCode, String countyCode, String townCode) {
		// Levels are processed from town up to province, and later levels overwrite keys set
		// earlier. cityId from the county's parent is replaced when a city code is given, and
		// provinceId from the city's parent is replaced when a province code is given. A level
		// that cannot be converted still stores "" under its key, so it counts toward the size
		// check.
		HashMap<String,String> addrMap = new HashMap<String,String>();
		// A code of "0" is skipped the same as an empty one.
		if (!Lang.isEmpty(townCode) && !"0".equals(townCode)) {// 优先使用苏宁区域（乡镇）地址Code
			SnNationalAddress sna = this.transSingleToNationAddress(townCode, AddressCommonApi.AddressLevel.TOWN);// 转换苏宁乡镇地址Id
			if (Lang.isEmpty(sna)) {// 若不能转换则取区县下的第一个乡镇地址再转换
				// Falls back to the county's first supplier-tagged child town, then its first
				// common child. If neither exists, sna stays null and townId becomes "".
				AddressDto address = addressCommonApi.findFirstChild(countyCode, "suning", false); // 首先查找苏宁的地址
				address = address == null ? addressCommonApi.findFirstChild(countyCode,"common", false) : address; // 如果不存在，则查找通用的 如果通用都没有，则按照以往方式处理
				if (!Lang.isEmpty(address))
					sna = this.transSingleToNationAddress(address.getId(), AddressCommonApi.AddressLevel.TOWN);
			}
			addrMap.put("townId", sna == null ? "" : sna.getId()); 
		}

		if (!Lang.isEmpty(countyCode) && !"0".equals(countyCode)) {// 判断区县是否为苏宁地址，若不是则替换
			AddressDto addr = addressCommonApi.findById(countyCode);
			// A county owned by another store is replaced by its parent city's first
			// supplier-tagged child, or failing that its first common child. If both lookups
			// return null, the original county code is kept.
			if(!addr.getStoreCode().equals("common") && !addr.getStoreCode().equals("suning")){
				String pCode = addr.getParent().getId();
				addr = addressCommonApi.findFirstChild(pCode, "suning", false); // 首先查找苏宁的地址
				addr = addr == null ? addressCommonApi.findFirstChild(pCode,"common", false) : addr; // 如果不存在，则查找通用的 如果通用都没有，则按照以往方式处理
				countyCode = addr == null ? countyCode : addr.getId();
			}
			SnNationalAddress county = this.transSingleToNationAddress(countyCode, AddressCommonApi.AddressLevel.AREA);// 转换苏宁区县地址Id
			// The county's parent id is stored as cityId. This matters when no city code is
			// supplied, because it is then the only cityId.
			addrMap.put("cityId", county == null ? "" : county.getpId());
			addrMap.put("countyId", county == null ? "" : county.getId());
		}

		if (!Lang.isEmpty(cityCode) && !"0".equals(cityCode)) {
			SnNationalAddress snCity = this.transSingleToNationAddress(cityCode, AddressCommonApi.AddressLevel.CITY);// 转换苏宁市级地址Id
			addrMap.put("cityId", snCity == null ? "" : snCity.getId());
			addrMap.put("provinceId", snCity == null ? ""
					: snCity.getpId());
		}

		if (!Lang.isEmpty(provinceCode) && !"0".equals(provinceCode)) {
			SnNationalAddress snProvince = this.transSingleToNationAddress(provinceCode, AddressCommonApi.AddressLevel.PROVINCE);// 转换苏宁省级地址Id
			addrMap.put("provinceId", snProvince == null ? "" : snProvince.getId());
		}
		
		// Example: only a province code gives one key, so the result is null. Province and city
		// codes that both fail to convert still give two keys, provinceId "" and cityId "", and
		// that map is returned.
		if(addrMap.size() < 2)
			return null;
		return addrMap;
	}

	/**
	 * 根据地址Id转换苏宁地址Id
	 * @param code 地址Id
	 * @param lv 地址对象级别（省市区县）
	 * @return 对应的苏宁省市区县地址对象 若无对应地址Id则返回null
	 */
	@Transactional(readOnly = true)
	public SnNationalAddress transSingleToNationAddress(String code, AddressCommonApi.AddressLevel lv) {
		// The link-id lookup runs before the code check, but its result is ignored for empty or
		// "0" codes. Only towns fall back to the relation table, and when several national rows
		// share a link id the first one wins.
		SnNationalAddress nAddr = null;
		List<SnNationalAddress> snNationalAddressList = snNationalAddressRepos.findByLinkId(code);
		if (Lang.isEmpty(code) || "0".equals(code)) {
			nAddr = null;
		} else if (snNationalAddressList != null && snNationalAddressList.size() > 0) {
			nAddr = snNationalAddressList.get(0);
		} else if (lv == AddressCommonApi.AddressLevel.TOWN) {
			SnAddressRelation snAddressRelation = snAddressRelationRepos.findByAddressId(code);
			if (!Lang.isEmpty(snAddressRelation)) {
				nAddr = snNationalAddressRepos.findOne(snAddressRelation.getSuningId());
			}
		}
		return nAddr;
	}

	/**
	 * 地址转换方法 将详细地址转化为 第三方对接接口时所需的省，市，区县，乡镇对应的Id
	 * @param areaMap
	 * @return 第三方Id
	 */
	@Override
	public Map<Integer, String> transAreaCodeMap(Map<Integer, String> areaMap) {
		// Re-keys the string-keyed converted map by address-level value. It returns null when the
		// conversion yields fewer than two keys; an individual level may hold "" or null.
		Map<Integer, String> trdAreaMap = new HashMap<Integer, String>();
		Map<String, String> na = transToNationAddress(
				areaMap.get(AddressCommonApi.AddressLevel.PROVINCE.getValue()),
				areaMap.get(AddressCommonApi.AddressLevel.CITY.getValue()),
				areaMap.get(AddressCommonApi.AddressLevel.AREA.getValue()),
				areaMap.get(AddressCommonApi.AddressLevel.TOWN.getValue()));
		if (na != null) {
			trdAreaMap.put(AddressCommonApi.AddressLevel.PROVINCE.getValue(), na.get("provinceId"));
			trdAreaMap.put(AddressCommonApi.AddressLevel.CITY.getValue(), na.get("cityId"));
			trdAreaMap.put(AddressCommonApi.AddressLevel.AREA.getValue(), na.get("countyId"));
			trdAreaMap.put(AddressCommonApi.AddressLevel.TOWN.getValue(), na.get("townId"));
			return trdAreaMap;
		} else {
			return null;
		}

	}

	/**
	 * 转化成单个 对应于第三方的街道Id
	 * @return 第三方Id
	 */
	@Override
	public Object transAreaCode(String areaCode, AddressCommonApi.AddressLevel lv) {
				
		return null;
	}
	

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public HandlerRespVo<List<FashionPriceVo>> queryFashionPrice(FashionPriceRequestVo requet) {
		// Prices each requested SKU at the converted city. Error code 2 means the address could
		// not be converted and 3 means the supplier price list was empty.
		System.out.println("SnZalroTroHandler.queryFashionPrice invoked...");
		HandlerRespVo<List<FashionPriceVo>> handlerRespVo = new HandlerRespVo<List<FashionPriceVo>>();
		List<FashionPriceVo> resPriceVoList = new ArrayList<FashionPriceVo>(); 
		handlerRespVo.setData(resPriceVoList);
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		
		Map<String,String> fashionIdMap = new HashMap<String,String>();
		List<FashionPriceParamVo> priceParamVos = requet.getFashionPriceParamVos();
		Map<String,String> addrMap = transToNationAddress(requet.getProvinceCode(), requet.getCityCode(), requet.getCountyCode(), requet.getTownCode());
		if(Lang.isEmpty(addrMap)){
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setMessage("第三方接口地区代码转换失败");
			handlerRespVo.setErrorCode(2);
			return handlerRespVo;
		}
		
		List<Map<String,String>> priceParam = new ArrayList<Map<String,String>>();
 		// Only skuId is sent for pricing. The fashionId map restores the caller's id on each
 		// returned row.
 		for (FashionPriceParamVo priceParamVo : priceParamVos) {
			Map<String,String> map = new HashMap<String, String>();
			map.put("skuId", priceParamVo.getProductCode());
			fashionIdMap.put(priceParamVo.getProductCode(), priceParamVo.getFactionId());
			priceParam.add(map);
		}
 		
 		List<Map<String,String>> priceResult = snCommonConvertApi.queryGoodsPrice(priceParam, addrMap.get("cityId"));
 		if(Lang.isEmpty(priceResult)){
 			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
 			handlerRespVo.setMessage("第三方接口调用失败：queryGoodsPrice 接口返回为空");
 			handlerRespVo.setErrorCode(3);
 			return handlerRespVo;
 		}
 		for (Map<String,String> map : priceResult) {
 			FashionPriceVo fashionPriceVo = new FashionPriceVo();
 			fashionPriceVo.setProductCode(map.get("skuId"));
 			fashionPriceVo.setFashionId(fashionIdMap.get(map.get("skuId")));
 			//设置打折率
 			if(Lang.isEmpty(map.get("discountRate"))){
 				fashionPriceVo.setDiscountRate(BigDecimal.ONE);
 			}else{
 				fashionPriceVo.setDiscountRate(new BigDecimal(map.get("discountRate")));
 			}
 			// Market price comes from snPrice while cost and sale price both come from price.
 			// Empty values become zero, and non-numeric text would make the BigDecimal constructor
 			// throw.
 			fashionPriceVo.setMarketPrice(new BigDecimal(Lang.isEmpty(map.get("snPrice"))? "0" :map.get("snPrice")));
 			fashionPriceVo.setCostPrice(new BigDecimal(Lang.isEmpty(map.get("price"))? "0" :map.get("price")));
 			fashionPriceVo.setSalePrice(new BigDecimal(Lang.isEmpty(map.get("price"))? "0" :map.get("price")));
 			resPriceVoList.add(fashionPriceVo);
 		}
 		
		return handlerRespVo;
	}
	
	/**
	 * 获取销售价与市场价之间的比率范围 用于控制商品价格比浮动范围
	 * @return BigDecimal 价格为空时返回1
	 */
	@Override
	public BigDecimal getSalesPriceRateRangeVal(FashionPricesRequestVo requet) {
		// Returns the cost-to-market ratio, truncated to two decimals and capped at 1. For
		// example, cost 85 and market 100 give 0.85, cost 1 and market 3 give 0.33, and cost 120
		// and market 100 give 1.
		if(Lang.isEmpty(requet.getCostPrice()) || Lang.isEmpty(requet.getMarkePrice())) return BigDecimal.ONE;

		// compareTo below 1 means zero or negative, so a non-positive price returns zero rather
		// than 1.
		if(requet.getCostPrice().compareTo(BigDecimal.ZERO) < 1 || requet.getMarkePrice().compareTo(BigDecimal.ZERO) < 1)
			return BigDecimal.ZERO;
		
		BigDecimal rate = requet.getCostPrice().divide(requet.getMarkePrice(),2,BigDecimal.ROUND_DOWN);
		
		return rate.compareTo(BigDecimal.ONE) > 0 ? BigDecimal.ONE : rate;
	}


	/**
	 * 获取商品物流信息
	 * @param requet
	 * @return
	 */
	@Override
	public HandlerRespVo<ShippLogistResVo> getOrderLogist(ShippLogistRequestVo requet) {
		HandlerRespVo<ShippLogistResVo> handlerRespVo = new HandlerRespVo<ShippLogistResVo>();
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		
		OrderLogistGetRequest request = new OrderLogistGetRequest();
				
		request.setOrderId(requet.getOrderNo());	//订单号
		request.setOrderItemId(requet.getOrderLineNo());    //子订单ID
		request.setSkuId(requet.getProductCode());          //子订单商品编码
		
		
		
		// Queries one order line's logistics by order number, line id and SKU code.
		String respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(request)
				, "snShippingService","getOrderLogist",request.getClass());
		OrderLogistGetResponse response = JSON.parseObject(respJson, OrderLogistGetResponse.class);
		
		// An empty reply is answered like a supplier error.
		if(response == null || response.getSnerror() != null){
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setMessage(response == null ? "TRD_API_HAS_NOT_RESPONSE" : response.getSnerror().getErrorMsg());
			handlerRespVo.setErrorCode(1);
			return handlerRespVo;
		}
		
		// Copies each status entry's state and time, and the line's ids and times, into the
		// result.
		OrderLogistGetResponse.GetOrderLogist getOrderLogist =  response.getSnbody().getGetOrderLogist();
		List<OrderLogistGetResponse.OrderLogisticStatus> statusList =  getOrderLogist.getOrderLogisticStatus();
		List<OrderLogisticStatusVo> orderLogisticStatusVos = new ArrayList<OrderLogisticStatusVo>();
		for(OrderLogistGetResponse.OrderLogisticStatus orderLogisticStatus : statusList){
			OrderLogisticStatusVo vo = new OrderLogisticStatusVo();
			vo.setOperateState(orderLogisticStatus.getOperateState());
			vo.setOperateTime(orderLogisticStatus.getOperateTime());
			orderLogisticStatusVos.add(vo);
 		}
		
		ShippLogistResVo shippLogistResVo = new ShippLogistResVo();
		shippLogistResVo.setOrderLogisticStatusVoList(orderLogisticStatusVos);
		shippLogistResVo.setOrderLineId(getOrderLogist.getOrderItemId());
		shippLogistResVo.setOrderThirdId(getOrderLogist.getOrderId());
		shippLogistResVo.setReceiveTime(getOrderLogist.getReceiveTime());
		shippLogistResVo.setShippingTime(getOrderLogist.getShippingTime());
		shippLogistResVo.setProductCode(getOrderLogist.getSkuId());
		handlerRespVo.setData(shippLogistResVo);
		return handlerRespVo;
	}

	/**
	 * 安装验收时效
	 * 体验服务（安维，安装，融合等等）
	 */
	@Override
	public HandlerRespVo<List<ShipTimeResVo>> getShipTime(FashionStatusRequetVo requet) {
		// The address is converted before addrDetail is checked, but the result is used only once
		// the detail is present.
		Map<String,String> addrMap = this.transToNationAddress(requet.getProvinceCode(), requet.getCityCode(), requet.getCountyCode(), requet.getTownCode());
		HandlerRespVo<List<ShipTimeResVo>> handlerRespVo = new HandlerRespVo<List<ShipTimeResVo>>();
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		
		if(Lang.isEmpty(requet.getAddrDetail())){
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setErrorCode(1);
			handlerRespVo.setMessage("详细地址为空");
			return handlerRespVo;
		}
		// This error does not return early; it falls through to the final return with no data.
		if(Lang.isEmpty(addrMap)){
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setErrorCode(1);
			handlerRespVo.setMessage("该店铺不支持当前配送地址");
		}else{
			ShipTimeGetRequest request = new ShipTimeGetRequest();
			request.setCityId(addrMap.get("cityId"));
			request.setAddrDetail(requet.getAddrDetail());
			request.setTownId(addrMap.get("townId"));
			request.setDistrictId(addrMap.get("countyId"));
			// Unlike the freight query, only SKU ids are sent here, without counts.
			List<ShipTimeGetRequest.SkuIds> skuIdses = new ArrayList<ShipTimeGetRequest.SkuIds>();
			List<FashionNumsVo> fashionNumsVos = requet.getFashionNums();
			for (FashionNumsVo fashionNumsVo : fashionNumsVos) {
				ShipTimeGetRequest.SkuIds skuIds = new ShipTimeGetRequest.SkuIds();
				skuIds.setSkuId(fashionNumsVo.getProductCode());
				skuIdses.add(skuIds);
			}
			request.setSkuIds(skuIdses);
			
			String respJson = snCommonConvertApi.getShipTime(JSON.toJSONString(request));
			
			// An empty reply leaves a success status with no data list.
			if(!Lang.isEmpty(respJson)){
				ShipTimeGetResponse response = JSON.parseObject(respJson, ShipTimeGetResponse.class);
				if(response.getSnerror() != null){
					handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
					handlerRespVo.setErrorCode(1);
					handlerRespVo.setMessage(response.getSnerror().getErrorMsg());
					return handlerRespVo;
				}
				List<ShipTimeGetResponse.ResultInfo> resultInfos = response.getSnbody().getGetShipTime().getResultInfo();
				List<ShipTimeResVo> returnList = new ArrayList<ShipTimeResVo>();
				for(ShipTimeGetResponse.ResultInfo resultInfo : resultInfos){
					ShipTimeResVo vo = new ShipTimeResVo();
					vo.setDeliveryToVillageFlag(resultInfo.getDeliveryToVillageFlag());
					vo.setInstallType(resultInfo.getInstallType());
					vo.setIsDelivery(resultInfo.getIsDelivery());
					vo.setProductCode(resultInfo.getSkuId());
					vo.setSrvCmmdtyCode(resultInfo.getSrvCmmdtyCode());
					vo.setSupplierTel(resultInfo.getSupplierTel());
					returnList.add(vo);
				}
				handlerRespVo.setData(returnList);
			}
		}
		
		return handlerRespVo;
	
	}


	/**
	 * 工厂生产确认
	 * @return
	 */
	@Override
	public HandlerRespVo<Map<String,Object>> facProductConfirm(FacProductConfirmRequestVo requst) {
		// Sends the factory confirm time per SKU for one supplier order. Data holds apiIsSuccess
		// "Y" only when the supplier's flag equals "Y" ignoring case; otherwise it holds "N".
		HandlerRespVo<Map<String,Object>> handlerRespVo= new HandlerRespVo<Map<String,Object>>();
		handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_SUCCESS);
		handlerRespVo.setErrorCode(0);
		FacProductConfirmRequest request = new FacProductConfirmRequest();
		request.setOrderId(requst.getOrderThirdNo());
		
		List<FacProductConfirmRequest.SkuConfirmList> skuConfirmList = new ArrayList<FacProductConfirmRequest.SkuConfirmList>();
		List<FacProductConfirmVo> facProductConfirmVos = requst.getFacProductConfirmVos();
		for (FacProductConfirmVo facProductConfirmVo : facProductConfirmVos) {
			FacProductConfirmRequest.SkuConfirmList skuConfirm = new FacProductConfirmRequest.SkuConfirmList();
			skuConfirm.setConfirmTime(facProductConfirmVo.getConfirmTime());	
			skuConfirm.setSkuId(facProductConfirmVo.getProductCode());
			skuConfirmList.add(skuConfirm);
		}
		request.setSkuConfirmList(skuConfirmList);
		
		String respJson = snCommonConvertApi.commonJsonInvoke(JSON.toJSONString(request)
				, "snShippingService","confirmFacProduct",request.getClass());
		FacProductConfirmResponse response = JSON.parseObject(respJson, FacProductConfirmResponse.class);
		
		// A null parse result gives the fixed message TRD_API_HAS_NOT_RESPONSE, while a supplier
		// error passes its own message through.
		if(response == null || response.getSnerror() != null){
			handlerRespVo.setStatus(HandlerRespVo.RESPONSE_STATUS_ERROR);
			handlerRespVo.setErrorCode(1);
			handlerRespVo.setMessage(response == null ? "TRD_API_HAS_NOT_RESPONSE" : response.getSnerror().getErrorMsg());
			return handlerRespVo;
		}
		Map<String,Object> returnMap = new HashMap<String, Object>();
		returnMap.put("apiIsSuccess", "N");
		if("Y".equalsIgnoreCase(response.getSnbody().getConfirmFacProduct().getApiIsSuccess())){
			returnMap.put("apiIsSuccess", "Y");
		}
		handlerRespVo.setData(returnMap);
		return handlerRespVo;
	}
	

	/**
	 * 校验下单拦截配置，配置不通过则抛出自定义异常
	 */
	private void checkOrderWanner() throws SupplierTakeOrderFalidException{
		// An empty config value never blocks an order. A non-empty value blocks it only when
		// TrdOrderHandlerUtils rejects it, and the rejection is thrown as a TAKE_ORDER_INTERCEPTED
		// exception.
		String snOrderWarnStr = systemConfigApi.getConfigValue("COMMON", "SUNINGORDERCONFIGWARN", "SUNINGORDERCONSTANTWARN", true, true);
		if(!Lang.isEmpty(snOrderWarnStr) && !TrdOrderHandlerUtils.checkOrderWannerConfigJson(snOrderWarnStr))
			throw new SupplierTakeOrderFalidException("下单拦截已配置",SupplierTakeOrderFalidException.ERROR_CODES.TAKE_ORDER_INTERCEPTED);
	}
	
	
	/**
	 * 根據數據庫參數配置生成苏宁下单常量
	 */
	@SuppressWarnings("unused")
	private void gennerSuningOrderConstant(OrderAddRequest request){
		// The config value is read as JSON. A key absent from it sets that request field to null
		// rather than to its default.
		String suningOrderConstantStr = systemConfigApi.getConfigValue("COMMON", "SUNINGORDERCONFIG", "SUNINGORDERCONSTANT", true, true);
		//获取数据库保存的常量
		if(!Lang.isEmpty(suningOrderConstantStr) ){
			try{
				JSONObject obj = JSON.parseObject(suningOrderConstantStr);
				String invoiceContent = (String) obj.get("invoiceContent");
				String invoiceType = (String) obj.get("invoiceType");
				String invoiceState = (String) obj.get("invoiceState");
				String invoiceName = (String) obj.get("invoiceName");
				String orderType = (String)obj.get("orderType");
				String paymentType = (String)obj.get("paymentType");
				
				request.setInvoiceContent(invoiceContent); 	
				request.setInvoiceType(invoiceType);
				request.setInvoiceState(invoiceState);
				request.setInvoiceTitle(invoiceName);
				request.setOrderType(orderType);
				request.setPayment(paymentType);
			}catch(Exception e){
				log.info("数据库保存的参数信息是错误的，请修改");
				e.printStackTrace();
				this.defaultGennerSuningOrderConstant(request);
			}
		}else{
			this.defaultGennerSuningOrderConstant(request);
		}
	}
	
	
	//默认苏宁下单常量配置
	private void defaultGennerSuningOrderConstant(OrderAddRequest request){
		// Fixed values applied when no usable config exists. Invoice type 6 and order type 1 are
		// chosen from the options listed inline.
		request.setInvoiceContent("1"); 	
		request.setInvoiceType("6");		//发票类型,1:普通发票,6: 增值税发票,11: 电子发票
		request.setInvoiceState("1");		//发票联数
		request.setInvoiceTitle("示例单位"); //发票抬头
		request.setOrderType("1");			//订单类型，0为普通订单，1为普通预约订单
		request.setPayment("09");
	}

	/**
	 * 将收货地址转换成苏宁地址码
	 */
	public AddressVo findSnAddressId(OrderReceiver receiver) {
		// Feeds the receiver's four codes through transAreaCodeMap. It returns null when
		// conversion fails, or when province, city and town all come back empty.
		AddressVo addressVo = new AddressVo();
		
		//地址信息转换
		Map<Integer,String> areaCodeMap = new HashMap<Integer,String>();
		areaCodeMap.put(AddressCommonApi.AddressLevel.PROVINCE.getValue(), receiver.getProvinceCode());
		areaCodeMap.put(AddressCommonApi.AddressLevel.CITY.getValue(), receiver.getCityCode());
		areaCodeMap.put(AddressCommonApi.AddressLevel.AREA.getValue(), receiver.getAreaCode());
		areaCodeMap.put(AddressCommonApi.AddressLevel.TOWN.getValue(), receiver.getTownCode());
		Map<Integer,String> apiAddrRs = this.transAreaCodeMap(areaCodeMap);
		if(apiAddrRs == null)
			return null;

		
		String snProvince = apiAddrRs.get(AddressCommonApi.AddressLevel.PROVINCE.getValue());
		String snCity = apiAddrRs.get(AddressCommonApi.AddressLevel.CITY.getValue());
		String snTown = apiAddrRs.get(AddressCommonApi.AddressLevel.TOWN.getValue());
		
		//当苏宁省、市、乡镇地址均为空时，直接返回null
		if(Lang.isEmpty(snProvince) && Lang.isEmpty(snCity) && Lang.isEmpty(snTown))
			return null;
		// The town id is copied only when the receiver supplied a town code, so an unmapped town
		// stays unset.
		if(!Lang.isEmpty(receiver.getTownCode()))
			addressVo.setTownId(snTown);
		
		addressVo.setProvinceId(snProvince);
		addressVo.setCityId(snCity);
		addressVo.setAreaId(apiAddrRs.get(AddressCommonApi.AddressLevel.AREA.getValue()));
		
		// Converted values can be "" rather than null. This check therefore catches only keys
		// absent from the conversion, such as provinceId and cityId both missing when only county
		// and town codes were given.
		if(snProvince==null && snCity==null)
			return null;
		
		return addressVo;
	}
	

	
	
	/**
	 * 苏宁生成订单中的SKU信息
	 * @param orderRequst 下单请求信息
	 * @param snPriceLinks 苏宁链接ID信息
	 */
	private List<OrderAddRequest.Sku> genSkuReqList(OrderRequst orderRequst,List<Map> snPriceLinks){
		// An order item is dropped from the list when it lacks a sale price or count, has no price
		// link matching its productId, or that link has a null price. The remaining items keep
		// their request order.
		List<OrderAddRequest.Sku> retList = new ArrayList<OrderAddRequest.Sku>();
		for(OrderItemVo orderItem : orderRequst.getOrderItems()){
			OrderAddRequest.Sku returnSku = new OrderAddRequest.Sku();
			returnSku.setSkuId(orderItem.getSku());
			if(!Lang.isEmpty(orderItem.getSalePrice()) && !Lang.isEmpty(orderItem.getCount())){
				returnSku.setNum(orderItem.getCount().toString());
				Map snPriceLink = Lang.findInBeanList(snPriceLinks, "productId", orderItem.getProductId());
				if(snPriceLink != null){
					BigDecimal snPrice = (BigDecimal)snPriceLink.get("price");
					
					if(snPrice != null){
						// The linked price, not the item's sale price, is sent. It is rounded
						// half-up to two places, so 12.345 becomes "12.35".
						returnSku.setUnitPrice(snPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
						retList.add(returnSku);
					}
				}
			}
		}
		return retList;
	}
	
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// Spring calls this once while wiring the bean, storing the context for later use.
		this.applicationContext = applicationContext;
	}

}
