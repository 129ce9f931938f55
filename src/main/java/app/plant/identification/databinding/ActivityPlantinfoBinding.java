/*
 * Empty ViewBinding: it holds no view references and getRoot returns null.
 */
package app.plant.identification.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityPlantinfoBinding implements ViewBinding {

    public View getRoot() {
        return null;
    }
}
