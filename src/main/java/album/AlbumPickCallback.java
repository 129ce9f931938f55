/*
 * Handles a photo picked on the album screen. It logs a click event, then returns the file's
 * absolute path to the launching activity under key_path and closes the album screen. The kind
 * only changes which element name is logged: photo_top for 0 and photo_screen for any other value.
 */
package album;

import app.logdata.LogDataStore;

import android.content.Intent;

import app.plant.identification.activity.album.AlbumActivity;

import java.io.File;

public final class AlbumPickCallback implements FilePickCallback {
    public final AlbumActivity activity;
    // selects which analytics event is logged before returning the file
    public final int kind;

    public AlbumPickCallback(
            AlbumActivity activity,
            int ordinal) {
        this.kind = ordinal;
        this.activity = activity;
    }

    @Override public void onFilePicked(File file) {
        switch (kind) {
            case 0:
                AlbumActivity host = activity;
                LogDataStore.saveLogs("normal_page",
                        "album_page",
                        "photo_top",
                        "interaction",
                        "click");
                Intent intent = new Intent();
                intent.putExtra("key_path", file.getAbsolutePath());
                // -1 is Activity.RESULT_OK. setResult runs before finish, so the caller receives
                // the path in its activity result.
                host.setResult(-1, intent);
                host.finish();
                return;
            default:
                host = activity;
                LogDataStore.saveLogs("normal_page",
                        "album_page",
                        "photo_screen",
                        "interaction",
                        "click");
                intent = new Intent();
                intent.putExtra("key_path", file.getAbsolutePath());
                host.setResult(-1, intent);
                host.finish();
                return;
        }
    }
}
