/*
 * Shows a plant's images as a three-column grid inside a PlantInfoItem. The constructor inflates
 * the page layout, fills a list with the info's images and hands that list to a GalleryAdapter.
 * update refills the same list and asks the adapter to redraw.
 */
package app.plant.identification.activitys.plant_info;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.adapter.GalleryAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlantGalleryPage extends PlantInfoItem {
    private GalleryAdapter galleryAdapter;
    private RecyclerView galleryView;
    private List<String> images;

    public PlantGalleryPage(Activity activity, IdentifyInfo info) {
        super(activity, info);
        this.images = new ArrayList();
        this.addView(LayoutInflater.from(activity).inflate(R.layout.activity_plant_info_4, this, false));
        this.galleryView = (RecyclerView) this.findViewById(R.id.galleryView);
        this.images.addAll(info.getImages());
        GalleryAdapter adapter = new GalleryAdapter(R.layout.item_pic, this.images);
        adapter.activity = activity;
        this.galleryAdapter = adapter;
        this.galleryView.setAdapter(this.galleryAdapter);
        this.galleryView
                .setLayoutManager(new GridLayoutManager(activity, 3));
    }

    @Override
    public void update(IdentifyInfo info) {
        // The list is cleared and refilled in place rather than replaced, because it is the list
        // the adapter was built with; notifyDataSetChanged then redraws the grid.
        this.images.clear();
        this.images.addAll(info.getImages());
        this.galleryAdapter.notifyDataSetChanged();
    }
}
