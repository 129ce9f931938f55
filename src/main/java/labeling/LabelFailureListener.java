/*
 * Handles a failed labelling request for one image. The image is treated as not matching, and
 * LabelTask.advance is called so the labelling thread moves on.
 */
package labeling;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;

public final class LabelFailureListener implements OnFailureListener {
    public final int index;
    public final List files;
    public final List labels;
    public final ImageLabelThread thread;

    public LabelFailureListener(ImageLabelThread imageLabelThread, int i, List list, List list2) {
        this.thread = imageLabelThread;
        this.index = i;
        this.labels = list;
        this.files = list2;
    }

    @Override
    public void onFailure(Exception exc) {
        this.thread.getClass();
        LabelTask labelTask = this.thread.labelTask;
        int i = this.index;
        List list = this.labels;
        // The field named labels holds the third constructor argument, which ImageLabelThread
        // supplies as its files list, so advance limits the index by the file count.
        LabelTask.advance(labelTask, i, (List) list);
    }
}
