/*
 * Drives the OutsideProductApi operations through the injected bean, and fetches a few handlers
 * straight from the factory. The cases cover the SUNING_STORE_ID store, a local store, a protocol
 * store, and stores with no handler or no extension. Most results are indexed by product code
 * through byCode and prices, which first assert a success status, so a failed call reports its own
 * message. Some tests depend on state: the cached store key in Redis is deleted before the first
 * stock test, and the local trace test expects its second call to match traces saved by the first.
 */
package zalrotro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

import zalrotro.api.OutsideProductApi;
import zalrotro.service.handler.ZalroTroHandler;
import zalrotro.service.utils.ZalroTroFactoryUtil;
import zalrotro.utils.Constants;
import zalrotro.vo.BatchAreaRequestVo;
import zalrotro.vo.FacProductConfirmRequestVo;
import zalrotro.vo.FacProductConfirmVo;
import zalrotro.vo.FashionNumsVo;
import zalrotro.vo.FashionPriceParamVo;
import zalrotro.vo.FashionPriceRequestVo;
import zalrotro.vo.FashionPriceVo;
import zalrotro.vo.FashionPricesRequestVo;
import zalrotro.vo.FashionStatusRequetVo;
import zalrotro.vo.FashionStockStateVo;
import zalrotro.vo.HandlerKey;
import zalrotro.vo.HandlerRespVo;
import zalrotro.vo.OrderShippingPackageVo;
import zalrotro.vo.OrderShippingTrackVo;
import zalrotro.vo.ShipTimeResVo;
import zalrotro.vo.ShippLogistRequestVo;
import zalrotro.vo.ShippLogistResVo;
import zalrotro.vo.ShippingFeeRequetVo;

import store.api.dto.modeldto.core.StoreDto;

/**
 * Every OutsideProductApi job through the exported bean, with the stub server answering over Motan.
 */
public class OutsideProductApiTest extends ServiceTestSupport {

    /**
     * Held as an Integer so that assertEquals compares it with the boxed status from getStatus by
     * equals.
     */
    private static final Integer SUCCESS = HandlerRespVo.RESPONSE_STATUS_SUCCESS;

    @Autowired
    OutsideProductApi outsideProductApi;

    @Autowired
    ZalroTroFactoryUtil zalroTroFactoryUtil;

    @Autowired
    RedisTemplate<Object, Object> redisTemplate;

    @Test
    public void suningStockWithoutCountsUsesMprodStockAndIsCachedInRedis() {
        // Removes the cached store record first, so the call below must load the store and write
        // the key again; the final hasKey check then proves the write happened during this test.
        redisTemplate.delete("OUTSIDE-SERVICE:STORE-DTO:ID:" + SUNING_STORE_ID);
        // Counts are null on both lines. SN-1001 then comes back in stock with stockCount -1,
        // while the next test reports 60 pieces of the same SKU out of stock, so null counts take
        // a different check from real quantities.
        FashionStatusRequetVo req = nanjingStockRequest(new FashionNumsVo("F-1", "SN-1001", null), new FashionNumsVo("F-2", "SN-1002", null));
        Map<String, FashionStockStateVo> states = byCode(outsideProductApi.getFashionStockState(store(SUNING_STORE_ID), req));
        assertEquals(Integer.valueOf(1), states.get("SN-1001").getStockFlag());
        assertEquals(Integer.valueOf(0), states.get("SN-1002").getStockFlag());
        // The fashion id given on the request line is carried back onto the matching state.
        assertEquals("F-2", states.get("SN-1002").getFashionId());
        assertEquals(Integer.valueOf(-1), states.get("SN-1001").getStockCount());
        assertTrue(states.get("SN-1002").getOnSale());
        // hasKey returns a Boolean that assertTrue unboxes, so a null result would throw rather
        // than fail cleanly.
        assertTrue(redisTemplate.hasKey("OUTSIDE-SERVICE:STORE-DTO:ID:" + SUNING_STORE_ID));
    }

