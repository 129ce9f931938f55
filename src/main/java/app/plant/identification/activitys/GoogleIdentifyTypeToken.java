/*
 * Subclassing Gson's TypeToken keeps the generic type ResponseArrayResult<GoogleIdentifyInfo> at
 * runtime, so getType() can drive Gson parsing.
 */
package app.plant.identification.activitys;

import app.plant.identification.activity.result.bean.GoogleIdentifyInfo;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.reflect.TypeToken;

class GoogleIdentifyTypeToken extends TypeToken<ResponseArrayResult<GoogleIdentifyInfo>> {
    public GoogleIdentifyTypeToken() {
    }
}
