// Stand-in for the platform's Suning gateway (SnCommonConvertApi) and Suning order service (SnOrderApi): answers from the stub server's data file and keeps orders in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.suning.api.entity.govbus.ApplyRejectedAddRequest;
import com.suning.api.entity.govbus.ApplyRejectedAddResponse;
import com.suning.api.entity.govbus.ConfirmOrderAddRequest;
import com.suning.api.entity.govbus.ConfirmOrderAddResponse;
import com.suning.api.entity.govbus.FacProductConfirmRequest;
import com.suning.api.entity.govbus.FacProductConfirmResponse;
import com.suning.api.entity.govbus.OrderAddRequest;
import com.suning.api.entity.govbus.OrderAddResponse;
import com.suning.api.entity.govbus.OrderLogistGetRequest;
import com.suning.api.entity.govbus.OrderLogistGetResponse;
import com.suning.api.entity.govbus.OrderStatusGetRequest;
import com.suning.api.entity.govbus.OrderStatusGetResponse;
import com.suning.api.entity.govbus.OrderlogistnewGetRequest;
import com.suning.api.entity.govbus.OrderlogistnewGetResponse;
import com.suning.api.entity.govbus.RejectOrderDeleteRequest;
import com.suning.api.entity.govbus.RejectOrderDeleteResponse;
import com.suning.api.entity.govbus.ShipCarriageGetRequest;
import com.suning.api.entity.govbus.ShipCarriageGetResponse;
import com.suning.api.entity.govbus.ShipTimeGetRequest;
import com.suning.api.entity.govbus.ShipTimeGetResponse;
import com.suning.api.entity.govbus.SnError;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import suning.api.SnCommonConvertApi;
import suning.api.order.SnOrderApi;

/**
 * Data section (key "suning"): skus {skuId: {price, snPrice, discountRate?, onSale, stock {cityId: qty}}},
 * freight {cityId: per-order freight}, shipTime {cityId: {isDelivery, installType, deliveryToVillageFlag,
 * srvCmmdtyCode, supplierTel}}, orders [{orderId, tradeNo, status, cityId, amount, items [{skuId, num,
 * orderItemId, unitPrice, orderLogisticStatus [{operateState, operateTime}]}], packages [{packageId,
 * shippingTime, receiveTime, orderItemIds [{orderItemId, skuId}], orderLogistics [{operateState, operateTime}]}]}].
 * Order status: "1" created (stock held), "2" confirmed, "3" shipped, "4" delivered, "5" cancelled.
 */
public class SuningGatewayStandIn implements SnCommonConvertApi, SnOrderApi {
    private static final Logger log = LoggerFactory.getLogger(SuningGatewayStandIn.class);

    static final String CREATED = "1";
    static final String CONFIRMED = "2";
    static final String CANCELLED = "5";

    private static final Map<String, Class<?>> INVOKABLE = new HashMap<>();

    static {
        INVOKABLE.put("snOrderService.getOrderStatus", OrderStatusGetRequest.class);
        INVOKABLE.put("snShippingService.getOrderLogistNew", OrderlogistnewGetRequest.class);
        INVOKABLE.put("snShippingService.getOrderLogist", OrderLogistGetRequest.class);
        INVOKABLE.put("snShippingService.confirmFacProduct", FacProductConfirmRequest.class);
    }

    private final JSONObject skus;
    private final JSONObject freight;
    private final JSONObject shipTime;
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final AtomicLong orderSeq = new AtomicLong(10000);

    public SuningGatewayStandIn(JSONObject data) {
        // A private deep copy: stock and orders change while the server runs.
        JSONObject copy = data == null ? new JSONObject() : JSON.parseObject(data.toJSONString());
        skus = obj(copy, "skus");
        freight = obj(copy, "freight");
        shipTime = obj(copy, "shipTime");
        for (Object o : arr(copy, "orders")) {
            JSONObject order = (JSONObject) o;
            orders.put(order.getString("orderId"), order);
        }
        log.info("Suning stand-in loaded {} skus and {} orders", skus.size(), orders.size());
    }

    // ---- catalog ----

