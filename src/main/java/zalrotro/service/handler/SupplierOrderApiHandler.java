package zalrotro.service.handler;

import java.util.List;

import zalrotro.exceptions.OrderCancelException;
import zalrotro.exceptions.SupplierInterfaceInvokeException;
import zalrotro.exceptions.SupplierOrderComfirmFalidException;
import zalrotro.exceptions.SupplierTakeOrderFalidException;
import zalrotro.vo.BackOrderResp;
import zalrotro.vo.OrderShippingPackageVo;
import zalrotro.vo.order.TrdOrder;
import zalrotro.vo.order.TrdOrderKey;
import zalrotro.vo.orderrequest.OrderRequst;

/**
 * 外部订单信息接口的处理
 */
public interface SupplierOrderApiHandler {

    /**
     * 查询第三方订单的 trdNo
     *
     * @param trdOrderKey
     * @return
     * @throws SupplierInterfaceInvokeException
     */
    String queryTrdOrderNo(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException;

    /**
     * 提交订单
     *
     * @param orderMain
     * @throws SupplierInterfaceInvokeException
     * @throws SupplierTakeOrderFalidException
     */
    TrdOrder takeOrder(OrderRequst orderMain) throws SupplierInterfaceInvokeException, SupplierTakeOrderFalidException;

    /**
     * 确认订单
     *
     * @param orderMain
     * @throws SupplierInterfaceInvokeException
     * @throws SupplierOrderComfirmFalidException
     */
    void confirmOrder(OrderRequst orderMain) throws SupplierInterfaceInvokeException, SupplierOrderComfirmFalidException;

    /**
     * 退货单申请
     *
     * @param orderMain
     * @param skuIds
     * @throws SupplierInterfaceInvokeException
     */
    BackOrderResp backOrder(OrderRequst orderMain, List<String> skuIds) throws SupplierInterfaceInvokeException;


    /**
     * 查询外部继承订单
     *
     * @param trdOrderKey
     * @return
     */
    TrdOrder getDetail(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException;


    /**
     * 取消订单
     * @param trdOrderKey
     * @throws SupplierInterfaceInvokeException
     * @throws OrderCancelException
     */
    Boolean cancelOrder(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException, OrderCancelException;

    /**
     * 物流信息
     *
     * @param ordeId
     * @return
     */
    List<OrderShippingPackageVo> getShipingTrace(String ordeId) throws SupplierInterfaceInvokeException;


    /**
     * 根据第三方订单号查询第三方订单状态
     *
     * @param orderId
     * @return
     */
    String getOrderStatus(String orderId)    throws SupplierInterfaceInvokeException;

    /**
     * 物流信息
     *
     * @param ordeId
     * @return
     */

    public List<OrderShippingPackageVo> getCTShipingTrace(String ordeId) throws SupplierInterfaceInvokeException;



}
