/*
 * Fetches the manual stock page over HTTP and checks the computed state of three products, keyed
 * by fashionId. A product that is off sale in the goods service must come back with onSale false
 * and no stockFlag at all. An on-sale product comes back in stock with its product code, and a
 * product not for sale comes back with a reason and stockFlag 0.
 */
package zalrotro.service;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * The manual stock page: protocol store (type 33), states computed from the product-fashion and
 * protocol stand-ins.
 */
public class FashionStatusPageTest extends ServiceTestSupport {

    @Autowired
    TestRestTemplate restTemplate;

    @Test
    public void pageShowsOffSaleAndProtocolStates() {
        // The page returns JSON with a status field, 0 on success, and the states under data;
        // parsing the raw string with fastjson means the test needs no response class.
        JSONObject page = JSON.parseObject(restTemplate.getForObject("/test/apiTest/fashionStatus", String.class));
        assertEquals(0, page.getIntValue("status"));
        // Indexing by fashionId makes the checks independent of array order; a duplicate id would
        // overwrite an entry and fail the size check of 3.
        Map<String, JSONObject> byId = new HashMap<>();
        for (Object state : page.getJSONArray("data")) {
            byId.put(((JSONObject) state).getString("fashionId"), (JSONObject) state);
        }
        assertEquals(3, byId.size());
        // off sale in the goods service: answered locally, never sent to the protocol service
        JSONObject offSale = byId.get("1c163921-3bc8-4df6-a45b-38c525870e3c");
        assertEquals(false, offSale.getBoolean("onSale"));
        // Reads the raw value so a missing key shows as null; getIntValue would turn it into 0 and
        // hide the difference from a real stockFlag of 0.
        assertEquals(null, offSale.get("stockFlag"));
        JSONObject inStock = byId.get("39d7a454-2165-4c50-afab-70cd29106699");
        assertEquals(true, inStock.getBoolean("onSale"));
        assertEquals(1, inStock.getIntValue("stockFlag"));
        assertEquals("PR-SKU-2", inStock.getString("productCode"));
        JSONObject notSale = byId.get("bf86acca-2e07-4654-8857-cb58a6142b22");
        assertEquals(false, notSale.getBoolean("onSale"));
        // The reason is compared as the string "2", so a numeric JSON value would also pass only
        // if getString renders it the same way.
        assertEquals("2", notSale.getString("notsaleReason"));
        assertEquals(0, notSale.getIntValue("stockFlag"));
    }
}
