/*
 * Lists the user's favorite plants as a two-column grid split into dated sections. lazyInit finds
 * the views, wires the click listeners and attaches an empty SectionedRecyclerViewAdapter to a
 * two-column grid. onLazyLoad reloads favorites into plants, clears old sections and timeGroups,
 * switches between the list and the empty layout, and starts an RxJava pipeline on the io
 * scheduler that maps and collects those favorites. buildSections reads timeGroups, sorts them and
 * turns each group into a HomeSectionAdapter, posting every adapter change to the UI thread.
 * loadDisposable holds the running pipeline so that a new load or onDestroy can cancel it.
 */
package app.plant.identification.Fragments;

import favorites.FavResultConsumer;
import favorites.FavSpanSizeLookup;
import favorites.ListSupplier;
import favorites.NavigateClickListener;
import favorites.PlantFavToAlbumMapper;
import favorites.SchedulerTask;
import favorites.SortComparator;

import helper.ImageUtils;
import helper.PlantFavQueries;

import app.ui.HomeSectionAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.activity.SnapActivity;
import app.plant.identification.activitys.MainActivity;
import app.plant.identification.common.MainViewPagerFragment;
import app.plant.identification.greendao.AlbumBean;
import app.plant.identification.greendao.PlantFav;
import app.plant.identification.greendao.TimeBean;
import app.plant.identification.utils.billing.SubStateConfig;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import appinfo.AppInfo;

public class FavFragment extends MainViewPagerFragment implements View.OnClickListener {
      public static final int defaultValue;

      /**
       * Favorites from the latest load. The list is cleared and refilled in place rather than
       * replaced, which is why a running pipeline over it is disposed before it is cleared.
       */
      public final ArrayList plants = new ArrayList();

      /**
       * TimeBean groups, each with a date and an itemList of AlbumBean, that buildSections sorts
       * and turns into sections; emptied at the start of every load.
       */
      public final ArrayList timeGroups = new ArrayList();

      public View addAlbumButton;

      /**
       * Handle to the current load pipeline. It is disposed before each new load and in onDestroy,
       * so at most one load runs over plants at a time.
       */
      public Disposable loadDisposable;

      public SectionedRecyclerViewAdapter sectionAdapter;

      public LinearLayout adContainer;

      public RecyclerView recyclerView;

      public View emptyLayout;

      public final Calendar calendar = Calendar.getInstance();

      static {
            defaultValue = 0;
      }

      @Override
      public final int getLayoutId() {
            return R.layout.fragment_fav;
      }

