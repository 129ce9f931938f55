/*
 * Binds the rows of a multi-type chat list, and the item's code picks what each row shows. Code 0
 * wires a help button. Code 1 colours and wires a feedback card. Code 2 shows text in lenaText,
 * and code 3 shows user text with a name and the stored avatar. Code 4 shows a user image decoded
 * from base64 held in the item's label. Any other code binds nothing.
 */
package app.plant.identification.adapter;

import fav.callbacks.ClickHandler;

import fav.callbacks.FavClickListener;

import model.LabeledValue;

import helper.ImageUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.session.ScreenCallback;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activitys.ResultActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<LabeledValue, BaseViewHolder> {

    public ScreenCallback activityHolder;
    /**
     * Used only to read colour resources for code 1 rows, so it must be set before such a row is
     * bound.
     */
    public Activity activity;

    @Override
    public final void convert(BaseViewHolder holder, LabeledValue item) {
        // Codes 0 and 1 return before value is read, because those rows carry no text.
        int type = item.code;
        if (type == 0) {
            holder.getView(R.id.btnViewHelp).setOnClickListener(new FavClickListener(this, 13));
            return;
        }
        if (type == 1) {
            CardView btnFeedback = holder.getView(R.id.btnFeedback);
            // Reads a static flag through ResultActivity.instance, which must be non-null when a
            // code 1 row binds. Both branches set a colour, so a recycled card always reflects the
            // current flag.
            if (ResultActivity.instance.plantSent) {
                btnFeedback.setCardBackgroundColor(activity.getResources().getColor(R.color.btn_unable));
            } else {
                btnFeedback.setCardBackgroundColor(activity.getResources().getColor(R.color.subscribe_picture_title_selected));
            }
            // The card itself is handed to the handler, along with code 6 and this adapter.
            holder.getView(R.id.btnFeedback).setOnClickListener(new ClickHandler(6, this, btnFeedback));

            return;
        }
        String value = item.value;
        if (type == 2) {
            holder.setText(R.id.lenaText, value);
            return;
        }
        if (type == 3) {
            holder.setText(R.id.userText, value);
            // The avatar view is changed only when App holds a stored bitmap.
            holder.setText(R.id.userNameText, App.getOrCreateRandomNumber());
            if (App.getStoredBitmap() != null)
                holder.setImageBitmap(R.id.userIconText, App.getStoredBitmap());
            return;
        }
        if (type == 4) {
            holder.setText(R.id.userNameImage, App.getOrCreateRandomNumber());
            if (App.getStoredBitmap() != null)
                holder.setImageBitmap(R.id.userIconImage, App.getStoredBitmap());
            // For image rows the payload is in label, not value.
            String base64 = item.label;
            Bitmap bm;
            if (!TextUtils.isEmpty(base64)) {
                byte[] bytes = ImageUtils.decodeBase64(base64);
                // If decoding yields no bytes, sendPic is set to null and the image is cleared. A
                // null or empty label leaves sendPic as it was.
                if (bytes.length != 0)
                    bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                else {
                    bm = null;
                }
                holder.setImageBitmap(R.id.sendPic, bm);
            }
        }
    }

    public ChatAdapter(List<LabeledValue> data) {
        super(data);
    }
}
