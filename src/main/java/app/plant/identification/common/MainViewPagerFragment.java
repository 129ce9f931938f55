/*
 * Lazy-loading pager fragment whose load step is refreshData, which also reruns when a result
 * arrives with request code 32 and result code 48.
 */
package app.plant.identification.common;

import android.content.Intent;

public abstract class MainViewPagerFragment extends ViewPagerFragment {
    @Override
    public void onLazyLoad() {
        refreshData();
    }

    /**
     * Empty by default; subclasses override it to reload.
     */
    public void refreshData() {
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 32 && resultCode == 48) {
            refreshData();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
