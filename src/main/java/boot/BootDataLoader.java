/*
 * Loads the sample identification result for BootLoadingActivity on a background thread, from the
 * bundled asset boot_data.so. It decodes every line and picks the one at the activity's position.
 * It parses that line with Gson into a list of IdentifyInfo, stores the first entry in
 * identifyInfo, sets animationDone, then posts a runnable to the UI thread. The activity's fields
 * are written from this thread, not the UI thread.
 */
package boot;

import android.util.Base64;

import app.plant.identification.activity.boot.BootLoadingActivity;
import app.plant.identification.activity.result.bean.IdentifyInfo;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BootDataLoader extends Thread {
    public static final int DEFAULT_POSITION = 0;
    public final BootLoadingActivity activity;

    public BootDataLoader(BootLoadingActivity bootLoadingActivity) {
        this.activity = bootLoadingActivity;
    }

    @Override
    public final void run() {
        BootLoadingActivity bootLoadingActivity = this.activity;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bootLoadingActivity.getAssets().open("boot_data.so")));
            ArrayList arrayList = new ArrayList();

            // each line is a Base64-encoded JSON list
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Flag 2 is Base64.NO_WRAP, and the decoded bytes are read as UTF-8 text.
                arrayList.add(new String(Base64.decode(readLine, 2), StandardCharsets.UTF_8));
            }

            bufferedReader.close();
            // A position past the last line ends the thread without touching the activity. For
            // example, position 3 in a file with three lines (indices 0 to 2) returns here.
            if (bootLoadingActivity.position >= arrayList.size()) {
                return;
            }

            List<IdentifyInfo> identifyInfoList = (List) new Gson().fromJson((String) arrayList.get(bootLoadingActivity.position), new IdentifyInfoListToken().getType());
            // An empty list leaves identifyInfo unset, and animationDone is not raised.
            if (identifyInfoList.isEmpty()) {
                return;
            }

            bootLoadingActivity.identifyInfo = (IdentifyInfo) identifyInfoList.get(0);
            bootLoadingActivity.animationDone = true;
            bootLoadingActivity.runOnUiThread(new androidx.constraintlayout.helper.widget.UiActionRunnable(this, 7));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
