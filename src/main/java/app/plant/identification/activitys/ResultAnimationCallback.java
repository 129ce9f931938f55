/*
 * Chains animation steps on a ResultActivity; the type chosen at construction selects the step,
 * and the wrapped callback is passed along to the next step. Type 2 shows the second container and
 * plays its animation with both flags true, handing playLottie a type 4 callback. Type 4 then
 * replays that animation with the flags false and hands over the wrapped callback. Types 1 and 6
 * (the default) do the same for the third animation, and type 3 plays the first animation with the
 * flags false. Type 0 animates progress from the current value to 100 over 500 and then uses type
 * 5.
 */
package app.plant.identification.activitys;

import android.view.View;

import app.callback.EventCallback;

public final class ResultAnimationCallback implements EventCallback {
  public final int type;
  
  public final EventCallback callback;
  
  public final ResultActivity activity;
  
  public ResultAnimationCallback(ResultActivity activity, EventCallback callback, int type) {
    this.type = type;
    this.activity = activity;
    this.callback = callback;
  }
  
  @Override
  public final void onEvent() {
    EventCallback eventCallback = this.callback;
    ResultActivity resultActivity = this.activity;
    switch (this.type) {
      case 0:
        resultActivity.animateProgress(resultActivity.progressValue, 100, 500, new ResultAnimationCallback(resultActivity, eventCallback, 5));
        return;
      case 1:
        resultActivity.threeContainer.setVisibility(View.VISIBLE);
        resultActivity.playLottie(resultActivity.threeAnimation, true, false, new ResultAnimationCallback(resultActivity, eventCallback, 6));
        return;
      case 2:
        resultActivity.twoContainer.setVisibility(View.VISIBLE);
        resultActivity.playLottie(resultActivity.twoAnimation, true, false, new ResultAnimationCallback(resultActivity, eventCallback, 4));
        return;
      case 3:
        resultActivity.playLottie(resultActivity.oneAnimation, false, false, eventCallback);
        return;
      case 4:
        resultActivity.playLottie(resultActivity.twoAnimation, false, false, eventCallback);
        return;
      case 5:
        // Fires the wrapped callback only while the activity is not destroyed, so the chain stops
        // after teardown.
        if (!resultActivity.isDestroyed()) {
          eventCallback.onEvent();
        }
        return;
      default:
        resultActivity.playLottie(resultActivity.threeAnimation, false, false, eventCallback);
        return;
    } 
  }
}
