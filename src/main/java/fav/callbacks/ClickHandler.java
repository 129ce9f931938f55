/*
 * Dispatches a click to one of several actions chosen by kind, reading value and owner through the
 * casts that kind expects. Diagnosis cards open the disease detail screen, album adapters pass a
 * picked file to their callback, a post screen shows a Delete drop-down, a diagnosis result opens
 * its report, a chat card sends the identified plant once, and a wallpaper item goes to its
 * listener. Instances keep no state beyond their three final fields; shared state lives in the
 * objects they point to.
 */
package fav.callbacks;

import album.AlbumPickCallback;
import album.FilePickCallback;

import app.callback.ValueCallback;
import app.logdata.LogDataStore;
import app.plant.identification.Fragments.v2.FavDiagnosisChildFragment;
import app.plant.identification.R;
import app.plant.identification.activity.ChatActivity;
import app.plant.identification.activity.album.adapter.AllImageAdapter;
import app.plant.identification.activity.album.adapter.PlantImageAdapter;
import app.plant.identification.activity.home.bean.WallpaperBean;
import app.plant.identification.activity.post.PostShowActivity;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.DiagnosisPlantInfoActivity;
import app.plant.identification.activitys.DiagnosisResultActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.adapter.ChatAdapter;
import app.plant.identification.adapter.WallpaperAdapter;
import app.plant.identification.entity.PlantDiagnosisReport;
import app.plant.identification.entity.TreatmentPlan;
import app.plant.identification.greendao.DiagnosisPlantInfo;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import postshow.PostShowCropListener;

import model.LabeledValue;

import appinfo.AppInfo;

import StringTable.StringDecoder;

