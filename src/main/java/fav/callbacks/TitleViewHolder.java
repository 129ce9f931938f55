/*
 * Keeps the tvTitle view of a section header so DiagnosisAdapter can write its header title into
 * it on each bind.
 */
package fav.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitle);
        ImageView headerimg = itemView.findViewById(R.id.header_img);
    }
}
