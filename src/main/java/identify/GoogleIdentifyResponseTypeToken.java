/*
 * Gives Gson the full generic type ResponseArrayResult<GoogleIdentifyInfo> at runtime, so the
 * results list is parsed into GoogleIdentifyInfo objects.
 */
package identify;

import app.plant.identification.activity.result.bean.GoogleIdentifyInfo;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.reflect.TypeToken;

class GoogleIdentifyResponseTypeToken extends TypeToken<ResponseArrayResult<GoogleIdentifyInfo>> {
    public GoogleIdentifyResponseTypeToken() {}
}
