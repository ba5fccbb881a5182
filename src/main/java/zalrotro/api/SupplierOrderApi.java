/*
 * Contract for a supplier's order lifecycle: take an order, confirm it, cancel it, back-order
 * SKUs, read the details and look up the third-party order number. Failures are checked
 * exceptions, not a wrapped status. Every method may throw SupplierInterfaceInvokeException when
 * the supplier call itself fails. Cancel, take and confirm also declare an exception of their own
 * for a refused operation.
 */
package zalrotro.api;

import java.util.List;

import zalrotro.exceptions.OrderCancelException;
import zalrotro.exceptions.SupplierInterfaceInvokeException;
import zalrotro.exceptions.SupplierOrderComfirmFalidException;
import zalrotro.exceptions.SupplierTakeOrderFalidException;
import zalrotro.vo.BackOrderResp;
import zalrotro.vo.order.TrdOrder;
import zalrotro.vo.order.TrdOrderKey;
import zalrotro.vo.orderrequest.OrderRequst;

/**
 * 供应商订单接口
 */
public interface SupplierOrderApi {

    Boolean cancelOrder(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException, OrderCancelException;

    TrdOrder takeOrder(OrderRequst orderMain) throws SupplierInterfaceInvokeException, SupplierTakeOrderFalidException;

    void confirmOrder(OrderRequst orderMain) throws SupplierInterfaceInvokeException, SupplierOrderComfirmFalidException;

    BackOrderResp backOrder(OrderRequst orderMain, List<String> skuIds) throws SupplierInterfaceInvokeException;

    TrdOrder getDetail(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException;

    String queryTrdOrderNo(TrdOrderKey trdOrderKey) throws SupplierInterfaceInvokeException;
}
