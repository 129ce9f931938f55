/*
 * Subclassing TypeToken keeps the full generic type ResponseArrayResult of GooglePlantSnap at
 * runtime, so Gson can parse into it.
 */
package helper;

import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.reflect.TypeToken;

class GooglePlantSnapListType extends TypeToken<ResponseArrayResult<GooglePlantSnap>> {
    public GooglePlantSnapListType() {
    }
}
