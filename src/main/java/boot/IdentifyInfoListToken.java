/*
 * Gson type token that carries the generic type List of IdentifyInfo.
 */
package boot;

import app.plant.identification.activity.result.bean.IdentifyInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IdentifyInfoListToken extends TypeToken<List<IdentifyInfo>> {
}
