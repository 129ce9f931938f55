/*
 * Shared base for the favourites tab pages: it inflates one layout holding a two-column grid and
 * an empty-state panel, and leaves the loading of data to subclasses. onCreateView builds a fresh
 * SectionedRecyclerViewAdapter each time the view is created, and onResume then calls loadData, so
 * subclasses fill an adapter whose views already exist and the list reloads every time the page
 * returns to the foreground. showEmptyMessage swaps the visible area between the grid and the
 * empty panel.
 */
package app.plant.identification.Fragments.v2;

import fav.callbacks.FavSpanSizeLookup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public abstract class BaseFavChildFragment extends Fragment {
    public RecyclerView recyclerView;
    public View emptyLayout;
    public TextView emptyView;
    public SectionedRecyclerViewAdapter adapter;

    public abstract void loadData();

    /**
     * Only emptyView is null-checked; recyclerView and emptyLayout must already be bound by
     * onCreateView. When show is false the message text is left unchanged.
     */
    public final void showEmptyMessage(String message, boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setText(message);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fav_child, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyLayout = view.findViewById(R.id.empty_layout);
        emptyView = view.findViewById(R.id.empty_view);

        adapter = new SectionedRecyclerViewAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Span sizes are decided per position by FavSpanSizeLookup, which receives this fragment.
        layoutManager.setSpanSizeLookup(new FavSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();
    }
}
