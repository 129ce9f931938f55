// Stand-in for ML Kit's default ImageLabelerOptions (com.google.mlkit:image-labeling), which no
// registry here serves (see ImageLabeling).
package com.google.mlkit.vision.label.defaults;

public final class ImageLabelerOptions {
    public static final ImageLabelerOptions DEFAULT_OPTIONS = new ImageLabelerOptions();

    private ImageLabelerOptions() {
    }
}
