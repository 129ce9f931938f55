/*
 * Fragment base that defers work until a view exists and the user-visible hint is true.
 * lazyLoadIfVisible makes every decision and is reached from onCreateView, onResume and
 * setUserVisibleHint; it pairs each onLazyLoad with a later onInvisible when the fragment is
 * hidden or paused. Three flags carry state between these callbacks, and onDestroyView clears all
 * of them so a new view starts over.
 */
package app.plant.identification.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class ViewPagerFragment extends Fragment {
    public View rootView;
    public boolean isInitialized = false;
    /**
     * True between an onLazyLoad call and the matching onInvisible; starts false by default.
     */
    public boolean isDataLoaded;
    public boolean isViewCreated = false;

    // runs lazyInit once, then onLazyLoad / onInvisible as the fragment's visibility changes
    public final void lazyLoadIfVisible() {
        // setUserVisibleHint can arrive before onCreateView, so nothing runs until a root view
        // exists; onCreateView then repeats the check.
        if (!this.isViewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            // lazyInit runs once per view, until onDestroyView or onDestroy clears isInitialized.
            if (!this.isInitialized) {
                lazyInit();
                this.isInitialized = true;
            }
            if (!this.isDataLoaded) {
                onLazyLoad();
                this.isDataLoaded = true;
            }
        } else if (this.isInitialized && this.isDataLoaded) {
            onInvisible();
            this.isDataLoaded = false;
        }
    }

    public abstract void lazyInit();

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract int getLayoutId();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(getLayoutId(), container, false);
        // Set before the call below so that lazyLoadIfVisible passes its view check.
        this.isViewCreated = true;
        lazyLoadIfVisible();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isDataLoaded is left alone here; onDestroyView, which runs earlier in the lifecycle, has
        // already cleared it.
        this.isViewCreated = false;
        this.isInitialized = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.isViewCreated = false;
        this.isInitialized = false;
        this.isDataLoaded = false;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Example: a visible, loaded fragment pauses, so onInvisible runs and isDataLoaded drops
        // to false; onResume then calls lazyLoadIfVisible, which runs onLazyLoad again but not
        // lazyInit.
        if (this.isViewCreated && this.isInitialized && this.isDataLoaded) {
            onInvisible();
            this.isDataLoaded = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfVisible();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadIfVisible();
    }

    public void onLazyLoad() {
    }

    public void onInvisible() {
    }
}