    @Test
    public void suningStockWithCountsUsesInventory() {
        // 60 pieces are more than the 50 in stock in Nanjing; the count-less path would say in stock
        FashionStatusRequetVo req = nanjingStockRequest(new FashionNumsVo("F-1", "SN-1001", 60L), new FashionNumsVo("F-3", "SN-1003", 1L));
        // SUNING_STORE_ID is passed as a StoreDto that carries only the id; the area comes from
        // nanjingStockRequest.
        Map<String, FashionStockStateVo> states = byCode(outsideProductApi.getFashionStockState(store(SUNING_STORE_ID), req));
        assertEquals(Integer.valueOf(0), states.get("SN-1001").getStockFlag());
        // In the count-less test, the out-of-stock SN-1002 kept onSale true; here an unfillable
        // quantity also clears onSale.
        assertFalse(states.get("SN-1001").getOnSale());
        assertEquals(Integer.valueOf(1), states.get("SN-1003").getStockFlag());
        // SN-1003 is off sale at Suning
        assertFalse(states.get("SN-1003").getOnSale());
    }

    @Test
    public void localStoreStockAndNullRequest() {
        FashionStatusRequetVo req = new FashionStatusRequetVo();
        // No area codes are set on this request, yet the local store still answers successfully.
        req.setFashionNums(Arrays.asList(new FashionNumsVo("L-1", "LS-SKU-1", 1L), new FashionNumsVo("L-2", "LS-SKU-2", 1L)));
        Map<String, FashionStockStateVo> states = byCode(outsideProductApi.getFashionStockState(store(LOCAL_STORE_ID), req));
        assertEquals(Integer.valueOf(1), states.get("LS-SKU-1").getStockFlag());
        // Unlike the count-less SUNING_STORE_ID case, which returns -1, the local store reports a
        // real count: 8 for LS-SKU-1.
        assertEquals(Integer.valueOf(8), states.get("LS-SKU-1").getStockCount());
        assertEquals(Integer.valueOf(0), states.get("LS-SKU-2").getStockFlag());
        assertEquals("L-2", states.get("LS-SKU-2").getFashionId());
        assertTrue(states.get("LS-SKU-1").getOnSale());
        assertFalse(states.get("LS-SKU-2").getOnSale());

        // a repeated product code and a line without fashion id are answered, not thrown
        req.setFashionNums(Arrays.asList(new FashionNumsVo("L-1", "LS-SKU-1", 1L), new FashionNumsVo("L-1b", "LS-SKU-1", 1L), new FashionNumsVo(null, "LS-SKU-2", 1L)));
        // Only LS-SKU-2 is checked. byCode keeps the last state for each product code, so the two
        // LS-SKU-1 lines fold into one map entry, and the missing fashion id comes back as null.
        assertNull(byCode(outsideProductApi.getFashionStockState(store(LOCAL_STORE_ID), req)).get("LS-SKU-2").getFashionId());

        // A null request is answered with an error response, not an exception. The exact message
        // text is asserted, so rewording it breaks this test.
        HandlerRespVo<List<FashionStockStateVo>> resp = outsideProductApi.getFashionStockState(store(LOCAL_STORE_ID), null);
        assertEquals(Integer.valueOf(1), resp.getErrorCode());
        assertEquals("Required params [requetVo] CAN NOT Be Null", resp.getMessage());
    }

