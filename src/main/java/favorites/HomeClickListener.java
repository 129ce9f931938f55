/*
 * Click handler for the home screen, with the kind fixed at construction picking the action. Each
 * click first logs an analytics event. Kind 0 and any kind above 1 open SubscribeVideoActivity for
 * a result with request code 32; kind 1 opens SnapActivity with key_page set to 1.
 */
package favorites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.plant.identification.Fragments.HomeFragment;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;

import app.logdata.LogDataStore;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int ordinal) {
        this.kind = ordinal;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment host;
        switch (kind) {
            case 0:
                host = fragment;
                LogDataStore.saveLogs("normal_page",
                        "home_page",
                        "recent_result",
                        "interaction",
                        "click");
                // Request code 32 is returned to this fragment's onActivityResult when the
                // subscription screen closes.
                host.startActivityForResult(new Intent(host.getActivity(), SubscribeVideoActivity.class), 32);
                return;
            case 1:
                host = fragment;
                // Any exception from logging or from starting the snap screen is swallowed. A
                // failed launch leaves the user on the home screen without a crash.
                try {
                    LogDataStore.saveLogs("normal_page",
                            "home_page",
                            "identify_photo",
                            "interaction",
                            "click");
                    Intent intent = new Intent(host.getActivity(), SnapActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("key_page", 1);
                    intent.putExtras(extras);
                    host.startActivity(intent);
                } catch (Exception ignored) {
                }

                return;
            default:
                host = fragment;
                LogDataStore.saveLogs("normal_page",
                        "home_page",
                        "go_premium",
                        "interaction",
                        "click");
                host.startActivityForResult(new Intent(host.getActivity(), SubscribeVideoActivity.class), 32);
        }
    }
}
