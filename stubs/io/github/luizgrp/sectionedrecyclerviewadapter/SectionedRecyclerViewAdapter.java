// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter), which
// no registry here serves. A small working replacement: a RecyclerView adapter that shows its
// sections (sections.BaseSectionAdapter) one after another, each as a header row and its item
// rows. View types are section index * 6 plus 0 for a header and 2 for an item, so a header's type
// is a multiple of 6.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sections.BaseSectionAdapter;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPES_PER_SECTION = 6;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 2;

    /** The sections in display order. */
    public final ArrayList<BaseSectionAdapter> sections = new ArrayList<>();

    public void addSection(BaseSectionAdapter section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BaseSectionAdapter section : sections) {
            count += 1 + section.getItemCount();
        }
        return count;
    }

    /** Section index * 6 + row type; throws IndexOutOfBoundsException past the last row. */
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int rows = 1 + sections.get(i).getItemCount();
            if (position >= start && position < start + rows) {
                return i * TYPES_PER_SECTION + (position == start ? TYPE_HEADER : TYPE_ITEM);
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseSectionAdapter section = sections.get(viewType / TYPES_PER_SECTION);
        boolean header = viewType % TYPES_PER_SECTION == TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerLayout : section.itemLayout, parent, false);
        return header ? section.createHeaderViewHolder(view) : section.createItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (BaseSectionAdapter section : sections) {
            int rows = 1 + section.getItemCount();
            if (position < start + rows) {
                if (position == start) {
                    section.bindHeaderViewHolder(holder);
                } else {
                    section.bindItemViewHolder(holder, position - start - 1);
                }
                return;
            }
            start += rows;
        }
    }
}
