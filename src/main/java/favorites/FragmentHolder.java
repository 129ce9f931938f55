package favorites;

import app.plant.identification.Fragments.MomentFragment;

/**
 * Holds a MomentFragment so TaskRunnable kind 0 can page through its moments.
 */
public final class FragmentHolder implements callbacks.ActionCallback {
    public final MomentFragment fragment;

    public FragmentHolder(MomentFragment fragment2) {
        this.fragment = fragment2;
    }
}
