/*
 * Handles a successful labelling request by deciding whether the image at index joins
 * LabelTask.results. It then calls LabelTask.advance on every path, so the labelling thread can
 * continue.
 */
package labeling;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.label.ImageLabel;

import java.io.File;
import java.util.List;

public final class LabelSuccessListener implements OnSuccessListener {
    public final List files;
    public final List keywords;
    public final int index;
    public final List labels;
    public final ImageLabelThread thread;

    public LabelSuccessListener(ImageLabelThread imageLabelThread, List list, List list2, List list3, int i) {
        this.thread = imageLabelThread;
        this.labels = list;
        this.keywords = list2;
        this.files = list3;
        this.index = i;
    }

    @Override
    public void onSuccess(Object obj) {
        List<ImageLabel> list = (List) obj;
        this.thread.getClass();
        LabelTask labelTask = this.thread.labelTask;
        int i = this.index;
        List list2 = this.files;

        // An image qualifies only if at least one returned label, lowercased, is in labels, so
        // labels must hold lowercase text to match.
        boolean matched = false;
        for (ImageLabel imageLabel : list) {
            if (this.labels.contains(imageLabel.getText().toLowerCase())) {
                matched = true;
                break;
            }
        }
        if (!matched) {
            LabelTask.advance(labelTask, i, (List) list2);
            return;
        }
        // a confident keyword match excludes the image
        if (this.keywords != null && !this.keywords.isEmpty()) {
            for (ImageLabel imageLabel2 : list) {
                // Confidence must be strictly above 0.55. With labels {"plant"} and keywords
                // {"food"}, an image labelled Plant and Food at 0.6 is dropped, while Food at 0.55
                // still lets it through.
                if (this.keywords.contains(imageLabel2.getText().toLowerCase()) && imageLabel2.getConfidence() > 0.55d) {
                    LabelTask.advance(labelTask, i, (List) list2);
                    return;
                }
            }
        }
        // results is LabelTask's shared list. Once it reaches 16 entries, advance ends the run.
        labelTask.results.add((File) list2.get(i));
        LabelTask.advance(labelTask, i, (List) list2);
    }
}
