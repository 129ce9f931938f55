/*
 * Turns the scroll distance accumulated in GalleryState into a current item index and a fraction
 * toward the next item, and passes both to the gallery's scale animation. Mode 0 handles vertical
 * scrolling. Any other mode handles horizontal scrolling and, when the index changes, refreshes
 * the plant details activity reached through the gallery's position listener. That refresh covers
 * the name, common name, save button, tab pages and the last-page feedback tips.
 */
package app.gallery;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppStartup;

import app.logdata.LogDataStore;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;
import app.plant.identification.activitys.PlantInfoActivityB;
import app.plant.identification.activitys.PlantInfoBDestroyListener;
import app.plant.identification.activitys.ResultActivity;
import app.plant.identification.utils.billing.SubStateConfig;
import app.plant.identification.utils.gallery.GalleryItemDecoration;
import app.plant.identification.utils.gallery.GalleryRecyclerView;

public final class PositionUpdateRunnable implements Runnable {
    /**
     * GalleryScrollListener posts 0 for vertical galleries and 1 for horizontal ones.
     */
    public final int mode;
    public final GalleryState state;
    public final RecyclerView view;

    public PositionUpdateRunnable(GalleryState galleryState, RecyclerView recyclerView, int i) {
        this.mode = i;
        this.state = galleryState;
        this.view = recyclerView;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                GalleryItemDecoration itemDecoration = state.recyclerView.getDecoration();
                // Float division followed by truncation splits the ratio into index and fraction.
                // For example, totalDy 450 over firstOffset 300 gives 1.5, so the position is 1
                // and the fraction 0.5.
                float floatValue = (float) state.totalDy / itemDecoration.firstOffset;
                state.currentPosition = (int) floatValue;
                int flags = AppStartup.DEFAULT_FLAG;
                // The vertical branch only updates scaling and notifies no listener.
                state.recyclerView.getAnimManager().updateScale(view, state.currentPosition, floatValue - state.currentPosition);
                return;
            }
            default: {
                GalleryItemDecoration itemDecoration2 = state.recyclerView.getDecoration();
                // This does the same split along x, dividing by lastOffset, the stride that
                // ItemLayoutRunnable stores for horizontal galleries.
                float floatValue2 = (float) state.totalDx / itemDecoration2.lastOffset;
                float position = floatValue2 - ((int) floatValue2);
                int currentPosition = state.currentPosition;
                state.currentPosition = (int) floatValue2;
                // The previous index is kept so that the activity is refreshed only when the
                // integer index changes, not on every scroll step within one item.
                boolean z = (currentPosition != state.currentPosition);
                String.valueOf(z);
                int flags = AppStartup.DEFAULT_FLAG;
                GalleryRecyclerView galleryRecyclerView = state.recyclerView;
                galleryRecyclerView.getAnimManager().updateScale(view, state.currentPosition, position);
                PositionListener positionListener = galleryRecyclerView.updatePositionListener;
                // The refresh needs both a listener and a changed index. The listener must be a
                // PlantInfoBDestroyListener, or the cast below throws ClassCastException.
                if (positionListener == null || !z) {
                    return;
                }
                int index = state.currentPosition;
                PlantInfoActivityB activity = ((PlantInfoBDestroyListener) positionListener).activity;
                // A negative index updates nothing.
                if (index >= 0) {
                    // An empty list is skipped. An index past the end is clamped to the last item,
                    // so index 5 with 3 items becomes 2.
                    if (!activity.plantFavList.isEmpty()) {
                        if (index > activity.plantFavList.size() - 1) {
                            index = activity.plantFavList.size() - 1;
                        }
                        // On the last page, the feedback tips may be shown.
                        if (index == activity.plantFavList.size() - 1) {
                            ResultActivity resultActivity = ResultActivity.instance;
                            if (resultActivity != null) {
                                // This flag is set on every arrival at the last page, whether or
                                // not the tips then appear.
                                resultActivity.reachedLastPage = true;
                                // The tips need a file path (a fresh result), feedback not yet
                                // shown, and premium state. Visibility 0 is View.VISIBLE.
                                if (activity.filePath != null && !resultActivity.chatShown) {
                                    App app = App.instance;
                                    if (SubStateConfig.INSTANCE.isPremium()) {
                                        // The event is logged only when the button goes from
                                        // hidden to shown, not on repeat arrivals while it is
                                        // already visible.
                                        if (activity.btnCustomer.getVisibility() != 0) {
                                            LogDataStore.saveLogs("normal_page", "feedback_sub", "tips", "interaction",
                                                    "display");
                                        }
                                        activity.btnCustomer.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // identifyInfo is set before the button and pages read it below.
                        IdentifyInfo info = activity.identifyInfo = activity.plantFavList.get(index);
                        activity.plantName.setText(info.getEnName());
                        // The first common name is shown when one exists; a null or empty list
                        // hides the field.
                        if (activity.identifyInfo.getCommonNames() != null && !activity.identifyInfo.getCommonNames().isEmpty()) {
                            activity.firstCommonName.setText(activity.identifyInfo.getCommonNames().get(0));
                            activity.firstCommonName.setVisibility(View.VISIBLE);
                        } else {
                            activity.firstCommonName.setVisibility(View.GONE);
                        }
                        activity.btnSave.setVisibility(View.VISIBLE);
                        // When isDisEnable is true, the button is disabled and gets the saved
                        // text, with no animation. Otherwise, the button is enabled and gets the
                        // save-to-collection text, with the animation showing.
                        if (activity.identifyInfo.isDisEnable()) {
                            activity.btnSave.setEnabled(!activity.identifyInfo.isDisEnable());
                            activity.btnSave.setBackground(activity.getResources()
                                    .getDrawable(R.drawable.bg_disable_rect_round_radius_dp4));
                            activity.saveText.setText(activity.getResources().getString(R.string.saved));
                            activity.lottieView.setVisibility(View.GONE);
                        } else {
                            activity.btnSave.setEnabled(true);
                            activity.btnSave.setBackground(activity.getResources()
                                    .getDrawable(R.drawable.bg_green_rect_round_radius_dp4));
                            activity.saveText.setText(activity.getResources().getString(R.string.save_to_collection));
                            activity.lottieView.setVisibility(View.VISIBLE);
                        }
                        View nameView = activity.plantName;
                        // One shared fade animation runs on the name, the common name, the tabs
                        // and the pager together.
                        AlphaAnimation animation = activity.fadeAnimation;
                        nameView.startAnimation(animation);
                        activity.firstCommonName.startAnimation(animation);
                        activity.tabLayout.startAnimation(animation);
                        activity.viewPager.startAnimation(animation);
                        // The pager returns to its first tab before the four pages are given the
                        // new item.
                        activity.viewPager.setCurrentItem(0);
                        activity.carePage.update(activity.identifyInfo);
                        activity.infoPage.update(activity.identifyInfo);
                        activity.detailsPage.update(activity.identifyInfo);
                        activity.galleryPage.update(activity.identifyInfo);
                    }
                } else {
                    int launchSource = PlantInfoActivityB.SWITCH_MODE;
                    activity.getClass();
                }
                return;
            }
        }
    }
}
