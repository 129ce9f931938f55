/*
 * Message handler that drives the plant search on a SearchActivity. Message 2 reads the typed name
 * and posts it as JSON, with a token from App's getPrimaryValue and the version code, through a
 * JsonPostTask. That task is given the activity's handler and code 3. Message 3 carries a response
 * string: it hides the loading view, then fills the result list or shows the no-network or
 * no-result layout. Other message codes are ignored.
 */
package app.plant.callback;

import helper.InstallDayHelper;
import helper.JsonPostTask;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.plant.identification.App;
import app.plant.identification.activity.SearchActivity;
import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.repository.bean.ResponseArrayResult;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import appinfo.AppInfo;

public final class SearchHandler extends Handler {
    public final SearchActivity activity;

    public SearchHandler(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int i = message.what;
        SearchActivity activity = this.activity;
        if (i != 2) {
            // 3: the search request finished with the response body (or an error marker)
            if (i == 3) {
                String str = (String) message.obj;
                // A tokenTimeOut reply returns at once, leaving searchTask set and the loading
                // animation visible.
                if (str.equals("tokenTimeOut")) {
                    return;
                }
                activity.searchTask = null;
                activity.loadingAnimation.setVisibility(View.GONE);
                try {
                    // The no network marker empties the list and shows the offline layout instead
                    // of parsing.
                    if (str.equals("no network")) {
                        activity.results.clear();
                        activity.searchAdapter.notifyDataSetChanged();
                        activity.noNetworkLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.noNetworkLayout.setVisibility(View.GONE);
                        // ResponseTypeToken keeps the element type, so the parsed results hold
                        // GooglePlantSnap items.
                        ResponseArrayResult responseArrayResult = (ResponseArrayResult) new Gson().fromJson((String) message.obj, new ResponseTypeToken().getType());
                        List list = responseArrayResult.results;
                        // A null or empty results list shows the no-result layout and hides the
                        // success view, keeping the earlier entries in activity.results.
                        if (list != null && list.size() > 0) {
                            activity.results.clear();
                            // Image links may come without a scheme
                            for (Object item : responseArrayResult.results) {
                                GooglePlantSnap googlePlantSnap = (GooglePlantSnap) item;
                                // Each of the three image fields is rewritten through
                                // InstallDayHelper.resolveImage only when present, so null links
                                // stay null.
                                if (googlePlantSnap.getImage1() != null) {
                                    googlePlantSnap.setImage1(InstallDayHelper.resolveImage(googlePlantSnap.getImage1()));
                                }
                                if (googlePlantSnap.getImage2() != null) {
                                    googlePlantSnap.setImage2(InstallDayHelper.resolveImage(googlePlantSnap.getImage2()));
                                }
                                if (googlePlantSnap.getImage3() != null) {
                                    googlePlantSnap.setImage3(InstallDayHelper.resolveImage(googlePlantSnap.getImage3()));
                                }
                            }
                            // The list was cleared before the loop and is refilled here, so a new
                            // search replaces the old results rather than appending to them.
                            activity.results.addAll(responseArrayResult.results);
                            if (activity.results.size() > 0) {
                                if (activity.results.size() == 0) {
                                    activity.noResultLayout.setVisibility(View.VISIBLE);
                                    activity.successView.setVisibility(View.GONE);
                                } else {
                                    activity.noResultLayout.setVisibility(View.GONE);
                                    activity.successView.setVisibility(View.VISIBLE);
                                }
                                activity.searchAdapter.notifyDataSetChanged();
                            }
                        } else {
                            activity.noResultLayout.setVisibility(View.VISIBLE);
                            activity.successView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // A malformed body makes Gson throw. The error is printed, the loading view
                    // stays hidden, and whichever layout was last set stays.
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        // 2: start a search for the entered text
        try {
            JSONObject jSONObject = new JSONObject();
            String trim = activity.inputEdit.getText().toString().trim();
            // If the input is blank after trimming, nothing is sent and the loading view is left
            // as it was.
            if (!TextUtils.isEmpty(trim)) {
                jSONObject.put("name", trim);
                jSONObject.put("token", App.instance.getPrimaryValue());
                jSONObject.put("versionCode", AppInfo.getVersionCode(activity));
                activity.loadingAnimation.setVisibility(View.VISIBLE);
                JsonPostTask jsonPostTask = new JsonPostTask(activity, activity.handler, jSONObject, 3);
                activity.searchTask = jsonPostTask;
                // A fresh one-element flag array is shared by reference with the task as
                // tokenTimeOutNotified, so a write through either reference is seen by both.
                activity.cancelFlags = new boolean[]{false};
                jsonPostTask.tokenTimeOutNotified = activity.cancelFlags;
                // searchTask stays set until a message 3 other than tokenTimeOut clears it.
                activity.searchTask.execute(new String[]{"https://backend.example/computer/plantList"});
            }
        } catch (Exception e2) {
            // If building the request fails, the loading view shown above is hidden again.
            activity.loadingAnimation.setVisibility(View.GONE);
            e2.printStackTrace();
        }
    }
}
