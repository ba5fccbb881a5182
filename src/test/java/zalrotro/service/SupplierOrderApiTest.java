/*
 * Drives SupplierOrderApi, autowired from the context that ServiceTestSupport sets up, against the
 * stub server. After each call it reads the order the Suning stub kept, through
 * stubServer.getSuning(), to check what was sent. Requests come from orderRequest, which fills in
 * a Suning store, one item and a receiver, with a fresh order number per call. The stub server and
 * its system config live for the whole JVM, so tests that change a config value restore it in a
 * finally block. SNO-9001 is an order the stub already holds; no test here takes it.
 */
package zalrotro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import zalrotro.api.SupplierOrderApi;
import zalrotro.exceptions.OrderCancelException;
import zalrotro.exceptions.SupplierInterfaceInvokeException;
import zalrotro.exceptions.SupplierOrderComfirmFalidException;
import zalrotro.exceptions.SupplierTakeOrderFalidException;
import zalrotro.service.handler.SupplierOrderApiHandler;
import zalrotro.service.utils.ZalroTroFactoryUtil;
import zalrotro.utils.Constants;
import zalrotro.vo.BackOrderResp;
import zalrotro.vo.HandlerKey;
import zalrotro.vo.OrderShippingPackageVo;
import zalrotro.vo.order.TrdOrder;
import zalrotro.vo.order.TrdOrderKey;
import zalrotro.vo.orderrequest.OrderItemVo;
import zalrotro.vo.orderrequest.OrderReceiver;
import zalrotro.vo.orderrequest.OrderRequst;

/**
 * The Suning order flow through SupplierOrderApiImpl, against the gateway stand-in's order state.
 */
public class SupplierOrderApiTest extends ServiceTestSupport {

    /**
     * Group, type and key of the system config entry that switches order interception;
     * takeOrderErrors sets it and then clears it to null.
     */
    private static final String WARN_GROUP = "COMMON";
    private static final String WARN_TYPE = "SUNINGORDERCONFIGWARN";
    private static final String WARN_KEY = "SUNINGORDERCONSTANTWARN";

    @Autowired
    SupplierOrderApi supplierOrderApi;

    /**
     * Gives direct access to the Suning handler behind the API, used in
     * handlerTraceAndStatusForATakenOrder.
     */
    @Autowired
    ZalroTroFactoryUtil zalroTroFactoryUtil;

    /**
     * One SKU gives one child order, numbered as the parent plus "-1". Prices are the gateway's 85
     * per unit, not the request's 99.00 sale price, so the child total is 2 x 85 = 170. compareTo
     * is used where the scale may differ, but the parent total is checked with equals, so it must
     * be exactly 178.00 with scale 2.
     */
    @Test
    public void takeOrderCreatesTheGatewayOrder() throws Exception {
        TrdOrder order = supplierOrderApi.takeOrder(orderRequest("T32010201", "SN-1001", 2));
        assertEquals(1, order.getCorders().size());
        TrdOrder child = order.getCorders().get(0);
        assertEquals(order.getTrdOrderNo() + "-1", child.getTrdOrderNo());
        assertEquals(0, new BigDecimal("170").compareTo(child.getOrderPrice()));
        assertEquals(0, new BigDecimal("85").compareTo(child.getSku().get(0).getPrice()));
        assertEquals(Integer.valueOf(2), child.getSku().get(0).getNum());
        // the gateway's amount: 2 x 85.00 plus the 8.00 service fee
        assertEquals(new BigDecimal("178.00"), order.getOrderPrice());
        assertEquals(Integer.valueOf(1), order.getFinalStatus());

        JSONObject kept = stubServer.getSuning().getOrder(order.getTrdOrderNo());
        // invoice constants from system config, not the built-in defaults
        assertEquals("11", kept.getString("invoiceType"));
        assertEquals("示例单位", kept.getString("invoiceTitle"));

        // without the config the built-in defaults are sent
        String constants = stubServer.getSystemConfig().getConfigValue("COMMON", "SUNINGORDERCONFIG", "SUNINGORDERCONSTANT", true, true);
        stubServer.getSystemConfig().setConfigValue("COMMON", "SUNINGORDERCONFIG", "SUNINGORDERCONSTANT", null);
        try {
            TrdOrder plain = supplierOrderApi.takeOrder(orderRequest("T32010201", "SN-1001", 1));
            assertEquals("6", stubServer.getSuning().getOrder(plain.getTrdOrderNo()).getString("invoiceType"));
        } finally {
            stubServer.getSystemConfig().setConfigValue("COMMON", "SUNINGORDERCONFIG", "SUNINGORDERCONSTANT", constants);
        }
    }