      @Override
      public final void lazyInit() {
            AppInfo.init(getContext());
            emptyLayout = this.rootView.findViewById(R.id.empty_layout);
            recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerView);
            adContainer = (LinearLayout) this.rootView.findViewById(R.id.adContainer);
            RelativeLayout adLayout = (RelativeLayout) this.rootView.findViewById(R.id.adLayout);
            // The found container and the map button use one listener class, told apart by the
            // second argument, 0 or 1.
            this.rootView.findViewById(R.id.foundContainer).setOnClickListener(new NavigateClickListener(this, 0));
            ((Button) this.rootView.findViewById(R.id.get_map_btn)).setOnClickListener(new NavigateClickListener(this, 1));
            sectionAdapter = new SectionedRecyclerViewAdapter();
            this.recyclerView.setAdapter(sectionAdapter);
            // The grid has two columns. The width of each cell comes from FavSpanSizeLookup, which
            // receives this fragment.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new FavSpanSizeLookup(this));
            this.recyclerView.setLayoutManager(gridLayoutManager);
            addAlbumButton = this.rootView.findViewById(R.id.add_album);
            addAlbumButton.setOnClickListener(this);
      }

      @Override
      public final void refreshData() {
      }

      @Override
      public final void onLazyLoad() {
            // Cancels an earlier load still in flight, so it cannot iterate plants or fill
            // timeGroups while the lines below clear them.
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                  loadDisposable.dispose();
            }
            plants.clear();
            plants.addAll(PlantFavQueries.getAllFavs());
            int plantsWithData = 0;
            // Counts favorites whose status is not 0. For example, statuses 0, 2 and 1 give 2, and
            // that count goes to App.setLaunchMode.
            for (PlantFav plant : (ArrayList<PlantFav>) plants) {
                  if (plant.getPlantStatus() != 0) {
                        plantsWithData++;
                  }
            }
            App.instance.setLaunchMode(plantsWithData);
            if (sectionAdapter != null) {
                  // The previous load's sections are dropped so that sections added for this load
                  // do not stack on the old ones.
                  this.sectionAdapter.sections.clear();
            }
            timeGroups.clear();
            // With at least one favorite, the list is shown and the empty layout hidden. The ad
            // container is visible only to non-premium users. View errors are caught and printed,
            // so the load below still starts.
            if (plants.size() > 0) {
                  try {
                        this.recyclerView.setVisibility(View.VISIBLE);
                        this.emptyLayout.setVisibility(View.GONE);
                        if (SubStateConfig.INSTANCE.isPremium()) {
                              adContainer.setVisibility(View.GONE);
                        } else {
                              adContainer.setVisibility(View.VISIBLE);
                        }
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
                  // Each favorite is mapped by PlantFavToAlbumMapper. The results are accumulated
                  // by FavResultConsumer(this, 1) into the container that ListSupplier(0)
                  // supplies, and the final collection goes to FavResultConsumer(this, 0). Because
                  // both subscribeOn and observeOn use the io scheduler, that final consumer runs
                  // off the main thread, so any UI work there has to be posted, as buildSections
                  // does.
                  loadDisposable = Observable.fromIterable(plants).map(new PlantFavToAlbumMapper(this)).collect(new ListSupplier(0), new FavResultConsumer(this, 1)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new FavResultConsumer(this, 0));
            } else {
                  // With no favorites, the list and the ad container are hidden and only the empty
                  // layout shows.
                  try {
                        recyclerView.setVisibility(View.GONE);
                        this.emptyLayout.setVisibility(View.VISIBLE);
                        this.adContainer.setVisibility(View.GONE);
                  } catch (Exception e) {
                        e.printStackTrace();
                  }
            }
      }

      @Override
      public final void onClick(View view) {
            // The Intent takes MainActivity.instance as its context, so nothing happens while that
            // static is null.
            if (MainActivity.instance != null) {
                  if (view == addAlbumButton) {
                        startActivity(new Intent(MainActivity.instance, SnapActivity.class));
                  }
            }
      }

      /**
       * Turns timeGroups into sections on the caller's thread and sends every adapter change to
       * the UI thread. Nothing at all happens when the list is null. When it is empty, only the
       * final UiActionRunnable is posted.
       */
      public static void buildSections(FavFragment fragment) {
            ArrayList groups = fragment.timeGroups;
            if (groups != null) {
                  // Sorting comes first, so the running count and the "last group" below follow
                  // the sorted order.
                  Collections.sort(groups, new SortComparator(0));
                  if (!groups.isEmpty()) {
                        int count = 0;
                        for (int i = 0; i < groups.size(); i++) {
                              TimeBean group = (TimeBean) groups.get(i);
                              count += group.itemList.size();
                              // On the last iteration, count holds the item total across all
                              // groups. For example, group sizes 5, 4 and 3 give 12, which is
                              // below 13, so the last group gets a placeholder and grows to 4
                              // items. Sizes 6 and 7 give 13, so SchedulerTask(0) is posted
                              // instead.
                              if (groups.size() - 1 == i) {
                                    App app = App.instance;
                                    if (!SubStateConfig.INSTANCE.isPremium()) {
                                          // free users get an extra empty slot in the last group while below 13 items
                                          if (count < 13) {
                                                AlbumBean item = new AlbumBean();
                                                // The placeholder is added before the last group's
                                                // paths are collected below, so its null path is
                                                // among the entries that SortComparator(1) sorts.
                                                item.path = null;
                                                ((TimeBean) groups.get(groups.size() - 1)).itemList.add(item);
                                          } else {
                                                if (fragment.getActivity() != null) {
                                                      fragment.getActivity().runOnUiThread(new SchedulerTask(0));
                                                }
                                          }
                                    }
                              }
                              // Each section gets a list of its items' paths only, ordered by
                              // SortComparator(1).
                              ArrayList paths = new ArrayList();
                              for (AlbumBean album : group.itemList) {
                                    paths.add(album.path);
                              }
                              Collections.sort(paths, new SortComparator(1));
                              // The title defaults to the group's date as MM/dd. It becomes
                              // "Today" when that date falls on the current day and "Yesterday"
                              // when it falls on the day before.
                              String title = ImageUtils.formatDate(group.date, "MM/dd");
                              if (ImageUtils.isSameDay(new Date().getTime(), group.date)) {
                                    title = "Today";
                              } else if (ImageUtils.isPreviousDay(new Date(group.date), new Date())) {
                                    title = "Yesterday";
                              }
                              // The section is built here, but it is added to the shared adapter
                              // only on the UI thread. Each addition is posted in loop order, so
                              // sections show up in the sorted group order.
                              final HomeSectionAdapter section = new HomeSectionAdapter(fragment.getActivity(), title, paths);
                              // Every item click in every section goes to FavResultConsumer with
                              // mode 2.
                              section.itemClickListener = new FavResultConsumer(fragment, 2);
                              Activity sectionActivity = fragment.getActivity();
                              if (sectionActivity != null) {
                                    sectionActivity.runOnUiThread(() -> fragment.sectionAdapter.addSection(section));
                              }
                        }
                  }
                  // Posted after all section additions, so UiActionRunnable(fragment, 2) runs once
                  // they are all in the adapter.
                  Activity activity = fragment.getActivity();
                  if (activity != null) {
                        activity.runOnUiThread(new androidx.constraintlayout.helper.widget.UiActionRunnable(fragment, 2));
                  }
            }
      }

      @Override
      public final void onDestroy() {
            // Stops a load still running, so it no longer writes into this fragment's lists after
            // destruction.
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                  loadDisposable.dispose();
            }
            super.onDestroy();
      }
}
