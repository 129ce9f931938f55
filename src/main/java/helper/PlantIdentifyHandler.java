/*
 * Looks plants up by name in two steps on one Handler. Message 2 builds a JSON body from the
 * trimmed query, the token and the version code, and posts it through a JsonPostTask that is given
 * this handler and the code 3. Message 3 takes the reply string, parses it into plant results,
 * rewrites each present image through InstallDayHelper.resolveImage and passes the result to the
 * callback. requestInFlight ties the handler to its latest task, so starting a new search sets the
 * previous task's flag.
 */
package helper;

import app.callback.ValueCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.plant.identification.App;
import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.Gson;

import appinfo.AppInfo;

import org.json.JSONObject;

public final class PlantIdentifyHandler extends Handler {
    public final ValueCallback callback;
    public final Context context;
    public final String query;
    /**
     * Flag array shared with the most recent JsonPostTask; it is null until the first request is
     * sent.
     */
    public boolean[] requestInFlight;

    public PlantIdentifyHandler(Context context, String query, ValueCallback callback) {
        this.context = context;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        Context ctx = this.context;
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject();
                    String nameText = query.trim();
                    // A blank query sends nothing and leaves the previous task's flag untouched.
                    if (!TextUtils.isEmpty(nameText)) {
                        jsonObject.put("name", nameText);
                        jsonObject.put("token", App.instance.getPrimaryValue());
                        jsonObject.put("versionCode", AppInfo.getVersionCode(ctx));
                        JsonPostTask task = new JsonPostTask(ctx, this, jsonObject, 3);

                        // Sets the previous task's flag to true, then gives the new task a fresh
                        // array. Only the latest task's flag stays false.
                        boolean[] inFlight = PlantIdentifyHandler.this.requestInFlight;
                        if (inFlight != null) {
                            inFlight[0] = true;
                        }
                        task.tokenTimeOutNotified = requestInFlight = new boolean[1];
                        task.execute("https://service.example/computer/plantList");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 3:
                String str = (String) msg.obj;
                // The replies tokenTimeOut and no network carry no JSON, so handling ends without
                // calling back.
                if (str.equals("tokenTimeOut")) {
                    return;
                }
                try {
                    String msgStr2 = (String) msg.obj;
                    if (msgStr2.equals("no network"))
                        return;
                    // GooglePlantSnapListType supplies the full generic type, which a plain class
                    // literal would lose to erasure.
                    ResponseArrayResult<GooglePlantSnap> googlePlantSnapResult = new Gson().fromJson(msgStr2, new GooglePlantSnapListType().getType());
                    // A null or empty result list skips the callback entirely.
                    if (googlePlantSnapResult.results != null && googlePlantSnapResult.results.size() > 0) {
                        for (GooglePlantSnap plantSnap : googlePlantSnapResult.results) {
                            // Only non-null image fields are rewritten, each replaced by whatever
                            // resolveImage returns.
                            if (plantSnap.getImage1() != null) {
                                plantSnap.setImage1(InstallDayHelper.resolveImage(plantSnap.getImage1()));
                            }
                            if (plantSnap.getImage2() != null) {
                                plantSnap.setImage2(InstallDayHelper.resolveImage(plantSnap.getImage2()));
                            }
                            if (plantSnap.getImage3() != null) {
                                plantSnap.setImage3(InstallDayHelper.resolveImage(plantSnap.getImage3()));
                            }
                        }
                        if (callback != null) {
                            callback.onValue(googlePlantSnapResult);
                        }
                    }
                } catch (Exception ex) {
                    // A reply that fails to parse ends here: the stack trace is printed and the
                    // callback is not called.
                    ex.printStackTrace();
                }
                break;
        }
    }
}
