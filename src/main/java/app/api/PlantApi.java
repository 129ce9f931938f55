/*
 * Declares the plant service endpoints as Retrofit methods that all POST a JSON body converted by
 * Gson. Each method takes its target from the caller through @Url, so the base URL only matters
 * when that URL is relative. Each method returns an Observable of a wrapped response.
 */
package app.api;

import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.activity.result.bean.PlantPost;
import app.plant.identification.repository.bean.ResponseArrayResult;
import app.plant.identification.repository.bean.ResponseResult2;
import app.plant.identification.repository.request.DeletePlantBody;
import app.plant.identification.repository.request.EmptyBody;
import app.plant.identification.repository.request.PlantPostBody;
import app.plant.identification.repository.request.PlantPostLikeBody;
import app.plant.identification.repository.request.PlantUserBody;
import app.plant.identification.repository.request.SubPlantDetailRequest;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PlantApi {

    /**
     * The returned Observable is cold: nothing is sent until it is subscribed, and each
     * subscription sends a new request.
     */
    @POST
    @Headers("Content-Type:application/json")
    Observable<ResponseResult2<String>> plantUser(@Url String url,@Body PlantUserBody body);

    @POST
    @Headers("Content-Type:application/json")
    Observable<ResponseResult2<String>> plantPost(@Url String url,@Body PlantPostBody body);

    @POST
    @Headers("Content-Type:application/json")
    Observable<ResponseResult2<PlantPost>> getPlantPostList(@Url String url, @Body EmptyBody body);

    @POST
    @Headers("Content-Type:application/json")
    Observable<ResponseResult2<String>> deletePlant(@Url String url, @Body DeletePlantBody body);

    @POST
    @Headers("Content-Type:application/json")
    Observable<ResponseResult2<String>> updatePlantPostLike(@Url String url, @Body PlantPostLikeBody body);

    /**
     * This is the only endpoint typed with ResponseArrayResult rather than ResponseResult2, so its
     * callers handle a different wrapper.
     */
    @POST
    @Headers("Content-Type:application/json")
    Observable<ResponseArrayResult<GooglePlantSnap>> getSubPlantDetail(@Url String url, @Body SubPlantDetailRequest body);
}