    @Test
    public void isOutsideStore() {
        // Both overloads are exercised, a plain id and a StoreDto. getData is unboxed by
        // assertTrue, so each known store kind must return a non-null true.
        assertTrue(outsideProductApi.isOutsideStore(SUNING_STORE_ID).getData());
        assertTrue(outsideProductApi.isOutsideStore("LOCAL-SHOP-01").getData());
        assertTrue(outsideProductApi.isOutsideStore(store(PROTOCOL_STORE_ID)).getData());
        // Stores that resolve to no handler or to no extension give error code 2, while the empty
        // id below gives 1.
        assertEquals(Integer.valueOf(2), outsideProductApi.isOutsideStore(NO_HANDLER_STORE_ID).getErrorCode());
        assertEquals(Integer.valueOf(2), outsideProductApi.isOutsideStore(NO_EXT_STORE_ID).getErrorCode());
        assertEquals(Integer.valueOf(1), outsideProductApi.isOutsideStore("").getErrorCode());
    }

    @Test
    public void shippingFeeMergesLinesAndComesFromTheHandler() {
        // The helper's three lines name SN-1001 twice, with 2 and 3 pieces, and SN-1002 once.
        ShippingFeeRequetVo req = shippingRequest("玄武大道 1 号");
        HandlerRespVo<Map<String, Object>> suning = outsideProductApi.queryShippingFee(SUNING_STORE_ID, req);
        assertEquals(SUCCESS, suning.getStatus());
        // new BigDecimal("8.00") has scale 2, so the handler must return freight at exactly that
        // scale for equals to pass.
        assertEquals(new BigDecimal("8.00"), suning.getData().get("freight"));
        // The fee call merges the request's lines in place: 3 lines become 2, SN-1001 becomes 2 +
        // 3 = 5 and SN-1002 stays at 1.
        assertEquals(2, req.getFashionNums().size());
        for (FashionNumsVo line : req.getFashionNums()) {
            // The product code is the failure message, so a mismatch names the line; the counts
            // are unboxed through a long cast.
            assertEquals(line.getProductCode(), "SN-1001".equals(line.getProductCode()) ? 5L : 1L, (long) line.getCounts());
        }
        // The local and protocol stores answer zero freight. BigDecimal.ZERO has scale 0, so a
        // returned 0.00 would fail this equals check.
        assertEquals(BigDecimal.ZERO, outsideProductApi.queryShippingFee(LOCAL_STORE_ID, shippingRequest("x")).getData().get("freight"));
        assertEquals(BigDecimal.ZERO, outsideProductApi.queryShippingFee(PROTOCOL_STORE_ID, shippingRequest("x")).getData().get("freight"));

        // An empty detail address gives an error status with the empty-address message, before any
        // freight is looked up.
        HandlerRespVo<Map<String, Object>> noDetail = outsideProductApi.queryShippingFee(SUNING_STORE_ID, shippingRequest(""));
        assertEquals(HandlerRespVo.RESPONSE_STATUS_ERROR, noDetail.getStatus());
        assertEquals("详细地址为空", noDetail.getMessage());

        // an area that Suning does not deliver to: the gateway's error, not a crash
        ShippingFeeRequetVo unmapped = shippingRequest("x");
        // P99 and C9999, with county and town cleared, form an area that the gateway refuses. Only
        // the start of the message is asserted, so any text the gateway appends after it may vary.
        unmapped.setProvinceCode("P99");
        unmapped.setCityCode("C9999");
        unmapped.setCountyCode(null);
        unmapped.setTownCode(null);
        HandlerRespVo<Map<String, Object>> refused = outsideProductApi.queryShippingFee(SUNING_STORE_ID, unmapped);
        assertEquals(HandlerRespVo.RESPONSE_STATUS_ERROR, refused.getStatus());
        assertTrue(refused.getMessage().startsWith("该地区不在配送范围内"));
    }

