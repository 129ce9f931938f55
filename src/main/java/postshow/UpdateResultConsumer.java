/*
 * Handles server replies to a like report or a profile update, both typed as ResponseResult2.
 * accept casts every value and passes it to handleResult, where mode decides what extra holds and
 * what is done. For modes 0 and 1, extra is the post uuid, and a code 0 reply stores the uuid plus
 * "_Click" as true, which stops PostShowClickListener from reporting that like again.
 */
package postshow;

import helper.PrefsHelper;

import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import app.plant.identification.dialog.PersonalDetailsDialog;
import app.plant.identification.repository.bean.ResponseResult2;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.Serializable;

public final class UpdateResultConsumer implements Consumer {
    public final Object target;
    public final int mode;
    /**
     * Holds a String uuid for modes 0 and 1 and a byte array for any other mode. A mismatch fails
     * the cast in handleResult.
     */
    public final Serializable extra;

    public UpdateResultConsumer(Object target, Serializable extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object arg1) {
        switch (mode) {
            case 0:
            case 1:
            default:
                handleResult((ResponseResult2) arg1);
                break;
        }
    }

    // Modes 0 and 1 remember a liked post; any other mode finishes a profile update.
    public final void handleResult(ResponseResult2 result) {
        int i = mode;
        Serializable value = extra;

        switch (i) {
            case 0: {
                if (result.code == 0) {
                    PrefsHelper.getInstance().putBoolean((String) value + "_Click", true);
                }
                break;
            }

            case 1: {
                if (result.code == 0) {
                    PrefsHelper.getInstance().putBoolean((String) value + "_Click", true);
                }
                break;
            }

            default: {
                PersonalDetailsDialog dialog = (PersonalDetailsDialog) target;
                // The loading view is swapped for the complete layout before the code is checked,
                // so this also happens on failure.
                dialog.loadingView.setVisibility(View.GONE);
                dialog.completeLayout.setVisibility(View.VISIBLE);
                if (result.code == 0) {
                    String nickName = dialog.nameInput.getText().toString();
                    PrefsHelper.getInstance().putBoolean("should_refresh", true);
                    PrefsHelper.getInstance().putString("nick_name", nickName);
                    // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks.
                    PrefsHelper.getInstance().putString("icon_name", Base64.encodeToString((byte[]) value, 0));
                    Toast.makeText(dialog, "Personal details has been updated.", 1).show();
                    // When isCollect is set, a second refresh flag is stored alongside
                    // should_refresh.
                    if (dialog.isCollect) {
                        PrefsHelper.getInstance().putBoolean("should_refresh_e", true);
                    }
                    dialog.finish();
                } else {
                    Toast.makeText(dialog, "Update failed, please try again later.", 1).show();
                }
                break;
            }
        }
    }
}
