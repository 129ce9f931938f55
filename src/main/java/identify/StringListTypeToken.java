/*
 * Gives Gson the List<String> element type for decoding JSON string arrays.
 */
package identify;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {}
}
