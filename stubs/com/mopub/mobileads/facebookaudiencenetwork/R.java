// Stand-in for the R class of the MoPub Facebook Audience Network adapter (com.mopub, not served
// here). A library's R ids are the app's own ids once merged, so these name the app's ids.
package com.mopub.mobileads.facebookaudiencenetwork;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int progressBar = app.plant.identification.R.id.progressBar;
        public static final int web_view = app.plant.identification.R.id.web_view;
        public static final int close_button = app.plant.identification.R.id.close_button;

        private id() {
        }
    }
}
