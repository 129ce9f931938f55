/*
 * Shows a feed of plant posts in a RecyclerView, with a profile header, pull-to-refresh and
 * adapter-driven load-more. lazyInit builds the header, adapter, decoration and listeners, then
 * calls loadPosts. loadPosts sends an empty-bodied request on the io scheduler and delivers the
 * response and any error to two MomentResultConsumer instances on the main thread. isLoading
 * blocks a second request while it is set. onResume reads one-shot preference flags, clearing each
 * before acting on it, and then refreshes the header, reloads posts, syncs a like count or removes
 * a post.
 */
package app.plant.identification.Fragments;

import favorites.MomentLoadMoreView;
import favorites.FragmentHolder;
import favorites.MomentResultConsumer;
import favorites.MomentSpacingDecoration;
import favorites.MomentScrollListener;

import helper.PrefsHelper;

import app.logdata.LogDataStore;

import app.api.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.adapter.MomentAdapter;
import app.plant.identification.common.MainViewPagerFragment;
import app.plant.identification.dialog.PersonalDetailsDialog;
import app.plant.identification.repository.request.EmptyBody;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MomentFragment extends MainViewPagerFragment implements View.OnClickListener {
    public MomentAdapter momentAdapter;
    /**
     * Set by loadPosts before a request starts; while it is true, further loadPosts calls do
     * nothing.
     */
    public boolean isLoading = false;
    public final Handler handler = new Handler();
    public RecyclerView recyclerView;
    public List moments;
    public LottieAnimationView loadingAnimation;
    public SmartRefreshLayout refreshLayout;
    public TextView nicknameText;
    public CircleImageView userIconView;
    public int pageIndex = 0;
    public int pageSize = 0;
    public float scrollProgress;
    public boolean scrollPending = false;
    public View headerView;

    @Override
    public final void lazyInit() {
        // Screen height in pixels is read once and handed to MomentScrollListener.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int device_height = size.y;
        // The header is inflated without a parent and attached later through addHeaderView, so it
        // becomes a row of the list.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.moment_header, null, false);
        nicknameText = headerView.findViewById(R.id.userNickname);
        userIconView = headerView.findViewById(R.id.userIcon);

        //1. Initialize view
        recyclerView = rootView.findViewById(R.id.recyclerView);
        loadingAnimation = rootView.findViewById(R.id.animation);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        LayoutInflater.from(getContext()).inflate(R.layout.moment_empty, null, false);

        // These are static fields, so the text applies to every ClassicsHeader in the process;
        // they are set before the header below is created.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulling);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.header_update);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.header_update);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getString(R.string.header_secondary);

        userIconView.setOnClickListener(this);

        // The nickname shown is whatever getOrCreateRandomNumber returns. The avatar is replaced
        // only when a stored bitmap exists; otherwise the layout's default image remains.
        nicknameText.setText(App.instance.getOrCreateRandomNumber());
        if (App.instance.getStoredBitmap() != null)  userIconView.setImageBitmap(App.instance.getStoredBitmap());

        //2. Set the layout manager for RecyclerView
        final Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        //3. Set the list adapter for RecyclerView
        final FragmentActivity activity = getActivity();

        // The adapter starts with an empty list, and the header is added before the adapter is
        // attached to the RecyclerView.
        momentAdapter = new MomentAdapter(R.layout.item_moment, new ArrayList<>());
        momentAdapter.emptyView = null;
        momentAdapter.activity = activity;
        momentAdapter.addHeaderView(headerView);

        recyclerView.addItemDecoration(new MomentSpacingDecoration(this));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(momentAdapter);

        // The load-more view and listener are assigned before load-more is switched on.
        momentAdapter.getLoadMoreModule().setLoadMoreView(new MomentLoadMoreView(this));
        //4. Set the load more listener
        momentAdapter.getLoadMoreModule().setOnLoadMoreListener(new FragmentHolder(this));
        momentAdapter.getLoadMoreModule().setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new FragmentHolder(this));

        // The refresh layout's own load-more is off, so paging comes only from the adapter's
        // load-more module; pull-to-refresh uses the same FragmentHolder type as the load-more
        // listener.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
		
        recyclerView.addOnScrollListener(new MomentScrollListener(this, device_height));

        // The first page is requested as soon as the views are ready.
        loadPosts();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_moment;
    }

    public final void loadPosts() {
        // The flag is checked and set before subscribing, so a second call during an outstanding
        // request is ignored.
        if (!isLoading) {
            isLoading = true;
            EmptyBody body = new EmptyBody();
            // The call runs on the io scheduler and its results return on the main thread; the
            // consumer with code 0 receives the response and the one with code 1 receives the
            // error.
            ApiClient.api.getPlantPostList("https://api.example/computer/listPlantPost", body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MomentResultConsumer(this,0), new MomentResultConsumer(this,1));
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the header avatar uses this listener. The tap is logged, then PersonalDetailsDialog
        // opens as an activity, and overridePendingTransition has to follow startActivity for its
        // bottom-in animation to take effect.
        if (view.getId()==R.id.userIcon) {
            LogDataStore.saveLogs("normal_page", "moment_list", "personal", "interaction", "click");
            startActivity(new Intent(getContext(), PersonalDetailsDialog.class));
            getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.no_slide);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each flag is cleared before it is acted on, so every signal is handled by only one
        // resume.
        if (PrefsHelper.getInstance().getBoolean("should_refresh", false)) {
            PrefsHelper.getInstance().putBoolean("should_refresh", false);
            userIconView.setImageBitmap(App.instance.getStoredBitmap());
            nicknameText.setText(App.instance.getOrCreateRandomNumber());
        }
        if (PrefsHelper.getInstance().getBoolean("should_refresh_l", false)) {
            PrefsHelper.getInstance().putBoolean("should_refresh_l", false);
            loadPosts();
        }
        if (PrefsHelper.getInstance().getBoolean("should_refresh_like", false)) {
            PrefsHelper.getInstance().putBoolean("should_refresh_like", false);
            if (momentAdapter != null) {
                try {
                    // The stored like state is keyed by the adapter's avatarUrl value, and the
                    // views change only when it differs from isLiked.
                    boolean liked = PrefsHelper.getInstance().getBoolean(momentAdapter.avatarUrl, false);
                    if (momentAdapter.isLiked.booleanValue() != liked) {
                        MomentAdapter.toggleLikeViews(liked, momentAdapter.likeIcon, momentAdapter.likeLayout);
                        Object empty = "";
                        if (liked) {
                            TextView countView = momentAdapter.likeCountView;
                            // Empty text counts as 0, so liking turns "" into "1" and "4" into
                            // "5".
                            countView.setText(String.valueOf(Integer.parseInt(countView.getText().toString().equals("") ? "0"
                                    : String.valueOf(Integer.parseInt(momentAdapter.likeCountView.getText().toString()))) + 1));
                        } else {
                            // Unliking subtracts one, so "5" becomes "4". Empty or non-numeric
                            // text makes parseInt throw, and the catch then leaves the count text
                            // as it was, with the icon already toggled.
                            int count = Integer.parseInt(momentAdapter.likeCountView.getText().toString()) - 1;
                            // A count of zero is shown as empty text
                            momentAdapter.likeCountView.setText(String.valueOf(count != 0 ? Integer.valueOf(count) : empty));
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        if (PrefsHelper.getInstance().getBoolean("should_delete", false)) {
            PrefsHelper.getInstance().putBoolean("should_delete", false);
            if (momentAdapter != null) {
                // The position removed is likeCount minus one, so a likeCount of 3 removes
                // position 2.
                momentAdapter.removeAt(momentAdapter.likeCount-1);
            }
        }
    }
}
