package prefs;

import app.plant.identification.App;

import app.ui.dialog.UriModelLoaderFactory;

import android.content.Context;

/**
 * Preferences holder based on UriModelLoaderFactory; the no-argument constructor reads
 * App.instance, so that field must already be set.
 */
public final class AppPrefs extends UriModelLoaderFactory {

    public AppPrefs() {
        Context appContext = App.instance;
        target = appContext;
        // All preferences go to the "AppSharedPreferences" file, opened with MODE_MULTI_PROCESS.
        context = appContext.getSharedPreferences("AppSharedPreferences", Context.MODE_MULTI_PROCESS);
    }

    public AppPrefs(Object obj, int i) {
        super(obj);
    }

    @Override
    public void prepare() {
    }
}
