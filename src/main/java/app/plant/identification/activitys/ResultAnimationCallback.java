package app.plant.identification.activitys;

import android.view.View;

import app.callback.EventCallback;

/**
 * Chains ResultActivity animations, each type running one step and handing on the next. Type 0
 * animates the card, then 5 runs the final callback. Type 1 shows feedback and animates the title,
 * then the default step. Type 2 shows content and animates the description, then 4.
 */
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
    int i = this.type;
    EventCallback eventCallback = this.callback;
    ResultActivity resultActivity = this.activity;
    switch (i) {
      case 0:
        resultActivity.animateCard(resultActivity.cardView, 100, 500, new ResultAnimationCallback(resultActivity, eventCallback, 5));
        return;
      case 1:
        resultActivity.feedbackLayout.setVisibility(View.VISIBLE);
        resultActivity.animateView(resultActivity.titleText, true, false, new ResultAnimationCallback(resultActivity, eventCallback, 6));
        return;
      case 2:
        resultActivity.contentLayout.setVisibility(View.VISIBLE);
        resultActivity.animateView(resultActivity.descText, true, false, new ResultAnimationCallback(resultActivity, eventCallback, 4));
        return;
      case 3:
        resultActivity.animateView(resultActivity.imageLayout, false, false, eventCallback);
        return;
      case 4:
        resultActivity.animateView(resultActivity.descText, false, false, eventCallback);
        return;
      case 5:
        // The final callback runs only while the activity is still alive.
        if (!resultActivity.isDestroyed()) {
          eventCallback.onEvent();
        }
        return;
      default:
        resultActivity.animateView(resultActivity.titleText, false, false, eventCallback);
        return;
    } 
  }
}