    @Test
    public void salesPriceRateRange() {
        // The rate is cost over market cut to two decimals: 85/100 gives 0.85, and 99.999/100 =
        // 0.99999 gives 0.99. The cut is therefore downward, not a round to 1.00.
        assertEquals(new BigDecimal("0.85"), rate("SUNING", "85", "100"));
        assertEquals(new BigDecimal("0.99"), rate("SUNING", "99.999", "100"));
        // A cost above market is capped at 1, and a missing cost also gives 1. Both must match
        // BigDecimal.ONE at scale 0.
        assertEquals(BigDecimal.ONE, rate("SUNING", "120", "100"));
        assertEquals(BigDecimal.ONE, rate("SUNING", null, "100"));
        // A zero cost gives ZERO at scale 0, not 0.00.
        assertEquals(BigDecimal.ZERO, rate("SUNING", "0", "100"));

        // A store code with no handler gives a null entry in its place instead of failing the
        // whole batch, so the list keeps one entry per request, in request order.
        HandlerRespVo<List<BigDecimal>> batch = outsideProductApi.getBatchSalesPriceRateRangeVal(
                Arrays.asList(rateRequest("SUNING", "85", "100"), rateRequest("NO-SUCH-STORE", "85", "100")));
        assertEquals(Arrays.asList(new BigDecimal("0.85"), null), batch.getData());
    }

    @Test
    public void fashionPrices() {
        FashionPriceRequestVo req = new FashionPriceRequestVo();
        req.setCityCode("C3201");
        req.setCountyCode("A320102");
        req.setFashionPriceParamVos(Arrays.asList(priceParam("F-3", "SN-1003"), priceParam("F-1", "SN-1001")));
        Map<String, FashionPriceVo> suning = prices(outsideProductApi.queryFashionPrice(SUNING_STORE_ID, req));
        // SN-1003 is requested before SN-1001 but is found through the prices map, so request
        // order does not matter.
        assertEquals(new BigDecimal("30.00"), suning.get("SN-1003").getSalePrice());
        assertEquals(new BigDecimal("40.00"), suning.get("SN-1003").getMarketPrice());
        // The discount rate is 0.9 at scale 1, so it is not sale over market, which here would be
        // 30/40 = 0.75.
        assertEquals(new BigDecimal("0.9"), suning.get("SN-1003").getDiscountRate());
        // compareTo accepts any scale of 1 for SN-1001, whose sale and market prices are not
        // asserted.
        assertEquals(0, BigDecimal.ONE.compareTo(suning.get("SN-1001").getDiscountRate()));
        assertEquals("F-1", suning.get("SN-1001").getFashionId());

        FashionPriceRequestVo local = new FashionPriceRequestVo();
        local.setFashionPriceParamVos(Arrays.asList(priceParam("L-1", "LS-SKU-1")));
        FashionPriceVo price = prices(outsideProductApi.queryFashionPrice(LOCAL_STORE_ID, local)).get("LS-SKU-1");
        // Local store prices are compared by value, so 10, 10.0 and 10.00 all pass.
        assertEquals(0, new BigDecimal("10").compareTo(price.getCostPrice()));
        assertEquals(0, new BigDecimal("15").compareTo(price.getSalePrice()));
        assertEquals(0, new BigDecimal("20").compareTo(price.getMarketPrice()));

        local.setFashionPriceParamVos(Arrays.asList(priceParam("L-1", "LS-SKU-1"), priceParam("L-1b", "LS-SKU-1"), priceParam(null, "LS-SKU-2")));
        // As in the stock test, a repeated product code and a line with a null fashion id are
        // answered normally, and the null id comes back as null.
        assertNull(prices(outsideProductApi.queryFashionPrice(LOCAL_STORE_ID, local)).get("LS-SKU-2").getFashionId());
    }

    @Test
    public void suningShippingTrace() {
        // A single order gives one package, carrying its sub-order number, receipt flag, two goods
        // and two tracks.
        List<OrderShippingPackageVo> packages = outsideProductApi.getShipingTrace("ORD-SN-001").getData();
        assertEquals(1, packages.size());
        OrderShippingPackageVo pkg = packages.get(0);
        assertEquals("PKG-9001", pkg.getPackageId());
        assertEquals("SNO-9001", pkg.getTrdSubOrderNo());
        assertTrue(pkg.getReceiptsFlag());
        assertEquals(2, pkg.getGoodsInfos().size());
        assertEquals("G-1001", pkg.getGoodsInfos().get(0).getGoodsId());
        assertEquals(2, pkg.getTrackInfoList().size());
        // Track times must be set, because the many-order test below compares them with after.
        assertNotNull(pkg.getTrackInfoList().get(0).getMsgTime());
    }

