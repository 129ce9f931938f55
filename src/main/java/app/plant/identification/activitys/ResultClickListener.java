/*
 * Handles clicks on the result screen, with the action chosen by the type passed at construction.
 * Types 0 and any unlisted value open the help screen. Type 1 sends the analysed image with the
 * result text, and type 3 delegates to the activity's back handling. Type 2 opens the plant detail
 * screen for all results and logs the event.
 */
package app.plant.identification.activitys;

import app.logdata.LogDataStore;
import android.content.Intent;
import android.view.View;

import app.plant.identification.activity.MoreHelpActivity;
import app.plant.identification.activity.SendImageActivity;

public final class ResultClickListener implements View.OnClickListener {
  public final int type;
  
  public final ResultActivity activity;
  
  public ResultClickListener(ResultActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    ResultActivity resultActivity = this.activity;
    switch (this.type) {
      case 0:
        resultActivity.startActivity(new Intent(resultActivity, MoreHelpActivity.class));
        return;
      case 1:
        SendImageActivity.start(resultActivity, resultActivity.filePath, 0, resultActivity.resultText);
        return;
      case 2:
        // Passing the file path makes the detail screen show its save and list buttons and build
        // its feedback dialog.
        PlantInfoActivityB.startWithFilePath(resultActivity, resultActivity.resultList, resultActivity.filePath);
        LogDataStore.saveLogs(StringTable.StringDecoder.decode(-17081036121810L), StringTable.StringDecoder.decode(-17132575729362L), StringTable.StringDecoder.decode(-17179820369618L), StringTable.StringDecoder.decode(-17201295206098L), StringTable.StringDecoder.decode(-17252834813650L));
        return;
      case 3:
        resultActivity.handleBack();
        return;
      default:
        resultActivity.startActivity(new Intent(resultActivity, MoreHelpActivity.class));
        return;
    } 
  }
}