    @Override
    public synchronized List<Map<String, String>> queryGoodsMprodStock(List<Map<String, String>> req, String cityId) {
        return catalogRows("queryGoodsMprodStock", req, (r, sku) ->
                row("skuId", r.get("skuId"), "state", stock(r.get("skuId"), cityId) >= num(r.get("num")) ? "0" : "2"));
    }

    @Override
    public synchronized List<Map<String, String>> getGoodsInventory(List<Map<String, String>> req, String cityId, String countyId) {
        return catalogRows("getGoodsInventory", req, (r, sku) -> {
            int stock = stock(r.get("skuId"), cityId);
            return row("skuId", r.get("skuId"), "state", stock < 0 ? "03" : stock >= num(r.get("num")) ? "00" : "01");
        });
    }

    @Override
    public List<Map<String, String>> getBatchProdSaleStatus(List<Map<String, String>> req) {
        return catalogRows("getBatchProdSaleStatus", req, (r, sku) ->
                row("skuId", r.get("skuId"), "state", sku.getBooleanValue("onSale") ? "1" : "0"));
    }

    @Override
    public List<Map<String, String>> queryGoodsPrice(List<Map<String, String>> req, String cityId) {
        return catalogRows("queryGoodsPrice", req, (r, sku) -> {
            Map<String, String> m = row("skuId", r.get("skuId"), "price", sku.getString("price"), "snPrice", sku.getString("snPrice"));
            if (sku.getString("discountRate") != null) {
                m.put("discountRate", sku.getString("discountRate"));
            }
            return m;
        });
    }

