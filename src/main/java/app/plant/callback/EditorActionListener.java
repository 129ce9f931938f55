/*
 * Keyboard action handler for two screens: in mode 0 the send action or Enter submits feedback,
 * and in any other mode the search action starts a search.
 */
package app.plant.callback;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.plant.identification.activity.FeedBackActivity;
import app.plant.identification.activity.SearchActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Activity activity;

    public EditorActionListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Enter can arrive as both key down and key up. Clicking only on down, or when
                // there is no event, sends once, while returning true consumes both.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        ((FeedBackActivity) activity).sendButton.performClick();
                    }
                    return true;
                }
                return false;
            default:
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                ((SearchActivity) activity).onClick(((SearchActivity) activity).btnSearch);
                // The method returns false even after starting the search, so the action is not
                // reported as consumed.
                return false;
        }
    }
}
