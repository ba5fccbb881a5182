/*
 * Buys cards through FlgApi and checks two cases: a successful purchase, and a purchase signed
 * with a wrong key. The second test changes the shared FlgVariablesConfig bean and restores the
 * key in finally, so tests that run afterward see the right key even if an assertion fails.
 */
package zalrotro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import zalrotro.api.FlgApi;
import zalrotro.service.config.FlgVariablesConfig;
import zalrotro.vo.flgVo.inputVo.FlgCardInputVo;
import zalrotro.vo.flgVo.outputVo.FlgCardOutputVo;

/**
 * Card purchase through FlgApiImpl against the card-shop stand-in.
 */
public class FlgApiTest extends ServiceTestSupport {

    @Autowired
    FlgApi flgApi;

    @Autowired
    FlgVariablesConfig flgVariablesConfig;

    @Test
    public void purchaseReturnsDecryptedCards() {
        FlgCardOutputVo out = flgApi.flgCardApi(request("FLG-ORDER-1"));
        assertEquals("0000", out.getCode());
        assertEquals(2, out.getCards().size());
        // The card string is passed as the failure message so a mismatch shows the actual value.
        // The pattern is the product id, a dash, digits, a colon and six digits.
        assertTrue(out.getCards().get(0), out.getCards().get(0).matches("FLG-100-\\d+:\\d{6}"));
    }

    @Test
    public void wrongMd5KeyIsRefused() {
        String md5Key = flgVariablesConfig.getFlgMd5Key();
        // Appending a suffix guarantees a key different from the configured one, whatever that key
        // is.
        flgVariablesConfig.setFlgMd5Key(md5Key + "-wrong");
        try {
            FlgCardOutputVo out = flgApi.flgCardApi(request("FLG-ORDER-2"));
            // A refusal comes back as a normal result with code 1001 and an empty card list, not
            // as an exception.
            assertEquals("1001", out.getCode());
            assertTrue(out.getCards().isEmpty());
        } finally {
            flgVariablesConfig.setFlgMd5Key(md5Key);
        }
    }

    /**
     * No token is set here. The wrong-key test shows that the signature the call sends depends on
     * the key in the config bean.
     */
    private static FlgCardInputVo request(String orderNo) {
        FlgCardInputVo in = new FlgCardInputVo();
        in.setProductId("FLG-100");
        in.setBuyNum(2);
        in.setOrderNo(orderNo);
        return in;
    }
}
