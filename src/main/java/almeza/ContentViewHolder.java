/*
 * Holds a RecyclerView row view and looks up its tvContent text view once, when the holder is
 * created, so each bind can reuse it.
 */
package almeza;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentText;

    public ContentViewHolder(View view) {
        super(view);
        this.contentText = (TextView) view.findViewById(R.id.tvContent);
    }
}
