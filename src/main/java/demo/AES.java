/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding under the class's 16-byte key, and
 * returns the bytes as URL-safe Base64.
 */
package demo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request content for the game backend with the app's key, as URL-safe Base64.
 */
public class AES {

    private static final String KEY = "qdd5Game2Backend";

    public static String encode(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getUrlEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any cipher or encoding failure is rethrown unchecked, so callers never handle a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }
}
