/*
 * Decrypts Base64 text with a fixed key taken from the encoded string table and returns the result
 * as a string. A missing key throws, while empty input and decryption failures each return a fixed
 * string instead.
 */
package app.storage;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static StringTable.StringDecoder.decode;

public abstract class AesDecryptor {

    public static final String secretKey = decode(-55602597799634L);

    public static String decrypt(String cipherText) {
        if (secretKey == null || secretKey.length() == 0) {
            throw new NullPointerException(decode(-55396439369426L));
        }
        // A null cipherText throws here; an empty one returns a fixed string without decrypting.
        if (cipherText.length() == 0) {
            return decode(-55486633682642L);
        }
        try {
            byte[] keyBytes = new byte[32];
            Arrays.fill(keyBytes, (byte) 0);
            byte[] secretBytes = secretKey.getBytes(StandardCharsets.UTF_8);
            // The key's UTF-8 bytes fill a 32-byte buffer: longer keys are cut to 32 bytes, and
            // shorter ones are padded with zero bytes.
            System.arraycopy(secretBytes, 0, keyBytes, 0, Math.min(secretBytes.length, keyBytes.length));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, decode(-55585417930450L));
            byte[] ivBytes = new byte[16];
            Arrays.fill(ivBytes, (byte) 0);
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            // Flag 2 is Base64.NO_WRAP.
            byte[] decoded = Base64.decode(cipherText, 2);
            Cipher cipher = Cipher.getInstance(decode(-55490928649938L));
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // The decrypted bytes are turned into text using the platform's default charset.
            return new String(cipher.doFinal(decoded));
        } catch (Exception e) {
            // Any exception from Base64 decoding, cipher setup or doFinal ends up here and returns
            // the second fixed string.
            e.printStackTrace();
            return decode(-55581122963154L);
        }
    }
}
