/*
 * A themed dialog that holds its help and send buttons, an image preview, and the content whose
 * photo path and result key the feedback listener reads.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.common.reflect.FeedbackDialogBuilder;

public final class FeedbackDialog extends Dialog {

    public static final int DEFAULT_MODE = 0;

    public View helpButton;
    public View sendButton;
    public ImageView previewImage;

    public FeedbackDialogBuilder content;

    public FeedbackDialog(Context context, int theme) {
        super(context, theme);
    }
}
