// Stand-in: the welfare card shop's HTTP purchase interface. It decrypts the AES parameters with the
// shared key, checks the MD5 token, issues cards from the "cardShop" section of the stub data and
// answers with every field AES-encrypted; a bad token or an unknown product gets a refusal code.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CardShopStandIn {

    private static final Logger log = LoggerFactory.getLogger(CardShopStandIn.class);

    public static final String PATH = "/flg/card/buy";

    private final JSONObject products;
    private final String md5Key;
    private final String aesKey;
    private final AtomicLong serial = new AtomicLong(100000);
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public CardShopStandIn(JSONObject data, String md5Key, String aesKey) {
        this.products = data.getJSONObject("products");
        this.md5Key = md5Key;
        this.aesKey = aesKey;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            while (body.read() >= 0) {
                // the posted body is not used: the signed parameters are in the query
            }
        }
        Map<String, Object> answer;
        try {
            answer = buy(exchange.getRequestURI().getRawQuery());
        } catch (Exception e) {
            log.warn("card shop request refused: {}", e.toString());
            answer = result("1009", "参数无法解密", null);
        }
        byte[] bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Map<String, Object> buy(String query) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), aes(Cipher.DECRYPT_MODE, kv.length > 1 ? kv[1] : ""));
        }
        String productId = params.get("productId");
        String buyNum = params.get("buyNum");
        String orderNo = params.get("orderNo");
        if (!md5(productId + buyNum + orderNo + md5Key).equals(params.get("token"))) {
            return result("1001", "token 校验失败", null);
        }
        JSONObject product = productId == null ? null : products.getJSONObject(productId);
        if (product == null) {
            return result("1002", "卡券商品不存在", null);
        }
        int num = Integer.parseInt(buyNum);
        int stock = product.getIntValue("stock");
        if (num <= 0 || num > stock) {
            return result("1003", "卡券库存不足", null);
        }
        product.put("stock", stock - num);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            cards.add(aes(Cipher.ENCRYPT_MODE, productId + "-" + serial.incrementAndGet() + ":" + (100000 + random.nextInt(900000))));
        }
        return result("0000", "购买成功：" + orderNo, cards);
    }

    private Map<String, Object> result(String code, String message, List<String> cards) {
        Map<String, Object> answer = new HashMap<>();
        try {
            answer.put("code", aes(Cipher.ENCRYPT_MODE, code));
            answer.put("message", aes(Cipher.ENCRYPT_MODE, message));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        answer.put("cards", cards == null ? new ArrayList<String>() : cards);
        return answer;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * AES/ECB/PKCS5Padding with the shared key, ciphertext as lower-case hex
     */
    private String aes(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }
}