    @Test
    public void localStoreTraceSavesFinalTracesAndReusesThem() {
        List<OrderShippingPackageVo> first = outsideProductApi.getShipingTrace("ORD-LS-001").getData();
        assertEquals(2, first.size());
        assertEquals("SF1001", first.get(0).getTrdSubOrderNo());
        assertEquals("顺丰速运", first.get(0).getPackageName());
        // The first package is the signed one and carries the receipt flag; the second is still in
        // transit.
        assertEquals("已签收", first.get(0).getStatus());
        assertTrue(first.get(0).getReceiptsFlag());
        assertEquals("在途中", first.get(1).getStatus());
        // only the final (signed) trace is saved
        assertNotNull(stubServer.getLogistics().findByLogisticNo("SF1001"));
        // YT2002 belongs to the in-transit package, so no trace is saved for it.
        assertNull(stubServer.getLogistics().findByLogisticNo("YT2002"));

        // The second call must return the same track count for the signed package, and its second
        // track must hold the signed text.
        List<OrderShippingPackageVo> second = outsideProductApi.getShipingTrace("ORD-LS-001").getData();
        assertEquals(first.get(0).getTrackInfoList().size(), second.get(0).getTrackInfoList().size());
        assertEquals("已签收", second.get(0).getTrackInfoList().get(1).getContent());
    }

    @Test
    public void protocolTraceAndManyOrderSort() {
        List<OrderShippingPackageVo> packages = outsideProductApi.getShipingTrace("ORD-PR-001").getData();
        assertEquals("ZT3003", packages.get(0).getPackageId());
        assertTrue(packages.get(0).getReceiptsFlag());
        // The protocol store's signed trace is saved under the package id ZT3003, just as the
        // local store's is.
        assertNotNull(stubServer.getLogistics().findByLogisticNo("ZT3003"));

        // The unknown order is skipped rather than failing the call, so three order numbers yield
        // two packages.
        List<OrderShippingPackageVo> many = outsideProductApi.getManyOrderShipingTrace(Arrays.asList("ORD-SN-001", "NO-SUCH-ORDER", "ORD-PR-001")).getData();
        assertEquals(2, many.size());
        for (OrderShippingPackageVo pkg : many) {
            List<OrderShippingTrackVo> tracks = pkg.getTrackInfoList();
            // Tracks within each package come newest first: the first msgTime must be after the
            // second.
            assertTrue(tracks.get(0).getMsgTime().after(tracks.get(1).getMsgTime()));
        }
    }

    @Test
    public void orderStatusMapsSuningStatus() {
        // Each order number maps to its own status string, here 2, 3 and 1.
        assertEquals("2", outsideProductApi.orderStatus("ORD-SN-001").getData());
        assertEquals("3", outsideProductApi.orderStatus("ORD-SN-002").getData());
        assertEquals("1", outsideProductApi.orderStatus("ORD-SN-003").getData());
        // An order that resolves to no handler gives error code 2 instead of a status.
        assertEquals(Integer.valueOf(2), outsideProductApi.orderStatus("ORD-NH-001").getErrorCode());
    }

