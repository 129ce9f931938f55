/*
 * Reacts to a switch being toggled. For kind 0 the target must be a SettingsFragment, or the cast
 * throws. Turning the switch on opens SubscribeVideoActivity for a result, and turning it off does
 * nothing.
 */
package favorites;

import android.content.Intent;
import android.widget.CompoundButton;

import app.plant.identification.Fragments.SettingsFragment;
import app.plant.identification.activity.subscribe.SubscribeVideoActivity;

/**
 * Kind 0 handles the settings switch. Other kinds do nothing.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SwitchListener(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                int i2 = SettingsFragment.DEFAULT_INT;
                if (z) {
                    // The result is delivered to the fragment's onActivityResult under request
                    // code 32.
                    settingsFragment.startActivityForResult(new Intent(settingsFragment.getActivity(), SubscribeVideoActivity.class), 32);
                    return;
                }
                return;
        }
    }
}