    /**
     * Two SKUs of one product: the second item gets the first item's productId, and the receiver
     * moves to another province, city and area with no town code. Each child is matched to its
     * price by SKU, 85 for SN-1001 and 120 otherwise.
     */
    @Test
    public void takeOrderPricesEachSkuOfOneProduct() throws Exception {
        OrderRequst request = orderRequest(null, "SN-1001", 1);
        request.getOrderReceiver().setProvinceCode("P11");
        request.getOrderReceiver().setCityCode("C1101");
        request.getOrderReceiver().setAreaCode("A110101");
        OrderItemVo otherSku = orderRequest(null, "SN-1002", 1).getOrderItems().get(0);
        otherSku.setProductId("P-SN-1001");
        request.setOrderItems(Arrays.asList(request.getOrderItems().get(0), otherSku));
        TrdOrder order = supplierOrderApi.takeOrder(request);
        for (TrdOrder child : order.getCorders()) {
            BigDecimal price = new BigDecimal("SN-1001".equals(child.getSku().get(0).getSkuId()) ? "85" : "120");
            assertEquals(0, price.compareTo(child.getOrderPrice()));
        }
        // 85.00 + 120.00 plus the 8.00 service fee
        assertEquals(new BigDecimal("213.00"), order.getOrderPrice());
    }

    @Test
    public void takeOrderErrors() throws Exception {
        // Only the province code is left, so the receiver address cannot be translated.
        OrderRequst provinceOnly = orderRequest(null, "SN-1001", 1);
        provinceOnly.getOrderReceiver().setCityCode(null);
        provinceOnly.getOrderReceiver().setAreaCode(null);
        assertTakeRefused(provinceOnly, SupplierTakeOrderFalidException.ERROR_CODES.ADDRESS_TRANS_ERROR);

        // An intercept flag with no time window refuses the order.
        stubServer.getSystemConfig().setConfigValue(WARN_GROUP, WARN_TYPE, WARN_KEY, "{\"intercept\":\"Y\"}");
        try {
            assertTakeRefused(orderRequest("T32010201", "SN-1001", 1), SupplierTakeOrderFalidException.ERROR_CODES.TAKE_ORDER_INTERCEPTED);
            // an intercept window that has ended lets orders through
            stubServer.getSystemConfig().setConfigValue(WARN_GROUP, WARN_TYPE, WARN_KEY,
                    "{\"intercept\":\"Y\",\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2020-01-02 00:00:00\"}");
            supplierOrderApi.takeOrder(orderRequest("T32010201", "SN-1001", 1));
        } finally {
            stubServer.getSystemConfig().setConfigValue(WARN_GROUP, WARN_TYPE, WARN_KEY, null);
        }

        // SN-1002 has no stock in Nanjing: the gateway refuses and its message is passed on
        assertTakeRefused(orderRequest("T32010201", "SN-1002", 1), SupplierTakeOrderFalidException.ERROR_CODES.SUPPLIER_CUSTOM_ERROR);
    }

