/*
 * Captures the generic type List<LabeledValue> so Gson can deserialize a JSON array into it.
 */
package app.plant.identification.activity;

import model.LabeledValue;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PlantListTypeToken extends TypeToken<List<LabeledValue>> {
    // TypeToken 会捕获这些泛型参数
    public PlantListTypeToken() {}
}
