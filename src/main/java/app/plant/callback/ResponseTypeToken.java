/*
 * Captures the generic type ResponseArrayResult<GooglePlantSnap> so Gson can parse search results
 * despite type erasure.
 */
package app.plant.callback;

import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.reflect.TypeToken;

class ResponseTypeToken extends TypeToken<ResponseArrayResult<GooglePlantSnap>> {
    public ResponseTypeToken() {
    }
}
