/*
 * Parses a JSON array of strings with Gson, using StringListTypeToken so that the elements come
 * back as Strings; null input returns a new empty ArrayList.
 */
package app.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class GsonListParser {

    public final Gson gson = new Gson();

    public final List parseStringList(String jsonString) {
        if (jsonString == null) {
            return new ArrayList<>();
        }
        // List<String> 타입으로 변환
        Type listType = new StringListTypeToken().getType();
        return (List) gson.fromJson(jsonString, listType);
    }
}
