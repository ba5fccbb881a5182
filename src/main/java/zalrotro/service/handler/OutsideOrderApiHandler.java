package zalrotro.service.handler;

import java.util.List;

import zalrotro.vo.BackOrderResp;
import zalrotro.vo.CancelOrderResp;
import zalrotro.vo.ConfirmOrderResp;
import zalrotro.vo.TakeOrderResp;
import zalrotro.vo.order.OrderMainDto;
import zalrotro.vo.order.TrdOrderResp;

/**
 * 外部订单信息接口的处理
 */
public interface OutsideOrderApiHandler {

    /**
     * 取消订单
     * @param trdOrderNo
     * @param storeCode
     */
    CancelOrderResp cancelOrder(String trdOrderNo,String storeCode);
    /**
     * 提交订单
     * @param orderMain
     */
    TakeOrderResp takeOrder(OrderMainDto orderMain);

    /**
     * 确认订单
     * @param orderId
     * @param storeCode
     */
    ConfirmOrderResp confirmOrder(String orderId,String storeCode);

    /**
     * 退货单申请
     * @param orderMain
     * @param skuIds
     */
     BackOrderResp backOrder(OrderMainDto orderMain, List<String> skuIds);

    /**
     * 查询第三方订单的 trdNo
     * @param orderId 交易平台的订单号
     * @return
     */
     String queryTrdOrderNo(String orderId);

    /**
     * 查询外部继承订单
     * @param trdOrderNo
     * @return
     */
     TrdOrderResp queryOrder(String trdOrderNo);

}
