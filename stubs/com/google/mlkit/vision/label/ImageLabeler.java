// Stand-in for ML Kit's ImageLabeler (com.google.mlkit:image-labeling), which no registry here
// serves: the on-device model can't be had, so see ImageLabeling for what the stand-in answers.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface ImageLabeler {
    Task<List<ImageLabel>> process(InputImage image);

    void close();
}
