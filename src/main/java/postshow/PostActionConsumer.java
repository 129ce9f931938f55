/*
 * Handles RxJava results for three targets chosen by mode. Mode 0 treats the value as a delete
 * response for PostShowActivity: code 0 shows a success toast and leaves the screen through the
 * back dispatcher, and any other code shows a failure toast. Other modes treat the value as a
 * Throwable and only show a retry toast, on the MomentAdapter's activity for mode 1 or on
 * PersonalDetailsDialog otherwise.
 */
package postshow;

import android.widget.Toast;

import app.plant.identification.activity.post.PostShowActivity;
import app.plant.identification.adapter.MomentAdapter;
import app.plant.identification.dialog.PersonalDetailsDialog;
import app.plant.identification.repository.bean.ResponseResult2;

import io.reactivex.rxjava3.functions.Consumer;

public final class PostActionConsumer implements Consumer {

    public final int mode;
    public final Object target;

    public PostActionConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        int i = mode;
        switch (i) {
            case 0:
                if (((ResponseResult2) obj).code == 0) {
                    Toast.makeText((PostShowActivity) target, "delete success!", 1).show();

                    ((PostShowActivity) target).cropEnabled = true;
                    ((PostShowActivity) target).getOnBackPressedDispatcher().onBackPressed();


                } else {
                    Toast.makeText((PostShowActivity) target, "delete failed!", 1).show();
                }
                break;

            case 1:
            default:
                Throwable error = (Throwable) obj;

                switch (i) {
                    case 1: {
                        Toast.makeText(
                                ((MomentAdapter) target).activity,
                                "Something get wrong,Please try agin",
                                1
                        ).show();
                        break;
                    }

                    default: {
                        Toast.makeText((PersonalDetailsDialog) target, "Something get wrong,Please try agin", 1).show();
                        break;
                    }
                }
        }
    }
}
