/*
 * Routes a click to a PlantInfoDetailsPage: kind 0 goes to onNoteLayoutClick and any other kind to
 * onNoteEditClick, each given the stored activity and the clicked view.
 */
package app.plant.identification.activitys.plant_info;

import android.app.Activity;
import android.view.View;

public final class DetailsClickListener implements View.OnClickListener {
   public final int kind;
   public final PlantInfoDetailsPage page;
   public final Activity activity;

   public DetailsClickListener(PlantInfoDetailsPage page, Activity activity, int kind) {
      this.kind = kind;
      this.page = page;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (this.kind != 0) {
         this.page.onNoteEditClick(this.activity, view);
      } else {
         this.page.onNoteLayoutClick(this.activity, view);
      }

   }
}
