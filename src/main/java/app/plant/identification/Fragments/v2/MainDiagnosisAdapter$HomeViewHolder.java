/*
 * Holds the views of one diagnosis list item. They are looked up once when the holder is created,
 * so binding can set the name, image, action button and card without searching the layout again.
 */
package app.plant.identification.Fragments.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;

public class MainDiagnosisAdapter$HomeViewHolder extends RecyclerView.ViewHolder {
    public final TextView plantName;
    public final ImageView headImage;
    public final ImageView actionButton;
    public final CardView itemCardView;

    public MainDiagnosisAdapter$HomeViewHolder(View itemView) {
        super(itemView);
        this.plantName = itemView.findViewById(R.id.plantName);
        this.headImage = itemView.findViewById(R.id.ivHead);
        this.actionButton = itemView.findViewById(R.id.plantActionBtn);
        this.itemCardView = itemView.findViewById(R.id.itemCardView);
        TextView plantStatus = itemView.findViewById(R.id.tvPlantStatus);
    }
}