    @Test
    public void priceSpider() {
        // A single spider run for SN-1001 in town T32010201 returns 99.00, while SN-1003 gets
        // error code 3 and no price.
        HandlerRespVo<BigDecimal> one = outsideProductApi.runPriceSpider(SUNING_STORE_ID, priceParam("F-1", "SN-1001"), "T32010201", "manual", false);
        assertEquals(0, new BigDecimal("99.00").compareTo(one.getData()));
        HandlerRespVo<BigDecimal> none = outsideProductApi.runPriceSpider(SUNING_STORE_ID, priceParam("F-3", "SN-1003"), "T32010201", "manual", false);
        assertEquals(Integer.valueOf(3), none.getErrorCode());

        FashionPriceRequestVo req = new FashionPriceRequestVo();
        req.setCityCode("C3201");
        req.setFashionPriceParamVos(Arrays.asList(priceParam("F-1", "SN-1001"), priceParam("F-2", "SN-1002"), priceParam("F-3", "SN-1003")));
        // The batch map holds only SKUs that got a price: two of the three requested, including
        // SN-1002 at 118.50.
        Map<String, BigDecimal> batch = outsideProductApi.runPriceSpider(SUNING_STORE_ID, req, "manual", false).getData();
        assertEquals(2, batch.size());
        assertEquals(0, new BigDecimal("118.50").compareTo(batch.get("SN-1002")));
    }

    @Test
    public void suningAreaTranslationRules() {
        // a town with no mapping falls back to the county's first live suning child
        Map<Integer, String> town = outsideProductApi.transAreaCodeMap(SUNING_STORE_ID, area("P32", "C3201", "A320102", "T32010299")).getData();
        // Keys 1 to 4 are province, city, county and town, as the area helper builds them. The
        // whole map is compared, so all four levels must translate.
        assertEquals(area("100", "025", "02501", "0250101"), town);
        // a town mapped only through sn_address_relation
        assertEquals("0250102", outsideProductApi.transAreaCodeMap(SUNING_STORE_ID, area("P32", "C3201", "A320102", "T32010202")).getData().get(4));
        // a county of another store is replaced by its parent's first suning/common child
        Map<Integer, String> county = outsideProductApi.transAreaCodeMap(SUNING_STORE_ID, area(null, null, "A320199", null)).getData();
        // Starting from a county alone, both the county and the city come back filled in.
        assertEquals("02501", county.get(3));
        assertEquals("025", county.get(2));
        // a province alone is no usable mapping
        assertNull(outsideProductApi.transAreaCodeMap(SUNING_STORE_ID, area("P32", null, null, null)).getData());

        BatchAreaRequestVo first = new BatchAreaRequestVo();
        first.setIndexKey("k1");
        first.setAreaCodeMap(area("P11", "C1101", "A110101", null));
        // For the local store, the batch echoes indexKey and returns the input map unchanged, so
        // each result can be matched back to its request.
        List<BatchAreaRequestVo> batch = outsideProductApi.batchTransAreaCodeMap(LOCAL_STORE_ID, Arrays.asList(first)).getData();
        assertEquals("k1", batch.get(0).getIndexKey());
        assertEquals(first.getAreaCodeMap(), batch.get(0).getAreaCodeMap());
        // The same input sent for SUNING_STORE_ID comes back with city C1101 translated to 010.
        assertEquals("010", outsideProductApi.batchTransAreaCodeMap(SUNING_STORE_ID, Arrays.asList(first)).getData().get(0).getAreaCodeMap().get(2));
        // The protocol store also returns the map unchanged.
        assertEquals(first.getAreaCodeMap(), outsideProductApi.transAreaCodeMap(PROTOCOL_STORE_ID, first.getAreaCodeMap()).getData());
    }

    @Test
    public void reservations() {
        // A null reservation under the SUNING code still succeeds with null data, delete returns
        // true, and a code with no handler gives error code 2.
        HandlerRespVo<?> created = outsideProductApi.createReservation(null, "SUNING");
        assertEquals(SUCCESS, created.getStatus());
        assertNull(created.getData());
        assertTrue(outsideProductApi.delReservation(null, "SUNING").getData());
        assertEquals(Integer.valueOf(2), outsideProductApi.createReservation(null, "NO-HANDLER-SHOP").getErrorCode());
    }

