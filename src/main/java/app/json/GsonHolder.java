/*
 * Holds one default-configured Gson, created separately for each holder.
 */
package app.json;

import com.google.gson.Gson;

public final class GsonHolder {

    public final Gson gson = new Gson();

}