    @Test
    public void confirmedOrderCannotBeCancelledButCanBeReturned() throws Exception {
        OrderRequst request = orderRequest("T32010201", "SN-1001", 1);
        TrdOrder order = supplierOrderApi.takeOrder(request);
        // Later calls look up the gateway order by this number, so the request must carry the
        // number that takeOrder returned.
        request.setThirdOrderNo(order.getTrdOrderNo());

        // Before confirmation, a return is answered with an ERROR status and a message instead of
        // an exception.
        BackOrderResp early = supplierOrderApi.backOrder(request, Arrays.asList("SN-1001"));
        assertEquals(Constants.ResponseStatus.ERROR, early.getStatus());
        assertTrue(early.getMessage().length() > 0);

        supplierOrderApi.confirmOrder(request);
        assertEquals("2", stubServer.getSuning().getOrder(order.getTrdOrderNo()).getString("status"));
        try {
            supplierOrderApi.confirmOrder(request);
            fail("order confirmed twice");
        } catch (SupplierOrderComfirmFalidException e) {
            assertEquals(SupplierOrderComfirmFalidException.ERROR_CODES.ALREADY_COMFIRMED_ORDER, e.getErrorCode());
        }
        try {
            supplierOrderApi.cancelOrder(key(order.getTrdOrderNo()));
            fail("confirmed order cancelled");
        } catch (OrderCancelException e) {
            assertEquals(OrderCancelException.ERROR_CODES.TRD_ORDER_COMFIRMED, e.getErrorCode());
        }

        // Only SN-1001 was ordered, so of the two SKUs named, one detail comes back; a successful
        // return leaves the status null.
        BackOrderResp back = supplierOrderApi.backOrder(request, Arrays.asList("SN-1001", "SN-1002"));
        assertNull(back.getStatus());
        assertEquals(1, back.getBackOrderDetails().size());
        assertEquals("SN-1001", back.getBackOrderDetails().get(0).getSkuId());
    }

    /**
     * Cancelling a taken order returns true and moves the gateway status to "5". An unknown number
     * fails with API_ERROR, and a store code with no handler fails with
     * SupplierInterfaceInvokeException.
     */
    @Test
    public void cancelOrder() throws Exception {
        TrdOrder order = supplierOrderApi.takeOrder(orderRequest("T32010201", "SN-1001", 1));
        assertTrue(supplierOrderApi.cancelOrder(key(order.getTrdOrderNo())));
        assertEquals("5", stubServer.getSuning().getOrder(order.getTrdOrderNo()).getString("status"));
        try {
            supplierOrderApi.cancelOrder(key("SNO-NO-SUCH"));
            fail("unknown order cancelled");
        } catch (OrderCancelException e) {
            assertEquals(OrderCancelException.ERROR_CODES.API_ERROR, e.getErrorCode());
        }
        TrdOrderKey noExtStore = key(order.getTrdOrderNo());
        noExtStore.setStoreCode("NO-EXT-SHOP");
        try {
            supplierOrderApi.cancelOrder(noExtStore);
            fail("cancelled through a store without handler");
        } catch (SupplierInterfaceInvokeException e) {
            assertEquals("Handler Not Found!", e.getMessage());
        }
    }

    /**
     * Detail price and parent number come from the stub's SNO-9001, while an unknown number gives
     * null from queryTrdOrderNo instead of an exception.
     */
    @Test
    public void detailAndTrdOrderNoComeFromTheCartOrder() throws Exception {
        TrdOrder detail = supplierOrderApi.getDetail(key("SNO-9001"));
        assertEquals(0, new BigDecimal("93").compareTo(detail.getOrderPrice()));
        assertEquals("SNO-9001", detail.getPOrderNo());
        assertEquals("SNO-9001", supplierOrderApi.queryTrdOrderNo(key("SNO-9001")));
        assertNull(supplierOrderApi.queryTrdOrderNo(key("SNO-NO-SUCH")));
    }

