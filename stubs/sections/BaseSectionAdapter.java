// Stand-in for the Section of SectionedRecyclerViewAdapter (io.github.luizgrp, not served here),
// under the name the project's files use: one header row, then getItemCount() item rows, each
// inflated from the layouts of its AdapterBuilder and bound by the subclass.
package sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionAdapter {
    public final int headerLayout;
    public final int itemLayout;

    protected BaseSectionAdapter(AdapterBuilder params) {
        this.headerLayout = params.headerLayout;
        this.itemLayout = params.itemLayout;
    }

    public abstract int getItemCount();

    public abstract RecyclerView.ViewHolder createHeaderViewHolder(View view);

    public abstract RecyclerView.ViewHolder createItemViewHolder(View view);

    public abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