    @Test
    public void suningHandlerOperationsForInProcessCallers() {
        // Handlers are fetched from the factory by a HandlerKey built from store type, store code,
        // product type and interface name.
        ZalroTroHandler handler = handler("1", "SUNING", "ALL");
        ShippLogistRequestVo logistReq = new ShippLogistRequestVo();
        logistReq.setOrderNo("SNO-9001");
        logistReq.setOrderLineNo("SNO-9001-1");
        logistReq.setProductCode("SN-1001");
        ShippLogistResVo logist = handler.getOrderLogist(logistReq).getData();
        // The logistics result echoes the requested order line number as orderLineId.
        assertEquals("SNO-9001-1", logist.getOrderLineId());
        assertEquals(2, logist.getOrderLogisticStatusVoList().size());

        FashionStatusRequetVo shipTimeReq = nanjingStockRequest(new FashionNumsVo("F-1", "SN-1001", 1L));
        shipTimeReq.setAddrDetail("玄武大道 1 号");
        // Ship time reuses the stock request shape, with a count of 1 and a detail address, and
        // returns supplier data for each product code.
        List<ShipTimeResVo> shipTimes = handler.getShipTime(shipTimeReq).getData();
        assertEquals("SN-1001", shipTimes.get(0).getProductCode());
        assertEquals("025-88880000", shipTimes.get(0).getSupplierTel());

        FacProductConfirmVo confirm = new FacProductConfirmVo();
        confirm.setProductCode("SN-1001");
        confirm.setConfirmTime("20260101120000");
        FacProductConfirmRequestVo confirmReq = new FacProductConfirmRequestVo();
        confirmReq.setOrderThirdNo("SNO-9001");
        confirmReq.setFacProductConfirmVos(Arrays.asList(confirm));
        // The same request object is sent twice with only the product code changed: SN-1001 is
        // confirmed with Y and SN-1002 refused with N under the apiIsSuccess key.
        assertEquals("Y", handler.facProductConfirm(confirmReq).getData().get("apiIsSuccess"));
        confirm.setProductCode("SN-1002");
        assertEquals("N", handler.facProductConfirm(confirmReq).getData().get("apiIsSuccess"));

        List<OrderShippingPackageVo> ct = handler.getCTShipingTrace("SNO-9001").getData();
        assertEquals("PKG-9001", ct.get(0).getPackageId());
        // This trace variant returns packages without goods info, unlike getShipingTrace, and an
        // empty order number gives error code 2.
        assertNull(ct.get(0).getGoodsInfos());
        assertEquals(Integer.valueOf(2), handler.getCTShipingTrace("").getErrorCode());
    }

    @Test
    public void localStoreTrdOrderStatus() {
        ZalroTroHandler handler = handler("7", null, null);
        // A known third-party order gives status 2, and an unknown one gives error code 3.
        assertEquals("2", handler.getTrdOrderStatus("LS-5001", LOCAL_STORE_ID).getData());
        assertEquals(Integer.valueOf(3), handler.getTrdOrderStatus("LS-0000", LOCAL_STORE_ID).getErrorCode());
    }

    /**
     * Builds the factory's lookup key and returns the handler typed as ZalroTroHandler; null codes
     * are passed on as given.
     */
    private ZalroTroHandler handler(String storeType, String storeCode, String productType) {
        HandlerKey key = new HandlerKey();
        key.setStoreType(storeType);
        key.setStoreCode(storeCode);
        key.setProductType(productType);
        key.setInterfaceName(Constants.HandlerInterfaceNames.OUTSIDE_API_HANDLER.toString());
        return zalroTroFactoryUtil.getFactory().getZalroTroHandler(key, ZalroTroHandler.class);
    }

    /**
     * Only the id is set; the Redis check in the first test shows that the store record is loaded
     * by this id.
     */
    private static StoreDto store(String id) {
        StoreDto store = new StoreDto();
        store.setId(id);
        return store;
    }

