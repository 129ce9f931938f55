/*
 * Gives Gson the List<UseFor> element type for decoding stored uses JSON.
 */
package identify;

import app.plant.identification.activity.result.bean.UseFor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class UseForListTypeToken extends TypeToken<List<UseFor>> {
    public UseForListTypeToken() {}
}
