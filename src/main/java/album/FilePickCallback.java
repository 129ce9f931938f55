package album;

import java.io.File;

/**
 * Receives the file picked in an album grid (the adapters hold it as their item callback).
 */
public interface FilePickCallback {
    void onFilePicked(File file);
}
