package app.plant.callback;

import android.view.View;

import app.plant.identification.activity.SearchActivity;

/**
 * The search box's clear button shows only while the box has focus and holds text.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;

    public SearchFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean show = hasFocus && activity.inputEdit.getText().length() > 0;
        activity.btnDelete.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