    /** One row per requested sku that the catalog knows; unknown skus are left out. */
    private List<Map<String, String>> catalogRows(String call, List<Map<String, String>> req,
            BiFunction<Map<String, String>, JSONObject, Map<String, String>> toRow) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : nn(req)) {
            JSONObject sku = r == null || r.get("skuId") == null ? null : skus.getJSONObject(r.get("skuId"));
            if (sku != null) {
                out.add(toRow.apply(r, sku));
            }
        }
        log.info("{} -> {}", call, out);
        return out;
    }

    @Override
    public String getShipCarriage(String requestJson) {
        ShipCarriageGetRequest req = parse(requestJson, ShipCarriageGetRequest.class);
        String cityId = req == null ? null : req.getCityId();
        if (cityId == null || !freight.containsKey(cityId)) {
            return errorJson("301", "该地区不在配送范围内: " + cityId);
        }
        // Freight is charged once per order when at least one known sku is shipped.
        boolean any = false;
        for (ShipCarriageGetRequest.SkuIds s : nn(req.getSkuIds())) {
            any |= s.getSkuId() != null && skus.containsKey(s.getSkuId());
        }
        ShipCarriageGetResponse.GetShipCarriage carriage = new ShipCarriageGetResponse.GetShipCarriage();
        carriage.setFreightFare(money(any ? freight.getBigDecimal(cityId) : BigDecimal.ZERO));
        ShipCarriageGetResponse resp = new ShipCarriageGetResponse();
        resp.setSnbody(new ShipCarriageGetResponse.SnBody());
        resp.getSnbody().setGetShipCarriage(carriage);
        return answer("getShipCarriage", resp);
    }

    @Override
    public String getShipTime(String requestJson) {
        ShipTimeGetRequest req = parse(requestJson, ShipTimeGetRequest.class);
        JSONObject info = req == null || req.getCityId() == null ? null : shipTime.getJSONObject(req.getCityId());
        if (info == null) {
            return errorJson("301", "该地区不在配送范围内: " + (req == null ? null : req.getCityId()));
        }
        List<ShipTimeGetResponse.ResultInfo> results = new ArrayList<>();
        for (ShipTimeGetRequest.SkuIds s : nn(req.getSkuIds())) {
            ShipTimeGetResponse.ResultInfo ri = new ShipTimeGetResponse.ResultInfo();
            if (s.getSkuId() != null && skus.containsKey(s.getSkuId())) {
                ri = info.toJavaObject(ShipTimeGetResponse.ResultInfo.class);
            } else {
                ri.setIsDelivery("0");
            }
            ri.setSkuId(s.getSkuId());
            results.add(ri);
        }
        ShipTimeGetResponse resp = new ShipTimeGetResponse();
        resp.setSnbody(new ShipTimeGetResponse.SnBody());
        resp.getSnbody().setGetShipTime(new ShipTimeGetResponse.GetShipTime());
        resp.getSnbody().getGetShipTime().setResultInfo(results);
        return answer("getShipTime", resp);
    }

    // ---- orders ----

    /**
     * a copy of an order as the gateway keeps it (what the platform's order console shows)
     */
    public synchronized JSONObject getOrder(String orderId) {
        JSONObject order = orders.get(orderId);
        return order == null ? null : order.clone();
    }

    @Override
    public synchronized String addOrder(String requestJson) {
        OrderAddRequest req = parse(requestJson, OrderAddRequest.class);
        if (req == null) {
            return errorJson("100", "请求报文无法解析");
        }
        List<OrderAddRequest.Sku> lines = nn(req.getSku());
        if (lines.isEmpty()) {
            return errorJson("201", "商品列表不能为空");
        }
        if (req.getInvoiceType() == null || req.getInvoiceTitle() == null || req.getPayment() == null) {
            return errorJson("205", "发票类型、发票抬头和支付方式不能为空");
        }
        Map<String, Integer> need = new HashMap<>();
        for (OrderAddRequest.Sku s : lines) {
            JSONObject sku = s.getSkuId() == null ? null : skus.getJSONObject(s.getSkuId());
            if (sku == null) {
                return errorJson("202", "商品不存在: " + s.getSkuId());
            }
            if (!sku.getBooleanValue("onSale")) {
                return errorJson("203", "商品已下架: " + s.getSkuId());
            }
            Integer before = need.get(s.getSkuId());
            need.put(s.getSkuId(), (before == null ? 0 : before) + num(s.getNum()));
        }
        for (Map.Entry<String, Integer> e : need.entrySet()) {
            if (stock(e.getKey(), req.getCityId()) < e.getValue()) {
                return errorJson("204", "商品库存不足: " + e.getKey() + " (城市 " + req.getCityId() + ")");
            }
        }
        String orderId = "SNO-" + orderSeq.incrementAndGet();
        String arrive = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        BigDecimal amount = decimal(req.getServFee(), BigDecimal.ZERO);
        JSONArray items = new JSONArray();
        List<OrderAddResponse.Skus> outSkus = new ArrayList<>();
        for (OrderAddRequest.Sku s : lines) {
            int n = num(s.getNum());
            BigDecimal unit = decimal(s.getUnitPrice(), skus.getJSONObject(s.getSkuId()).getBigDecimal("price"));
            amount = amount.add(unit.multiply(BigDecimal.valueOf(n)));
            addStock(s.getSkuId(), req.getCityId(), -n);
            JSONObject item = new JSONObject(true).fluentPut("skuId", s.getSkuId()).fluentPut("num", String.valueOf(n))
                    .fluentPut("orderItemId", orderId + "-" + (items.size() + 1)).fluentPut("unitPrice", money(unit));
            items.add(item);
            OrderAddResponse.Skus out = item.toJavaObject(OrderAddResponse.Skus.class);
            out.setArriveData(arrive);
            outSkus.add(out);
        }
        JSONObject order = new JSONObject(true).fluentPut("orderId", orderId).fluentPut("tradeNo", req.getTradeNo())
                .fluentPut("status", CREATED).fluentPut("cityId", req.getCityId()).fluentPut("amount", money(amount))
                .fluentPut("items", items).fluentPut("packages", new JSONArray())
                .fluentPut("invoiceType", req.getInvoiceType()).fluentPut("invoiceTitle", req.getInvoiceTitle())
                .fluentPut("payment", req.getPayment()).fluentPut("orderType", req.getOrderType());
        orders.put(orderId, order);

        OrderAddResponse.AddOrder add = new OrderAddResponse.AddOrder();
        add.setOrderId(orderId);
        add.setAmount(order.getString("amount"));
        add.setSkus(outSkus);
        OrderAddResponse resp = new OrderAddResponse();
        resp.setSnbody(new OrderAddResponse.SnBody());
        resp.getSnbody().setAddOrder(add);
        return answer("addOrder", resp);
    }

    @Override
    public synchronized String addConfirmOrder(String requestJson) {
        ConfirmOrderAddRequest req = parse(requestJson, ConfirmOrderAddRequest.class);
        JSONObject order = order(req == null ? null : req.getOrderId());
        if (order == null) {
            return errorJson("104", "订单不存在");
        }
        String status = order.getString("status");
        if (CANCELLED.equals(status)) {
            return errorJson("106", "订单已取消");
        }
        if (!CREATED.equals(status)) {
            return errorJson("105", "订单已确认");
        }
        order.put("status", CONFIRMED);
        ConfirmOrderAddResponse.AddConfirmOrder body = new ConfirmOrderAddResponse.AddConfirmOrder();
        body.setOrderId(order.getString("orderId"));
        body.setIsSuccess("Y");
        ConfirmOrderAddResponse resp = new ConfirmOrderAddResponse();
        resp.setSnbody(new ConfirmOrderAddResponse.SnBody());
        resp.getSnbody().setAddConfirmOrder(body);
        return answer("addConfirmOrder", resp);
    }

    @Override
    public synchronized String cancelOrder(String requestJson) {
        RejectOrderDeleteRequest req = parse(requestJson, RejectOrderDeleteRequest.class);
        JSONObject order = order(req == null ? null : req.getOrderId());
        if (order == null) {
            return errorJson("104", "订单不存在");
        }
        String status = order.getString("status");
        if (!CREATED.equals(status) && !CANCELLED.equals(status)) {
            return errorJson("106", "订单已确认，不能取消");
        }
        if (CREATED.equals(status)) {
            // A repeated cancel succeeds again without returning the stock twice.
            for (Object o : arr(order, "items")) {
                JSONObject item = (JSONObject) o;
                addStock(item.getString("skuId"), order.getString("cityId"), num(item.getString("num")));
            }
            order.put("status", CANCELLED);
        }
        RejectOrderDeleteResponse.DeleteRejectOrder body = new RejectOrderDeleteResponse.DeleteRejectOrder();
        body.setOrderId(order.getString("orderId"));
        body.setIsSuccess("Y");
        RejectOrderDeleteResponse resp = new RejectOrderDeleteResponse();
        resp.setSnbody(new RejectOrderDeleteResponse.SnBody());
        resp.getSnbody().setDeleteRejectOrder(body);
        return answer("cancelOrder", resp);
    }

    @Override
    public synchronized ApplyRejectedAddResponse addApplyRejected(ApplyRejectedAddRequest req) {
        ApplyRejectedAddResponse resp = new ApplyRejectedAddResponse();
        JSONObject order = order(req == null ? null : req.getOrderId());
        String status = order == null ? null : order.getString("status");
        if (order == null) {
            resp.setSnerror(error("104", "订单不存在"));
        } else if (CREATED.equals(status) || CANCELLED.equals(status)) {
            resp.setSnerror(error("109", "订单未确认或已取消，不能申请拒收"));
        } else {
            Set<String> inOrder = orderSkus(order);
            List<ApplyRejectedAddResponse.InfoList> infos = new ArrayList<>();
            for (ApplyRejectedAddRequest.Skus s : nn(req.getSkus())) {
                ApplyRejectedAddResponse.InfoList info = new ApplyRejectedAddResponse.InfoList();
                info.setSkuId(s.getSkuId());
                info.setStatus(inOrder.contains(s.getSkuId()) ? "0" : "1");
                info.setUnableReason(inOrder.contains(s.getSkuId()) ? null : "该商品不在订单中");
                infos.add(info);
            }
            ApplyRejectedAddResponse.AddApplyRejected body = new ApplyRejectedAddResponse.AddApplyRejected();
            body.setOrderId(order.getString("orderId"));
            body.setInfoList(infos);
            resp.setSnbody(new ApplyRejectedAddResponse.SnBody());
            resp.getSnbody().setAddApplyRejected(body);
        }
        log.info("addApplyRejected -> {}", JSON.toJSONString(resp));
        return resp;
    }

    @Override
    public synchronized String commonJsonInvoke(String requestJson, String serviceName, String methodName, String requestClassName) {
        Class<?> expected = INVOKABLE.get(serviceName + "." + methodName);
        if (expected == null) {
            return errorJson("100", "不支持的服务或方法: " + serviceName + "." + methodName);
        }
        if (requestClassName != null && !expected.getName().equals(requestClassName)) {
            return errorJson("100", "请求类型不匹配: " + requestClassName);
        }
        Object req = parse(requestJson, expected);
        if (req == null) {
            return errorJson("100", "请求报文无法解析");
        }
        // Every one of these requests names its order by "orderId".
        JSONObject order = order(JSON.parseObject(requestJson).getString("orderId"));
        if (order == null) {
            return errorJson("104", "订单不存在");
        }
        switch (methodName) {
            case "getOrderStatus":
                return orderStatus(order);
            case "getOrderLogistNew":
                return orderLogistNew((OrderlogistnewGetRequest) req, order);
            case "getOrderLogist":
                return orderLogist((OrderLogistGetRequest) req, order);
            default:
                return confirmFacProduct((FacProductConfirmRequest) req, order);
        }
    }

    private String orderStatus(JSONObject order) {
        OrderStatusGetResponse.GetOrderStatus body = new OrderStatusGetResponse.GetOrderStatus();
        body.setOrderId(order.getString("orderId"));
        body.setOrderStatus(order.getString("status"));
        body.setOrderItemInfoList(arr(order, "items").toJavaList(OrderStatusGetResponse.OrderItemInfoList.class));
        OrderStatusGetResponse resp = new OrderStatusGetResponse();
        resp.setSnbody(new OrderStatusGetResponse.SnBody());
        resp.getSnbody().setGetOrderStatus(body);
        return answer("getOrderStatus", resp);
    }

    private String orderLogistNew(OrderlogistnewGetRequest req, JSONObject order) {
        Set<String> wanted = new HashSet<>();
        for (OrderlogistnewGetRequest.OrderItemIds ids : nn(req.getOrderItemIds())) {
            wanted.add(ids.getOrderItemId());
        }
        List<OrderlogistnewGetResponse.PackageIds> packages = new ArrayList<>();
        for (OrderlogistnewGetResponse.PackageIds p : arr(order, "packages").toJavaList(OrderlogistnewGetResponse.PackageIds.class)) {
            p.setOrderItemIds(nn(p.getOrderItemIds()));
            p.setOrderLogistics(nn(p.getOrderLogistics()));
            boolean hit = wanted.isEmpty();
            for (OrderlogistnewGetResponse.OrderItemIds ids : p.getOrderItemIds()) {
                hit |= wanted.contains(ids.getOrderItemId());
            }
            if (hit) {
                packages.add(p);
            }
        }
        OrderlogistnewGetResponse.GetOrderlogistnew body = new OrderlogistnewGetResponse.GetOrderlogistnew();
        body.setOrderId(order.getString("orderId"));
        body.setPackageIds(packages);
        OrderlogistnewGetResponse resp = new OrderlogistnewGetResponse();
        resp.setSnbody(new OrderlogistnewGetResponse.SnBody());
        resp.getSnbody().setGetOrderlogistnew(body);
        return answer("getOrderLogistNew", resp);
    }

    private String orderLogist(OrderLogistGetRequest req, JSONObject order) {
        JSONObject item = null;
        for (Object o : arr(order, "items")) {
            JSONObject it = (JSONObject) o;
            if (req.getOrderItemId() != null && req.getOrderItemId().equals(it.getString("orderItemId"))) {
                item = it;
            }
        }
        if (item == null) {
            return errorJson("110", "订单行不存在: " + req.getOrderItemId());
        }
        OrderLogistGetResponse.GetOrderLogist body = new OrderLogistGetResponse.GetOrderLogist();
        body.setOrderId(order.getString("orderId"));
        body.setOrderItemId(item.getString("orderItemId"));
        body.setSkuId(item.getString("skuId"));
        JSONArray events = arr(item, "orderLogisticStatus");
        for (Object o : arr(order, "packages")) {
            JSONObject p = (JSONObject) o;
            for (Object ids : arr(p, "orderItemIds")) {
                if (body.getOrderItemId().equals(((JSONObject) ids).getString("orderItemId"))) {
                    body.setShippingTime(p.getString("shippingTime"));
                    body.setReceiveTime(p.getString("receiveTime"));
                    events = events.isEmpty() ? arr(p, "orderLogistics") : events;
                }
            }
        }
        body.setOrderLogisticStatus(events.toJavaList(OrderLogistGetResponse.OrderLogisticStatus.class));
        OrderLogistGetResponse resp = new OrderLogistGetResponse();
        resp.setSnbody(new OrderLogistGetResponse.SnBody());
        resp.getSnbody().setGetOrderLogist(body);
        return answer("getOrderLogist", resp);
    }

    private String confirmFacProduct(FacProductConfirmRequest req, JSONObject order) {
        Set<String> inOrder = orderSkus(order);
        List<FacProductConfirmRequest.SkuConfirmList> confirms = nn(req.getSkuConfirmList());
        boolean ok = !confirms.isEmpty();
        for (FacProductConfirmRequest.SkuConfirmList c : confirms) {
            ok &= inOrder.contains(c.getSkuId());
        }
        FacProductConfirmResponse.ConfirmFacProduct body = new FacProductConfirmResponse.ConfirmFacProduct();
        body.setOrderId(order.getString("orderId"));
        body.setApiIsSuccess(ok ? "Y" : "N");
        FacProductConfirmResponse resp = new FacProductConfirmResponse();
        resp.setSnbody(new FacProductConfirmResponse.SnBody());
        resp.getSnbody().setConfirmFacProduct(body);
        return answer("confirmFacProduct", resp);
    }

    // ---- helpers ----

    /** Stock of a sku in a city; -1 when the city is not in the sku's stock map. */
    private int stock(String skuId, String cityId) {
        JSONObject stock = skus.getJSONObject(skuId) == null ? null : skus.getJSONObject(skuId).getJSONObject("stock");
        return stock == null || cityId == null || !stock.containsKey(cityId) ? -1 : stock.getIntValue(cityId);
    }

    private void addStock(String skuId, String cityId, int delta) {
        JSONObject sku = skus.getJSONObject(skuId);
        if (sku != null && cityId != null) {
            if (sku.getJSONObject("stock") == null) {
                sku.put("stock", new JSONObject());
            }
            sku.getJSONObject("stock").put(cityId, Math.max(0, stock(skuId, cityId)) + delta);
        }
    }

    private JSONObject order(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    private static Set<String> orderSkus(JSONObject order) {
        Set<String> out = new HashSet<>();
        for (Object o : arr(order, "items")) {
            out.add(((JSONObject) o).getString("skuId"));
        }
        return out;
    }

    private static <T> T parse(String json, Class<T> type) {
        try {
            return json == null ? null : JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            log.warn("unparseable {}: {}", type.getSimpleName(), e.getMessage());
            return null;
        }
    }

    private static SnError error(String code, String msg) {
        SnError e = new SnError();
        e.setErrorCode(code);
        e.setErrorMsg(msg);
        return e;
    }

    /** An error answer; it parses into any of the response classes. */
    private static String errorJson(String code, String msg) {
        String out = JSON.toJSONString(Collections.singletonMap("snerror", error(code, msg)));
        log.info("Suning error answer {}", out);
        return out;
    }

    private static String answer(String call, Object resp) {
        String out = JSON.toJSONString(resp);
        log.info("{} -> {}", call, out);
        return out;
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A positive count; missing or unreadable values count as 1. */
    private static int num(String s) {
        try {
            return s == null ? 1 : Math.max(1, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static BigDecimal decimal(String s, BigDecimal dflt) {
        try {
            return s == null || s.trim().isEmpty() ? dflt : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static <T> List<T> nn(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    private static JSONObject obj(JSONObject parent, String key) {
        JSONObject o = parent.getJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    private static JSONArray arr(JSONObject parent, String key) {
        JSONArray a = parent.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }
}