import helper.JsonPostTask;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.cardview.widget.CardView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener class serves several unrelated click actions. The kind field picks the action, and
 * value and owner are read as different types for each kind (0 to 7).
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object value;

    public final Object owner;

    // Selects which click action runs.
    public final int kind;

    public ClickHandler(int kind, Object value, Object owner) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    /**
     * Each case trusts its casts, so a handler built with value or owner of the wrong type throws
     * ClassCastException on click. A kind with no case here, such as 5, does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0: value is the DiagnosisAdapter and owner the tapped record, as
            // DiagnosisAdapter's item binding sets them. Nothing happens until the adapter's
            // fragmentState is set, because its owner supplies the context.
            case 0: {
                DiagnosisAdapter adapter = (DiagnosisAdapter) value;
                DiagnosisPlantInfo info = (DiagnosisPlantInfo) owner;
                if (adapter.fragmentState != null) {
                    FavDiagnosisChildFragment fragment = (FavDiagnosisChildFragment) adapter.fragmentState.owner;
                    List localPath = info.getLocalPath();
                    // The paths are copied into an ArrayList for the start call, and the first
                    // entry is read again as the main image, so the record needs at least one
                    // local path or get(0) throws.
                    ArrayList list = new ArrayList(localPath);
                    Context context = fragment.getContext();
                    String diseaseName = info.getDiseaseName();
                    String description = info.getDescription();
                    List<String> possibleCauses = info.getPossibleCauses();
                    TreatmentPlan treatmentSuggestions = info.getTreatmentSuggestions();
                    String expectedOutcome = info.getExpectedOutcome();
                    String prevention = info.getPrevention();
                    DiagnosisPlantInfoActivity.start(context,
                            new PlantDiagnosisReport(diseaseName, description, possibleCauses, treatmentSuggestions,
                                    expectedOutcome, prevention, true),
                            (String) info.getLocalPath().get(0), list);
                }
                return;
            }
            // Kinds 1 and 2 differ only in adapter type: the tapped file goes to the adapter's
            // itemCallback, which must be an AlbumPickCallback; with no callback set the tap is
            // ignored.
            case 1: {
                AllImageAdapter adapter = (AllImageAdapter) value;
                File file = (File) owner;
                FilePickCallback pickCallback = adapter.itemCallback;
                if (pickCallback != null) {
                    ((AlbumPickCallback) pickCallback).onFilePicked(file);
                }
                return;
            }
            case 2: {
                PlantImageAdapter adapter = (PlantImageAdapter) value;
                File file = (File) owner;
                FilePickCallback pickCallback = adapter.itemCallback;
                if (pickCallback != null) {
                    ((AlbumPickCallback) pickCallback).onFilePicked(file);
                }
                return;
            }
            // Kind 3 builds a new one-item Delete menu on every tap and stores it in slot 0 of the
            // array in owner, so code holding the same array reaches the latest menu. Item clicks
            // go to a PostShowCropListener for the activity.
            case 3: {
                PostShowActivity activity = (PostShowActivity) value;
                PowerMenu[] menus = (PowerMenu[]) owner;
                // Text is black; the menu colour -1 is 0xFFFFFFFF, opaque white. The
                // background is black at alpha 0x80, roughly half transparent.
                menus[0] = new PowerMenu.Builder(activity)
                        .addItem(new PowerMenuItem("Delete"))
                        .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                        .setMenuRadius(10.0f)
                        .setMenuShadow(10.0f)
                        .setShowBackground(false)
                        .setTextColor(Color.BLACK)
                        .setMenuColor(-1)
                        .setBackgroundColor(Color.parseColor("#80000000"))
                        .setSelectedTextColor(MainActivity.instance.getResources().getColor(R.color.colorPrimary))
                        .setOnMenuItemClickListener(new PostShowCropListener(activity))
                        .build();
                // The menu drops down from the activity's btnEdit view.
                menus[0].showAsDropDown(activity.findViewById(R.id.btnEdit));
                return;
            }
            // Kind 4 opens the detail screen for the report in owner, reusing the result
            // activity's main image path and full path list.
            case 4: {
                DiagnosisResultActivity activity = (DiagnosisResultActivity) value;
                DiagnosisPlantInfoActivity.start(activity, (PlantDiagnosisReport) owner, activity.imagePath,
                        activity.imagePaths);
                return;
            }
            // Kind 6 runs at most once per ResultActivity: plantSent is set first, so later taps
            // skip the whole block, and the card is greyed with btn_unable.
            case 6: {
                ChatAdapter adapter = (ChatAdapter) value;
                CardView cardView = (CardView) owner;
                if (adapter.activityHolder != null && !ResultActivity.instance.plantSent) {
                    ResultActivity.instance.plantSent = true;
                    cardView.setCardBackgroundColor(adapter.activity.getResources().getColor(R.color.btn_unable));
                    android.support.v4.media.session.ScreenCallback holder = adapter.activityHolder;
                    ResultActivity result = ResultActivity.instance;
                    if (result != null) {
                        // The request body holds three entries: the English name of the first
                        // identification result, the image in base64 and the app info; the task
                        // gets the result activity's feedbackHandler.
                        JSONObject object = new JSONObject();
                        try {
                            object.put(StringDecoder.decode(-22857767134930L),
                                    ((IdentifyInfo) result.resultList.get(0)).getEnName());
                            String text = result.imageBase64;
                            object.put(StringDecoder.decode(-22879241971410L), text);
                            object.put(StringDecoder.decode(-22905011775186L), AppInfo.getInfo(result));
                            Handler handler = result.feedbackHandler;
                            JsonPostTask task = new JsonPostTask(result, handler, object, 3);
                            // The task and the activity share one flag array.
                            task.tokenTimeOutNotified = result.cancelFlags = new boolean[1];
                            // A new array is made on each send, so cancelFlags then points only at
                            // this task's flag.
                            task.execute(StringDecoder.decode(-22922191644370L));

                        } catch (JSONException e) {
                            // A JSON failure is only printed; the chat message below is still
                            // added.
                            e.printStackTrace();
                        }
                    }
                    String sentText = ResultActivity.instance.imageBase64;
                    // The sent image joins ChatActivity's list as a type 4 message with an empty
                    // second text, then the list is redrawn, the hint shown and message 13 queued
                    // for 1500 ms later.
                    LabeledValue msg = new LabeledValue(4, sentText, "");
                    List messages = ((ChatActivity) holder.owner).messages;
                    messages.add(msg);
                    ((ChatActivity) holder.owner).chatAdapter.notifyDataSetChanged();
                    ((ChatActivity) holder.owner).hintText.setVisibility(View.VISIBLE);
                    ((ChatActivity) holder.owner).handler.sendEmptyMessageDelayed(13, 1500L);
                    String page = "normal_page";
                    LogDataStore.saveLogs(page, "feedback_sub", "send_plant", "interaction", "click");
                }
            }
            return;
            // Kind 7 passes the tapped WallpaperBean to the adapter's imageListener when one is
            // set.
            case 7: {
                WallpaperAdapter adapter = (WallpaperAdapter) value;
                WallpaperBean item = (WallpaperBean) owner;
                ValueCallback listener = adapter.imageListener;
                if (listener != null) {
                    listener.onValue(item);
                }
                return;
            }
        }

    }
}
