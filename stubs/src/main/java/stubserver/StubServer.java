// Stand-in server for the platform services this service calls: exports every stand-in over Motan
// on one port (direct registry on the caller's side) and serves the card shop over HTTP.
// Settings (system properties or --key=value arguments): stub.data, stub.motan.port,
// stub.cardshop.port, motan.group, flgVariables.flgMd5Key, flgVariables.flgAseKey.
package stubserver;

import cart.api.OrderMainApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weibo.api.motan.config.ProtocolConfig;
import com.weibo.api.motan.config.RegistryConfig;
import com.weibo.api.motan.config.ServiceConfig;

import goods.api.GoodsPictureApi;
import goods.api.ProductFashionApi;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import localstore.api.LocalStoreApi;
import localstore.api.LocalStoreProductApi;
import member.api.AddressCommonApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import shipping.api.LogisticFollowApi;
import shipping.api.LogisticsQueryApi;
import shipping.api.showapi.LogisticsFollowOutApi;
import spider.api.PriceSpiderApi;
import store.api.StoreApi;
import suning.api.SnCommonConvertApi;
import suning.api.order.SnOrderApi;
import sysmg.api.SystemConfigApi;
import uninogift.api.ProtocolApi;

public class StubServer {

    private static final Logger log = LoggerFactory.getLogger(StubServer.class);

    private final List<ServiceConfig<?>> exports = new ArrayList<>();
    private CardShopStandIn cardShop;
    private SystemConfigStandIn systemConfig;
    private SuningGatewayStandIn suning;
    private LogisticsStandIn logistics;
    private final ProtocolConfig protocol = new ProtocolConfig();
    private final RegistryConfig registry = new RegistryConfig();
    private String group;
    private int motanPort;

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        settings.putAll(System.getProperties());
        for (String arg : args) {
            if (arg.startsWith("--") && arg.contains("=")) {
                settings.setProperty(arg.substring(2, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        new StubServer().start(settings);
        log.info("stub server started");
    }

    public StubServer start(Properties settings) throws Exception {
        String dataPath = settings.getProperty("stub.data", "stubs/stub-data.json");
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
        motanPort = Integer.parseInt(settings.getProperty("stub.motan.port", "18002"));
        group = settings.getProperty("motan.group", "zalrotro");

        protocol.setId("motan");
        protocol.setName("motan");
        registry.setName("local");
        registry.setRegProtocol("local");

        logistics = new LogisticsStandIn(data.getJSONObject("logistics"));
        LocalStoreStandIn localStore = new LocalStoreStandIn(data.getJSONObject("localStore"));
        GoodsStandIn goods = new GoodsStandIn(data.getJSONArray("productFashions"), data.getJSONArray("goods"));
        suning = new SuningGatewayStandIn(data.getJSONObject("suning"));
        systemConfig = new SystemConfigStandIn(data.getJSONObject("systemConfig"));

        export(StoreApi.class, new StoreStandIn(data.getJSONArray("stores")));
        export(AddressCommonApi.class, new AddressStandIn(data.getJSONArray("addresses")));
        export(OrderMainApi.class, new CartStandIn(data.getJSONArray("cartOrders")));
        export(PriceSpiderApi.class, new PriceSpiderStandIn(data.getJSONObject("spiderPrices")));
        export(SystemConfigApi.class, systemConfig);
        export(SnCommonConvertApi.class, suning);
        export(SnOrderApi.class, suning);
        export(LocalStoreApi.class, localStore);
        export(LocalStoreProductApi.class, localStore);
        export(LogisticsQueryApi.class, logistics);
        export(LogisticFollowApi.class, logistics);
        export(LogisticsFollowOutApi.class, logistics);
        export(ProtocolApi.class, new ProtocolStandIn(data.getJSONObject("protocol"), logistics));
        export(ProductFashionApi.class, goods);
        export(GoodsPictureApi.class, goods);

        cardShop = new CardShopStandIn(data.getJSONObject("cardShop"),
                settings.getProperty("flgVariables.flgMd5Key"), settings.getProperty("flgVariables.flgAseKey"));
        int httpPort = Integer.parseInt(settings.getProperty("stub.cardshop.port", "18090"));
        cardShop.start(httpPort);
        log.info("stand-ins exported on motan port {} (group {}), card shop on http://127.0.0.1:{}{}", motanPort, group, httpPort, CardShopStandIn.PATH);
        return this;
    }

    public SystemConfigStandIn getSystemConfig() {
        return systemConfig;
    }

    public SuningGatewayStandIn getSuning() {
        return suning;
    }

    public LogisticsStandIn getLogistics() {
        return logistics;
    }

    public void stop() {
        for (ServiceConfig<?> export : exports) {
            export.unexport();
        }
        exports.clear();
        if (cardShop != null) {
            cardShop.stop();
        }
    }

    /**
     * the first row of the data whose key has the value; null when none has
     */
    static JSONObject findBy(JSONArray rows, String key, String value) {
        for (int i = 0; value != null && i < rows.size(); i++) {
            if (value.equals(rows.getJSONObject(i).getString(key))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private <T> void export(Class<T> type, T ref) {
        ServiceConfig<T> config = new ServiceConfig<>();
        config.setInterface(type);
        config.setRef(ref);
        config.setGroup(group);
        config.setVersion("1.0");
        config.setProtocol(protocol);
        config.setRegistry(registry);
        config.setExport("motan:" + motanPort);
        config.setShareChannel(true);
        config.export();
        exports.add(config);
    }
}
