/*
 * Routes clicks on the links of a VIP purchase layout by action: 0 opens the site page, 1 the
 * privacy policy, and any other value the terms page, passing the layout and the clicked view.
 */
package app.ui;

import android.view.View;

import app.plant.identification.view.VIPBuyPrivacyLayout;

public final class VipPrivacyClickListener implements View.OnClickListener {
    public final int action;
    public final VIPBuyPrivacyLayout layout;

    public VipPrivacyClickListener(VIPBuyPrivacyLayout layout, int i) {
        this.action = i;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value other than 0 and 1, including a negative one, falls through to the terms page.
        switch (this.action) {
            case 0:
                VIPBuyPrivacyLayout.openSitePage(this.layout, view);
                return;
            case 1:
                VIPBuyPrivacyLayout.openPrivacyPolicy(this.layout, view);
                return;
            default:
                VIPBuyPrivacyLayout.openTermsPage(this.layout, view);
                return;
        }
    }
}
