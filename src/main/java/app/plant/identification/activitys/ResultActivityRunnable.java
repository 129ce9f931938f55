/*
 * Runs one of two deferred actions on a ResultActivity, chosen by the type passed at construction.
 * Type 0 shows a short toast and closes the activity. Any other type hides the animation view,
 * logs an event and reveals the blur and result layouts. These steps run only while the activity
 * is not yet destroyed.
 */
package app.plant.identification.activitys;

import app.logdata.LogDataStore;
import android.view.View;
import android.widget.Toast;

public final class ResultActivityRunnable implements Runnable {
  public final int type;
  
  public final ResultActivity activity;
  
  public ResultActivityRunnable(ResultActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    ResultActivity resultActivity = this.activity;
    switch (this.type) {
      case 0:
        Toast.makeText(resultActivity, StringTable.StringDecoder.decode(-23167004780242L), Toast.LENGTH_SHORT).show();
        resultActivity.finish();
        return;
      default:
        // Skips the view changes once the activity is destroyed, so a late run does not touch
        // views of a dead screen.
        if (!resultActivity.isDestroyed()) {
          resultActivity.animationView.setVisibility(View.GONE);
          LogDataStore.saveLogs(StringTable.StringDecoder.decode(-23927213991634L), StringTable.StringDecoder.decode(-23978753599186L), StringTable.StringDecoder.decode(-24021703272146L), StringTable.StringDecoder.decode(-24043178108626L), StringTable.StringDecoder.decode(-24094717716178L));
          resultActivity.blurLayout.setVisibility(View.VISIBLE);
          resultActivity.resultLayout.setVisibility(View.VISIBLE);
        } 
        return;
    } 
  }
}
