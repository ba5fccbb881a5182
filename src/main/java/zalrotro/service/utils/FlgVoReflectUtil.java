/*
 * Turns a value object into an encrypted query string, and decrypts a response object in place.
 * Both use reflection over the class's own non-static fields. encryptVo and decryptVo both go
 * through fields, which makes each field accessible, and through aes, which builds a fresh Cipher
 * per value and converts between ciphertext bytes and lowercase hex. The same key string must be
 * used in both directions. Inherited fields are not handled.
 */
package zalrotro.service.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 福利高接口的参数加解密：字段值用 AES/ECB/PKCS5Padding 加密后转成十六进制
 */
public class FlgVoReflectUtil {

    /**
     * There is no IV in this mode, so the key alone is enough to decrypt each value, and every
     * value is encrypted on its own.
     */
    private static final String AES = "AES/ECB/PKCS5Padding";

    /**
     * 把 VO 的非空字段加密成请求参数串：name=密文&amp;name=密文
     */
    public String encryptVo(Object vo, String aesKey) throws Exception {
        StringBuilder params = new StringBuilder();
        for (Field field : fields(vo.getClass())) {
            Object value = field.get(vo);
            // Null fields are left out entirely rather than sent as empty values.
            if (value == null) {
                continue;
            }
            // The separator goes before every pair except the first, so the result has no leading
            // or trailing ampersand. An object whose fields are all null yields an empty string.
            if (params.length() > 0) {
                params.append('&');
            }
            // Only the name is URL-encoded, because the hex ciphertext uses 0-9 and a-f alone.
            // Non-string values are encrypted through String.valueOf, so a Long 5 becomes the text
            // 5 before encryption.
            params.append(URLEncoder.encode(field.getName(), "UTF-8")).append('=')
                    .append(aes(Cipher.ENCRYPT_MODE, String.valueOf(value), aesKey));
        }
        return params.toString();
    }

    /**
     * 就地解密响应 VO 的字符串字段和字符串列表字段
     */
    @SuppressWarnings("unchecked")
    public void decryptVo(Object vo, String aesKey) throws Exception {
        for (Field field : fields(vo.getClass())) {
            Object value = field.get(vo);
            // Strings are expected to be hex ciphertext. Fields that are neither String nor List,
            // and null fields, are left untouched.
            if (value instanceof String) {
                field.set(vo, aes(Cipher.DECRYPT_MODE, (String) value, aesKey));
            } else if (value instanceof List) {
                // A new ArrayList replaces the original list, whatever type that list was.
                // Non-string items are kept as they are.
                List<Object> plain = new ArrayList<>();
                for (Object item : (List<Object>) value) {
                    plain.add(item instanceof String ? aes(Cipher.DECRYPT_MODE, (String) item, aesKey) : item);
                }
                field.set(vo, plain);
            }
        }
    }

    /**
     * getDeclaredFields covers only this class, so superclass fields are skipped. setAccessible
     * lets private fields be read and written by encryptVo and decryptVo.
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String aes(int mode, String text, String aesKey) throws Exception {
        // A new Cipher is created per call because Cipher instances hold state between init and
        // doFinal.
        Cipher cipher = Cipher.getInstance(AES);
        // The key is the UTF-8 bytes of aesKey. AES accepts only 16, 24 or 32 key bytes, and init
        // throws otherwise.
        cipher.init(mode, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits. For example, byte -1 formats as ff,
                // and one 16-byte block becomes 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
        // Reverses the hex encoding by turning each pair of characters into one byte. For example,
        // "0a" gives 10, and "ff" parses as 255 and is cast to -1.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }
}
