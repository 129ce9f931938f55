/*
 * Gson type token for a ResponseArrayResult of Calorie, used to parse the dish recognition reply.
 */
package calorie.network;

import app.plant.identification.activity.calorie.bean.Calorie;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.reflect.TypeToken;

class CalorieResponseToken extends TypeToken<ResponseArrayResult<Calorie>> {
}
