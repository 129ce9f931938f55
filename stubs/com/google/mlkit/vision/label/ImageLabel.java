// Stand-in for ML Kit's ImageLabel (com.google.mlkit:image-labeling), which no registry here serves.
// The stand-in labeler finds no labels, so none is ever made.
package com.google.mlkit.vision.label;

public final class ImageLabel {
    private final String text;
    private final float confidence;

    private ImageLabel(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public float getConfidence() {
        return confidence;
    }
}
