/*
 * Handles a tap on a post's like button. If the post is not yet marked liked in preferences, it
 * logs the interaction, plays the like animation and, unless a "_Click" flag for the post is set,
 * sends a like request for the post's uuid. The request runs on the RxJava IO scheduler and
 * delivers its result or error to consumers on the main thread.
 */
package almeza;

import helper.PrefsHelper;

import android.view.View;

import app.api.ApiClient;
import app.logdata.LogDataStore;
import app.plant.identification.activity.result.bean.PlantPost;
import app.plant.identification.adapter.MomentAdapter;
import app.plant.identification.repository.request.PlantPostLikeBody;
import postshow.PostActionConsumer;
import postshow.UpdateResultConsumer;

import com.airbnb.lottie.LottieAnimationView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LikeButtonListener implements View.OnClickListener {
    public final Object adapter;
    public final Object post;
    public final Object likeView;

    public LikeButtonListener(Object obj, Object obj2, LottieAnimationView lottieAnimationView) {
        this.adapter = obj;
        this.post = obj2;
        this.likeView = lottieAnimationView;
    }

    @Override
    public final void onClick(View view) {
        // The fields are held as Object and cast here, so a listener built with other types fails
        // with ClassCastException on the first tap.
        MomentAdapter momentAdapter = (MomentAdapter) this.adapter;
        PlantPost plantPost = (PlantPost) this.post;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.likeView;
        if (!PrefsHelper.getInstance().getBoolean(plantPost.getUuid(), false)) {
            LogDataStore.saveLogs("normal_page", "moment_list", "like", "interaction", "click");
            lottieAnimationView.playAnimation();
            // The "_Click" key is only read here. When it is set, the animation still plays but no
            // request is sent.
            if (!PrefsHelper.getInstance().getBoolean(plantPost.getUuid() + "_Click", false)) {
                PlantPostLikeBody plantPostLikeBody = new PlantPostLikeBody(plantPost.getUuid());
                ApiClient.api.updatePlantPostLike("https://backend.example/computer/updatePlantPostLike", plantPostLikeBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateResultConsumer(momentAdapter, plantPost.getUuid(), 1), new PostActionConsumer(momentAdapter, 1));
            }
        }
    }
}
