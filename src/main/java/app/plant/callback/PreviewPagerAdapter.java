/*
 * Supplies ViewPager pages from view lists held on the host activity, with type choosing the
 * activity class and list: 0 wallpaper previews, 1 BootPlantInfoActivity, 2 PlantInfoActivity, and
 * any other value PlantInfoActivityB. The pages are views the activity owns. instantiateItem adds
 * the view at a position to the container and returns that same view as the page key,
 * isViewFromObject matches keys by identity, and destroyItem removes the view again. For wallpaper
 * pages, instantiateItem also starts Glide loads: a preview image, then either a still image or,
 * for .mp4 content, a file handed to the page's video view. destroyItem pauses that page's video
 * before removing it.
 */
package app.plant.callback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.plant.identification.R;
import app.plant.identification.activity.WallpaperPreviewActivity;
import app.plant.identification.activity.boot.BootPlantInfoActivity;
import app.plant.identification.activitys.PlantInfoActivity;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.view.MediaPlayerSurfaceView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class PreviewPagerAdapter extends PagerAdapter {
    /**
     * Must match the activity's real class; the cast is repeated on every call, so a mismatch
     * fails at the first pager call rather than at construction.
     */
    public final int type;
    public final AppCompatActivity activity;

    public PreviewPagerAdapter(AppCompatActivity appCompatActivity, int pagerType) {
        this.type = pagerType;
        this.activity = appCompatActivity;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object argument is ignored; the view is looked up again by position, so the list
        // must not have been reordered since the page was created.
        switch (type) {
            case 0:
                View view = ((WallpaperPreviewActivity) activity).pageViews.get(position);
                MediaPlayerSurfaceView videoPlayer = view.findViewById(R.id.surface);
                // Playback is paused before the view leaves the container, so a page swiped out of
                // range stops its video.
                videoPlayer.pause();
                container.removeView(view);
                break;
            case 1:
                container.removeView(((BootPlantInfoActivity) activity).pageViews.get(position));
                break;
            case 2:
                // Elements of this list are cast to View, unlike the lists of the other types.
                container.removeView((View) ((PlantInfoActivity) activity).pages.get(position));
                break;
            default:
                container.removeView(((PlantInfoActivityB) activity).pages.get(position));
                break;
        }
    }

    @Override
    public final int getCount() {
        // The count is read live from the list each time; as with any PagerAdapter,
        // notifyDataSetChanged must follow a change to that list.
        switch (type) {
            case 0:
                return ((WallpaperPreviewActivity) activity).pageViews.size();
            case 1:
                return ((BootPlantInfoActivity) activity).pageViews.size();
            case 2:
                return ((PlantInfoActivity) activity).pages.size();
            default:
                return ((PlantInfoActivityB) activity).pages.size();
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every branch returns the PagerAdapter default, POSITION_UNCHANGED, so
        // notifyDataSetChanged keeps existing pages instead of recreating them.
        switch (type) {
            case 0:
                return super.getItemPosition(object);
            case 1:
                return super.getItemPosition(object);
            case 2:
                return super.getItemPosition(object);
            default:
                return super.getItemPosition(object);
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Only type 3 reaches PlantInfoActivityB titles here; type 0 and any value above 3 fall
        // through to super, which returns null.
        switch (type) {
            case 1:
                return ((BootPlantInfoActivity) activity).tabTitles.get(position);
            case 2:
                return (CharSequence) ((PlantInfoActivity) activity).pageTitles.get(position);
            case 3:
                return ((PlantInfoActivityB) activity).pageTitles.get(position);
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        switch (type) {
            case 0:
                WallpaperPreviewActivity wallpaperPreviewActivity = (WallpaperPreviewActivity) activity;

                // The page view is attached first and then searched for its thumbnail, spinner and
                // video surface.
                container.addView(wallpaperPreviewActivity.pageViews.get(position));
                ImageView thumbnail = wallpaperPreviewActivity.pageViews
                        .get(position)
                        .findViewById(R.id.item);

                ProgressBar progressBar = wallpaperPreviewActivity.pageViews
                        .get(position)
                        .findViewById(R.id.loading);

                MediaPlayerSurfaceView videoView = wallpaperPreviewActivity.pageViews
                        .get(position)
                        .findViewById(R.id.surface);
                videoView.setMask(thumbnail);
                // The thumbnail is shown at the start so the page is not blank while the content
                // loads.
                thumbnail.setVisibility(View.VISIBLE);

                RequestBuilder<Drawable> requestBuilder = Glide
                        .with(wallpaperPreviewActivity)
                        .asDrawable();
                // The preview image is loaded into the thumbnail through ImageLoadHandler before
                // the main content request is started.
                requestBuilder.load(wallpaperPreviewActivity.wallpapers.get(position).getPreImage());
                // ALL caches both the original data and the transformed result on disk.
                requestBuilder.apply(
                        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                ).into(new ImageLoadHandler(0, this, thumbnail));
                // Any content URL with ".mp4" anywhere in it counts as video, case-sensitively;
                // "a.mp4?x=1" matches, "a.MP4" does not.
                if (!wallpaperPreviewActivity.wallpapers.get(position).getConImage().contains(".mp4")) {
                    Glide
                            .with(wallpaperPreviewActivity)
                            .load(wallpaperPreviewActivity.wallpapers.get(position).getConImage())
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .into(new WallpaperImageLoadCallback(this, thumbnail, progressBar, position));
                } else {
                    // asFile makes Glide fetch the content into its cache and deliver a File,
                    // which WallpaperVideoLoadCallback then gives to the video view.
                    RequestBuilder<File> videoRequestBuilder = Glide
                            .with(wallpaperPreviewActivity)
                            .asFile();
                    videoRequestBuilder.load(wallpaperPreviewActivity.wallpapers.get(position).getConImage());
                    videoRequestBuilder.into(new WallpaperVideoLoadCallback(this, videoView, thumbnail, progressBar, position));
                }
                // Returns the view itself as the page key, which is what isViewFromObject compares
                // against.
                return wallpaperPreviewActivity.pageViews.get(position);
            case 1:
                BootPlantInfoActivity bootPlantInfoActivity = (BootPlantInfoActivity) activity;
                container.addView(bootPlantInfoActivity.pageViews.get(position));
                return bootPlantInfoActivity.pageViews.get(position);
            case 2:
                PlantInfoActivity plantInfoActivity = (PlantInfoActivity) activity;
                container.addView((View) plantInfoActivity.pages.get(position));
                return plantInfoActivity.pages.get(position);
            default:
                PlantInfoActivityB plantInfoActivityB = (PlantInfoActivityB) activity;
                container.addView(plantInfoActivityB.pages.get(position));
                return plantInfoActivityB.pages.get(position);
        }
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        switch (type) {
            case 0:
                // Keys are the page views themselves in every branch, so identity is enough to
                // match them.
                return view == object;
            case 1:
                return view == object;
            case 2:
                return view == object;
            default:
                return view == object;
        }
    }
}
