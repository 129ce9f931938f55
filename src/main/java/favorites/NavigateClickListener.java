/*
 * Click handler on the favorites screen that logs a go_found click on album_page and then opens
 * MapActivity. Both branches of the switch do the same thing, so the kind passed to the
 * constructor does not change the behavior.
 */
package favorites;

import android.content.Intent;
import android.view.View;

import app.plant.identification.Fragments.FavFragment;
import app.plant.identification.activity.MapActivity;

import app.logdata.LogDataStore;

public final class NavigateClickListener implements View.OnClickListener {
    public final FavFragment fragment;
    public final int kind;

    public NavigateClickListener(FavFragment fragment, int ordinal) {
        this.kind = ordinal;
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        FavFragment host;
        switch (kind) {
            case 0:
                host = fragment;
                LogDataStore.saveLogs("normal_page",
                        "album_page",
                        "go_found",
                        "interaction",
                        "click");
                Intent intent = new Intent(host.getContext(), MapActivity.class);
                // startActivity is called on the fragment, so the launch goes through the
                // fragment's host activity.
                host.startActivity(intent);
                return;
            default:
                host = fragment;
                LogDataStore.saveLogs("normal_page",
                        "album_page",
                        "go_found",
                        "interaction",
                        "click");
                intent = new Intent(host.getContext(), MapActivity.class);
                host.startActivity(intent);
        }
    }
}
