/*
 * Handles a tap on a row's save animation. It logs the tap, converts the IdentifyInfo into a
 * PlantFav and inserts it, either for premium users or while fewer than 15 favorites exist. On
 * success it marks the item saved, sets showSaveToast and plays the animation, whose end triggers
 * PlantFavAnimationListener's toast. At the limit it opens SubscribeDialogActivity instead.
 * Afterwards it updates stored counters and may call FirebaseAnalyticsHelper.
 */
package app.plant.identification.view;

import helper.AppExecutorHub;
import helper.FirebaseAnalyticsHelper;
import helper.PlantFavQueries;
import helper.PrefsHelper;

import app.logdata.LogDataStore;

import StringTable.StringDecoder;

import identify.IdentifyConverter;

import android.content.Intent;
import android.view.View;

import app.plant.identification.App;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activity.subscribe.SubscribeDialogActivity;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.activitys.ResultPremiumListener;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.utils.billing.SubStateConfig;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

// Click listener for the save animation of an item in PlantFavAdapter
public final class PlantFavSaveClickListener implements View.OnClickListener {
    public final PlantFavAdapter adapter;
    public final PlantFavAdapter.DaySportViewHolder holder;
    public final IdentifyInfo info;

    /**
     * The index argument is ignored; the info and holder are kept for onClick.
     */
    public PlantFavSaveClickListener(int i, IdentifyInfo identifyInfo, PlantFavAdapter.DaySportViewHolder daySportViewHolder, PlantFavAdapter plantFavAdapter) {
        this.adapter = plantFavAdapter;
        this.holder = daySportViewHolder;
        this.info = identifyInfo;
    }

    @Override
    public final void onClick(View v) {
        PlantFavAdapter.DaySportViewHolder holder = this.holder;
        // Disabled at once so a second tap cannot start another save while this one runs.
        holder.saveAnimation.setEnabled(false);
        
        ResultPremiumListener resultController = this.adapter.saveController;
        // With no saveController the tap does nothing more, and the view stays disabled.
        if (resultController != null) {
            LottieAnimationView saveView = holder.saveAnimation;
            ResultActivity activity = resultController.activity;
            activity.ready = true;
            saveView.setEnabled(false);
            
            LogDataStore.saveLogs(
                StringDecoder.decode(-17669446641362L),
                StringDecoder.decode(-17720986248914L),
                StringDecoder.decode(-17798295660242L),
                StringDecoder.decode(-17819770496722L),
                StringDecoder.decode(-17871310104274L)
            );
            
            String resultKeyword = activity.filePath;
            IdentifyInfo info = this.info;
            // The activity's filePath goes into the converted favorite together with the
            // identified plant.
            PlantFav plantFav = IdentifyConverter.toPlantFav(resultKeyword, info, 0);
            activity.canShowRate = true;
            
            App appInstance = App.instance;
            boolean isPremium = SubStateConfig.INSTANCE.isPremium();
            
            if (isPremium) {
                // Premium users can always save
                AppExecutorHub.getInstance();
                // insertOrReplace overwrites a row with the same key, so saving the same favorite
                // twice does not add a second row.
                AppExecutorHub.daoSession.getPlantFavDao().insertOrReplace(plantFav);
                
                activity.showSaveToast = true;
                // Marking the info saved makes later binds show the final frame and keep the view
                // disabled.
                info.setDisEnable(true);
                saveView.playAnimation();
            } else {
                // Free users can save while fewer than 15 favorites are stored
                List favs = PlantFavQueries.getAllFavs();
                // Free users with 14 stored favorites can save a 15th; at 15 the subscribe screen
                // opens instead.
                if (favs.size() < 15) {
                    AppExecutorHub.getInstance();
                    AppExecutorHub.daoSession.getPlantFavDao().insertOrReplace(plantFav);
                    
                    activity.showSaveToast = true;
                    info.setDisEnable(true);
                    saveView.playAnimation();
                } else {
                    // Limit reached, launch SubscribeDialogActivity (KEY_WHAT_PAGE = 3)
                    int defaultValue = SubscribeDialogActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(activity, SubscribeDialogActivity.class);
                    intent.putExtra("KEY_WHAT_PAGE", 3);
                    // The result comes back to the activity under request code 0x111.
                    activity.startActivityForResult(intent, 0x111);
                    // Re-enabled because nothing was saved, so the user can tap again.
                    saveView.setEnabled(true);
                }
            }
            
            // Update the stored counters; past both thresholds non-premium users are handed on
            PrefsHelper prefs = PrefsHelper.getInstance();
            int clickCount = PrefsHelper.getInt(StringDecoder.decode(-17961504417490L), 0);
            // Writes the value read plus one under a second decoded key, for example 4 read
            // becomes 5 written.
            prefs.putInt(clickCount + 1, StringDecoder.decode(-17897079908050L));
            
            PrefsHelper prefs2 = PrefsHelper.getInstance();
            int firstCount = PrefsHelper.getInt(StringDecoder.decode(-18025928926930L), 0);
            
            // The second check runs only past the first threshold: a first count of 4 and a second
            // count of 7 for a non-premium user call initAnalytics, while a first count of 3 skips
            // it.
            if (firstCount > 3) {
                PrefsHelper prefs3 = PrefsHelper.getInstance();
                int secondCount = PrefsHelper.getInt(StringDecoder.decode(-18090353436370L), 0);
                
                if (secondCount > 6 && !SubStateConfig.INSTANCE.isPremium()) {
                    FirebaseAnalyticsHelper.initAnalytics(activity, StringDecoder.decode(-18189137684178L));
                }
            }
        }
    }
}
