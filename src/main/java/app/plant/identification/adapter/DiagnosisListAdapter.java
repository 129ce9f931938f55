/*
 * Shows a list of strings as bullet rows in a RecyclerView. Each row is inflated from
 * item_bullet_text into a ContentViewHolder, and the string at that position goes into its
 * contentText.
 */
package app.plant.identification.adapter;

import almeza.ContentViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;

import java.util.List;

public class DiagnosisListAdapter extends RecyclerView.Adapter {

    public final List<String> list;

    public DiagnosisListAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ContentViewHolder.
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.contentText.setText(list.get(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bullet_text, parent, false);
        return new ContentViewHolder(view);
    }
}
