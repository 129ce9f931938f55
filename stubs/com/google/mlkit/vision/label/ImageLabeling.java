// Stand-in for ML Kit's ImageLabeling (com.google.mlkit:image-labeling), which no registry here
// serves. A plain stand-in: no served package can label images, so its labeler completes every
// image at once with no labels.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.util.ArrayList;
import java.util.List;

public final class ImageLabeling {
    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return new ImageLabeler() {
            @Override
            public Task<List<ImageLabel>> process(InputImage image) {
                return Tasks.forResult(new ArrayList<>());
            }

            @Override
            public void close() {
            }
        };
    }
}
