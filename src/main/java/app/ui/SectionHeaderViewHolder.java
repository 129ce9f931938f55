/*
 * Caches the header's title TextView so HomeSectionAdapter can set the section title on each bind
 * without repeating the view lookup.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public SectionHeaderViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.tvTitle);
        ImageView imageView = (ImageView) view.findViewById(R.id.header_img);
    }
}
