package zalrotro.service.handler;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import member.api.AddressCommonApi;

import zalrotro.vo.FacProductConfirmRequestVo;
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
import zalrotro.vo.ShipTimeResVo;
import zalrotro.vo.ShippLogistRequestVo;
import zalrotro.vo.ShippLogistResVo;
import zalrotro.vo.ShippingFeeRequetVo;

/**
 * Per-store-type handler for external merchant calls, obtained through
 * ZalroTroHandlerFactory.getZalroTroHandlerByStoreType. Most methods wrap their result in
 * HandlerRespVo, so callers check that wrapper and do not expect exceptions.
 */
public interface ZalroTroHandler {

    /*=======================================外部商家接口================================*/
    /*==================商品成本库存配送相关接口=============*/
    /**
     * 获取商品库存状态
     * @param fashionStatusRequest
     * @return
     */
    HandlerRespVo<List<FashionStockStateVo>> queryFashionStockState(FashionStatusRequetVo fashionStatusRequest);

    /**
     * 获取商品价格
     * @param fashionPriceRequestVo
     * @return
     */
    HandlerRespVo<List<FashionPriceVo>> queryFashionPrice(FashionPriceRequestVo fashionPriceRequestVo);

    /**
     * 计算配送费用
     * @param shippingfeeReq
     * @return
     */
    HandlerRespVo<Map<String, Object>> queryShippingFee(ShippingFeeRequetVo shippingfeeReq);

    /**
     * 转换指定级别的省市县乡/国家地址编码
     * @param areaCode
     * @param addrLevelEnum
     * @return
     */
    Object transAreaCode(String areaCode, AddressCommonApi.AddressLevel addrLevelEnum);


    /**
     * 转换省市县乡/国家的地址编码
     * @param addrMap
     * @return
     */
    Map<Integer, String> transAreaCodeMap(Map<Integer, String> addrMap);

    /**
     * 将略缩值转换为范围值
     * @param pricesRequestVo
     * @return
     */
    BigDecimal getSalesPriceRateRangeVal(FashionPricesRequestVo pricesRequestVo);

    /*=======================================物流相关接口================================*/
    /**
     * 获取外部商家订单的物流信息
     * @param orderLogistReqVo
     * @return
     */
    HandlerRespVo<ShippLogistResVo> getOrderLogist(ShippLogistRequestVo orderLogistReqVo);

    /**
     * 确认线下发货
     * @param productConfirmRequestVo
     * @return
     */
    HandlerRespVo<Map<String, Object>> facProductConfirm(FacProductConfirmRequestVo productConfirmRequestVo);

    /**
     * 获取外部商家商品的发货周期
     * @param shipTimerequestVo
     * @return
     */
    HandlerRespVo<List<ShipTimeResVo>> getShipTime(FashionStatusRequetVo shipTimerequestVo);

    /**
     * 物流信息
     * @param ordeId
     * @return
     */
    HandlerRespVo<List<OrderShippingPackageVo>> getShipingTrace(String ordeId);

    /**
     * 根据第三方订单号查询第三方订单状态
     *
     * @param orderId
     * @return
     */
    HandlerRespVo<String> getOrderStatus(String orderId);


    /*======================外部商家查询订单状态======================*/
    /**
     * 根据第三方订单号查询第三方订单状态
     *
     * @param orderId
     * @param storeId
     * @return
     */
    HandlerRespVo<String> getTrdOrderStatus(String orderId, String storeId);

    /**
     * 物流信息
     * @param ordeId
     * @return
     */
    HandlerRespVo<List<OrderShippingPackageVo>> getCTShipingTrace(String ordeId);

    /**
     * 商品预占库存
     * */
    public HandlerRespVo<ReserveVo> createReservation(ReserveOrderVo reserveOrder,String code);
    /**
     * 取消商品预占库存
     * */
    public HandlerRespVo<Boolean> delReservation(ReserveOrderIdVo reserveOrderIdVo,String code);
}