    /**
     * Looks up the Suning order handler by store type, store code, product type and interface
     * name, then checks it directly. A just-taken order has status "1" and no traces. SNO-9001 has
     * status "2", one package with receiptsFlag set and two track entries. An empty order number
     * throws.
     */
    @Test
    public void handlerTraceAndStatusForATakenOrder() throws Exception {
        HandlerKey handlerKey = new HandlerKey();
        handlerKey.setStoreType("1");
        handlerKey.setStoreCode("SUNING");
        handlerKey.setProductType("ALL");
        handlerKey.setInterfaceName(Constants.HandlerInterfaceNames.SUPPLIER_ORDER_API_HANDLER.toString());
        SupplierOrderApiHandler handler = zalroTroFactoryUtil.getFactory().getZalroTroHandler(handlerKey, SupplierOrderApiHandler.class);

        TrdOrder order = supplierOrderApi.takeOrder(orderRequest("T32010201", "SN-1001", 1));
        assertEquals("1", handler.getOrderStatus(order.getTrdOrderNo()));
        assertTrue(handler.getShipingTrace(order.getTrdOrderNo()).isEmpty());
        assertTrue(handler.getCTShipingTrace(order.getTrdOrderNo()).isEmpty());

        assertEquals("2", handler.getOrderStatus("SNO-9001"));
        List<OrderShippingPackageVo> trace = handler.getShipingTrace("SNO-9001");
        assertEquals("PKG-9001", trace.get(0).getPackageId());
        assertTrue(trace.get(0).getReceiptsFlag());
        assertEquals(2, handler.getCTShipingTrace("SNO-9001").get(0).getTrackInfoList().size());
        try {
            handler.getShipingTrace("");
            fail("empty order number accepted");
        } catch (SupplierInterfaceInvokeException e) {
            assertEquals(SupplierInterfaceInvokeException.ERROR_CODES.TRD_ORDER_NO_NOTFOUND, e.getErrorCode());
        }
    }

    /**
     * Fails the test if takeOrder returns; any other exception type propagates and errors the test
     * instead of failing it.
     */
    private void assertTakeRefused(OrderRequst request, SupplierTakeOrderFalidException.ERROR_CODES code) throws Exception {
        try {
            supplierOrderApi.takeOrder(request);
            fail("order taken");
        } catch (SupplierTakeOrderFalidException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    /**
     * Key for the SUNING store; tests change the store code afterwards when they need a different
     * one.
     */
    private static TrdOrderKey key(String trdOrderNo) {
        TrdOrderKey key = new TrdOrderKey();
        key.setStoreCode("SUNING");
        key.setTrdOrderNo(trdOrderNo);
        return key;
    }

    /**
     * Builds a one-item Suning order for the given town code (null allowed), SKU and count. The
     * 99.00 sale price differs from the gateway's prices, so the price assertions show that the
     * order carries the gateway's price.
     */
    private static OrderRequst orderRequest(String townCode, String sku, int count) {
        OrderReceiver receiver = new OrderReceiver();
        receiver.setUsername("张三");
        receiver.setPhone("13800000000");
        receiver.setProvinceCode("P32");
        receiver.setCityCode("C3201");
        receiver.setAreaCode("A320102");
        receiver.setTownCode(townCode);
        receiver.setAddressDetail("玄武大道 1 号");
        OrderItemVo item = new OrderItemVo();
        item.setProductId("P-" + sku);
        item.setProductName("商品 " + sku);
        item.setSku(sku);
        item.setCount(count);
        item.setSalePrice(new BigDecimal("99.00"));
        OrderRequst request = new OrderRequst();
        request.setStoreCode("SUNING");
        // nanoTime keeps order numbers distinct between calls, since the stub keeps orders for the
        // whole run.
        request.setOrderNo("ORD-" + System.nanoTime());
        request.setFreight(new BigDecimal("8.00"));
        request.setOrderReceiver(receiver);
        request.setOrderItems(Arrays.asList(item));
        return request;
    }
}
