/*
 * Runs the final stages of BootLoadingActivity, chosen by step. Step 0 shows the fourth animation,
 * marks loading as done and calls tryFinishLoading. Any other step opens BootPlantInfoActivity
 * when a result was loaded, and always closes the loading screen.
 */
package boot;

import android.content.Intent;
import java.io.Serializable;

import app.callback.EventCallback;
import app.plant.identification.R;
import app.plant.identification.activity.boot.BootLoadingActivity;
import app.plant.identification.activity.boot.BootPlantInfoActivity;
import app.plant.identification.activity.result.bean.IdentifyInfo;

public final class BootStepCallback implements EventCallback {
    public final BootLoadingActivity activity;
    public final int step;

    public BootStepCallback(BootLoadingActivity bootLoadingActivity, int i) {
        this.step = i;
        this.activity = bootLoadingActivity;
    }

    @Override
    public final void onEvent() {
        int i;
        switch (this.step) {
            case 0:
                // setVisibility(0) is View.VISIBLE, so the container is shown before its Lottie
                // animation starts.
                this.activity.fourContainer.setVisibility(0);
                this.activity.playLottieAnimation(this.activity.fourAnimation, true, true, null);
                this.activity.loadingDone = true;
                // loadingDone is set first, so tryFinishLoading runs with the flag already true.
                this.activity.tryFinishLoading();
                break;
            default:
                BootLoadingActivity bootLoadingActivity = this.activity;

                IdentifyInfo identifyInfo = bootLoadingActivity.identifyInfo;
                // If BootDataLoader stored no result, no activity is started, but the loading
                // screen is still finished below, so nothing new is opened.
                if (identifyInfo != null) {
                    i = bootLoadingActivity.position;
                    Intent intent = new Intent(bootLoadingActivity, BootPlantInfoActivity.class);
                    // IdentifyInfo is passed as a Serializable under key_plant_fav, together with
                    // page 0 and the position.
                    intent.putExtra("key_plant_fav", (Serializable) identifyInfo);
                    intent.putExtra("KEY_PAGE", 0);
                    intent.putExtra("key_position", i);
                    bootLoadingActivity.startActivity(intent);
                }
                bootLoadingActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                bootLoadingActivity.finish();
                break;
        }
    }
}
