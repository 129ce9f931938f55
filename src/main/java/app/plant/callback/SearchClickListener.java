/*
 * Click handler for the search screen: mode 0 closes the screen, and any other mode copies the
 * tapped view's text into the input and runs the search button's handler.
 */
package app.plant.callback;

import android.view.View;
import android.widget.TextView;

import app.plant.identification.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = SearchActivity.DEFAULT_INDEX;
                activity.finish();
                return;
            default:
                // A suggestion was tapped: search for its text
                activity.inputEdit.setText(((TextView) view).getText().toString());
                activity.onClick(activity.btnSearch);
                return;
        }
    }
}