    /**
     * Sets province, city and county with no town, and copies the lines into an ArrayList so the
     * call may change the list; a bare Arrays.asList would be fixed-size.
     */
    private static FashionStatusRequetVo nanjingStockRequest(FashionNumsVo... lines) {
        FashionStatusRequetVo req = new FashionStatusRequetVo();
        req.setProvinceCode("P32");
        req.setCityCode("C3201");
        req.setCountyCode("A320102");
        req.setFashionNums(new ArrayList<>(Arrays.asList(lines)));
        return req;
    }

    /**
     * No province is set. The duplicate SN-1001 line lets the fee test check the merge, and the
     * ArrayList wrapper allows merged lines to be removed.
     */
    private static ShippingFeeRequetVo shippingRequest(String addrDetail) {
        ShippingFeeRequetVo req = new ShippingFeeRequetVo();
        req.setCityCode("C3201");
        req.setCountyCode("A320102");
        req.setTownCode("T32010201");
        req.setAddrDetail(addrDetail);
        req.setFashionNums(new ArrayList<>(Arrays.asList(new FashionNumsVo("F-1", "SN-1001", 2L),
                new FashionNumsVo("F-1", "SN-1001", 3L), new FashionNumsVo("F-2", "SN-1002", 1L))));
        return req;
    }

    /**
     * Returns only the data; unlike byCode, the status is not checked, so an error shows up as a
     * null rate.
     */
    private BigDecimal rate(String storeCode, String cost, String market) {
        return outsideProductApi.getSalesPriceRateRangeVal(rateRequest(storeCode, cost, market)).getData();
    }

    private static FashionPricesRequestVo rateRequest(String storeCode, String cost, String market) {
        FashionPricesRequestVo req = new FashionPricesRequestVo();
        req.setStoreCode(storeCode);
        // A null cost stays null, so the null-cost rule can be tested; the market price is always
        // parsed, and a null one would throw NullPointerException.
        req.setCostPrice(cost == null ? null : new BigDecimal(cost));
        req.setMarkePrice(new BigDecimal(market));
        return req;
    }

    private static FashionPriceParamVo priceParam(String fashionId, String sku) {
        FashionPriceParamVo param = new FashionPriceParamVo();
        // The setter name setFactionId is used as it stands on FashionPriceParamVo.
        param.setFactionId(fashionId);
        param.setProductCode(sku);
        return param;
    }

    /**
     * HashMap keeps null values, so every map has keys 1 to 4 even when a level is absent, and map
     * equality in the area test also requires those nulls to match.
     */
    private static Map<Integer, String> area(String province, String city, String county, String town) {
        Map<Integer, String> area = new HashMap<>();
        area.put(1, province);
        area.put(2, city);
        area.put(3, county);
        area.put(4, town);
        return area;
    }

    /**
     * Asserts success first, with the response message as failure text, then indexes states by
     * product code; a later state with the same code replaces an earlier one.
     */
    private static Map<String, FashionStockStateVo> byCode(HandlerRespVo<List<FashionStockStateVo>> resp) {
        assertEquals(resp.getMessage(), SUCCESS, resp.getStatus());
        Map<String, FashionStockStateVo> map = new HashMap<>();
        for (FashionStockStateVo state : resp.getData()) {
            map.put(state.getProductCode(), state);
        }
        return map;
    }

    /**
     * Works like byCode, but for price results: it asserts success, then keeps the last price per
     * product code.
     */
    private static Map<String, FashionPriceVo> prices(HandlerRespVo<List<FashionPriceVo>> resp) {
        assertEquals(resp.getMessage(), SUCCESS, resp.getStatus());
        Map<String, FashionPriceVo> map = new HashMap<>();
        for (FashionPriceVo price : resp.getData()) {
            map.put(price.getProductCode(), price);
        }
        return map;
    }
}
