/*
 * Routes a tap on an app notification to the right screen, then closes itself. The "key_page"
 * extra picks the route. Route 1 sets a preference flag and opens the splash screen. Routes 2 and
 * 3 bring MainActivity to the front and, when a plant snap is attached, wrap it in a one-item list
 * and open the plant detail screen on top. Route 7 builds a MainChangeEvent from the user level
 * and delivers it to MainActivity. Every route, including unknown page values, ends in finish().
 */
package app.plant.identification.activity;

import helper.PrefsHelper;

import app.logdata.LogDataStore;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.plant.identification.activity.result.bean.GoogleIdentifyInfo;
import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.activitys.SplashActivity;
import app.plant.identification.event.MainChangeEvent;

import java.util.ArrayList;

import identify.IdentifyConverter;

import org.greenrobot.eventbus.EventBus;

import appinfo.AppInfo;

public class NotificationEnterActivity extends AppCompatActivity {

    public int pageIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo.init(this);
        Intent intent = getIntent();
        Intent executeIntent;
        // A missing extra gives 0, which matches no case, so nothing is launched and the activity
        // just finishes.
        pageIndex =  intent.getIntExtra("key_page", 0);

        // This MainActivity intent is shared by cases 2, 3 and 7; case 1 replaces it with a splash
        // intent.
        executeIntent = new Intent(this, MainActivity.class);

        switch (pageIndex) {
            case 1:
                PrefsHelper.getInstance().putBoolean("KEY_TAKE_PHOTO_THREE_DAY_LOGIN", true);
                executeIntent = new Intent(NotificationEnterActivity.this, SplashActivity.class);
                startActivity(executeIntent);
                break;
            case 2:
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and drops any
                // activities above it. It is started before the detail screen so that the detail
                // screen opens on top of it.
                executeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(executeIntent);
                // The extra must be a GooglePlantSnap or absent; any other Serializable type fails
                // the cast. When it is absent, only MainActivity is shown.
                GooglePlantSnap plantSnap1= (GooglePlantSnap) intent.getSerializableExtra("KEY_PLANT_SNAP");

                if (plantSnap1!=null) {
                    LogDataStore.saveLogs("subscribe_page", "day2", "notification", "interaction", "click");
                    GoogleIdentifyInfo googleIdentifyInfo=new GoogleIdentifyInfo();
                    googleIdentifyInfo.setEname(plantSnap1.getName());
                    // Only the name and the snap come from the extra; the score is fixed at 0.0.
                    googleIdentifyInfo.setScore(0.0);
                    googleIdentifyInfo.setPlantSnap(plantSnap1);
                    ArrayList<GoogleIdentifyInfo> googleIdentifyInfoList=new ArrayList<>();
                    googleIdentifyInfoList.add(googleIdentifyInfo);
                    // The single-item list becomes IdentifyInfo entries, with an empty string as
                    // the first argument.
                    ArrayList<IdentifyInfo> identifyInfos=IdentifyConverter.toIdentifyInfos("",googleIdentifyInfoList);
                    Intent intent1 = new Intent(NotificationEnterActivity.this, PlantInfoActivityB.class);
                    intent1.putExtra("key_plant_fav", identifyInfos);
                    intent1.putExtra("KEY_PAGE", 1);
                    // The file path extra is put explicitly as null.
                    intent1.putExtra("key_file_path", (String) null);
                    startActivity(intent1);
                }
                break;
            case 3:
                executeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(executeIntent);
                GooglePlantSnap plantSnap= (GooglePlantSnap) intent.getSerializableExtra("KEY_PLANT_SNAP");
                // Unlike case 2, this case also reads a local path and attaches it to the
                // converted entry.
                String localPath=intent.getStringExtra("KEY_LOCALPATH");
                if (plantSnap!=null) {
                    LogDataStore.saveLogs("subscribe_page", "day2", "notification_sub", "interaction", "click");
                    GoogleIdentifyInfo googleIdentifyInfo=new GoogleIdentifyInfo();
                    googleIdentifyInfo.setEname(plantSnap.getName());
                    googleIdentifyInfo.setScore(0.0);
                    googleIdentifyInfo.setPlantSnap(plantSnap);
                    ArrayList<GoogleIdentifyInfo> googleIdentifyInfoList=new ArrayList<>();
                    googleIdentifyInfoList.add(googleIdentifyInfo);
                    ArrayList<IdentifyInfo> identifyInfos=IdentifyConverter.toIdentifyInfos("",googleIdentifyInfoList);
                    // This assumes the converter returns at least one entry for the one input.
                    identifyInfos.get(0).setLocalPath(localPath);
                    ArrayList<IdentifyInfo> myFavoriteList = new ArrayList<>();
                    myFavoriteList.add(identifyInfos.get(0));
                    // Only the first converted entry is passed, through PlantInfoActivityB's own
                    // starter with a null third argument.
                    PlantInfoActivityB.startWithFilePath(this, myFavoriteList, null);
                }
                break;
            case 7:
                // The event starts from code 0. A level outside 1 to 4, including the default 0
                // when the extra is missing, leaves it unchanged, and it is still delivered.
                MainChangeEvent event = new MainChangeEvent(0);
                int level = intent.getIntExtra("KEY_USER_LEVEL", 0);
                // Only level 1 gets operator code 1 and also sets "key_level_stop_1". Levels 2, 3
                // and 4 all get code 2 and differ only in the log label.
                if (level == 1) {
                    event.setOperatorCode(1);
                    LogDataStore.saveLogs("firebase_user", "primary_user", "notification_click", "interaction", "click");
                    PrefsHelper.getInstance().putBoolean("key_level_stop_1", true);
                } else if (level == 2) {
                    event.setOperatorCode(2);
                    LogDataStore.saveLogs("firebase_user", "intermediate_user", "notification_click", "interaction", "click");
                } else if (level == 3) {
                    event.setOperatorCode(2);
                    LogDataStore.saveLogs("firebase_user", "advance_user", "notification_click", "interaction", "click");
                } else if (level == 4) {
                    event.setOperatorCode(2);
                    LogDataStore.saveLogs("firebase_user", "purchase_ok", "notification_click", "interaction", "click");
                }

                executeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The event goes in the intent extra, and is also posted on the default EventBus
                // when MainActivity.instance is non-null.
                executeIntent.putExtra("KEY_MAIN_CHANGE", event);
                startActivity(executeIntent);
                if (MainActivity.instance != null) {
                    EventBus.getDefault().post(event);
                }
                break;
            default:
                break;

        }

        // This runs after every case, so this activity never remains on the back stack.
        finish();

    }
}
