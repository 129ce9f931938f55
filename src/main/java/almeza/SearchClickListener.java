/*
 * One click listener with two behaviours, chosen by the kind that its constructor sets. One opens
 * the plant info screen for a single search result, and the other starts a prepared intent. The
 * meaning of payload and source depends on kind: a GooglePlantSnap and a SearchViewAdapter for 0,
 * or a Context and an Intent for 1. onClick casts them to match.
 */
package almeza;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import android.support.v4.media.session.ScreenCallback;

import app.logdata.LogDataStore;
import app.plant.identification.activity.SearchActivity;
import app.plant.identification.activity.result.bean.GoogleIdentifyInfo;
import app.plant.identification.activity.result.bean.GooglePlantSnap;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.adapter.SearchViewAdapter;

import identify.IdentifyConverter;

import java.util.ArrayList;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object source;

    /**
     * Builds the intent-starting listener, kind 1, with the context as payload and the intent as
     * source.
     */
    public SearchClickListener(Context context, Intent intent) {
        this.kind = 1;
        this.payload = context;
        this.source = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchViewAdapter searchViewAdapter = (SearchViewAdapter) this.source;
                ScreenCallback holder = searchViewAdapter.activityHolder;
                // Without an activity holder on the adapter, the click does nothing.
                if (holder != null) {
                    GooglePlantSnap googlePlantSnap = (GooglePlantSnap) this.payload;
                    LogDataStore.saveLogs("normal_page", "search_page", "result", "interaction", "click");
                    // Wraps the tapped result in a one-element list with score 0 and its name
                    // copied to ename. The list is then converted with a null first argument
                    // before the screen is launched.
                    ArrayList arrayList = new ArrayList();
                    GoogleIdentifyInfo googleIdentifyInfo = new GoogleIdentifyInfo();
                    googleIdentifyInfo.setPlantSnap(googlePlantSnap);
                    googleIdentifyInfo.setScore(0.0d);
                    googleIdentifyInfo.setEname(googlePlantSnap.getName());
                    arrayList.add(googleIdentifyInfo);
                    // The holder's owner must be a SearchActivity, or the cast throws
                    // ClassCastException.
                    PlantInfoActivityB.startWithFilePath((SearchActivity) holder.owner, IdentifyConverter.toIdentifyInfos(null, arrayList), null);
                    return;
                }
                return;
            default:
                // If no activity handles the intent, the error is logged and swallowed, so the
                // click simply does nothing.
                try {
                    ((Context) this.payload).startActivity((Intent) this.source);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                return;
        }
    }

    /**
     * Builds the search-result listener, kind 0, with the snap as payload and the adapter as
     * source.
     */
    public SearchClickListener(SearchViewAdapter searchViewAdapter, GooglePlantSnap googlePlantSnap) {
        this.kind = 0;
        this.source = searchViewAdapter;
        this.payload = googlePlantSnap;
    }
}
