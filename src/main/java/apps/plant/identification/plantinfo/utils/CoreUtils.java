/*
 * Decrypts strings with a key fetched once from native code and cached in k; empty input and any
 * decryption failure both return the input unchanged.
 */
package apps.plant.identification.plantinfo.utils;

import android.content.Context;
import android.text.TextUtils;

public class CoreUtils {
    static {
        // Loaded in the static initializer so getS is linked before its first call; a missing
        // library makes class initialization fail.
        System.loadLibrary("app.plant.identification");
    }

    public static native String getS(Context context);

    static String k;

    public static String decrypt(String encryptedData) {
        if (k == null) {
            k = getS(AppContextProvider.getInstance().getContext());
        }
        if (TextUtils.isEmpty(encryptedData)) {
            return encryptedData;
        }
        try {
            return StringCipher.decrypt(encryptedData, k);
        } catch (Exception e) {
            e.printStackTrace();
            return encryptedData;
        }
    }
}
