package app.plant.identification.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;

/**
 * Holds the views of one saved-plant item on the home list (item_home), looked up once when the
 * holder is created.
 */
public class HomeViewHolder extends RecyclerView.ViewHolder {
    public final CardView container;
    public final TextView titleView;
    public final ImageView imageView;
    public final ImageView menuButton;
    public final TextView tagView;

    public HomeViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.itemCardView);
        this.titleView = itemView.findViewById(R.id.plantName);
        this.imageView = itemView.findViewById(R.id.ivHead);
        this.menuButton = itemView.findViewById(R.id.plantActionBtn);
        this.tagView = itemView.findViewById(R.id.tvPlantStatus);
    }
}
