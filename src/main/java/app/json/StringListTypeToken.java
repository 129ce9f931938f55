/*
 * Captures the generic type ArrayList<String> so that Gson keeps the element type.
 */
package app.json;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {}
}
