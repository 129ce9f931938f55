/*
 * Runs ML Kit image labelling on a background thread over a list of image files, one at a time,
 * and the chosen files end up in LabelTask.results. For each file that exists, it frees the
 * previous bitmap, decodes a smaller copy and submits it to the task's labeler. It then blocks on
 * LabelTask.lock until LabelSuccessListener or LabelFailureListener has called LabelTask.advance.
 * advance either sets advanced and notifies, so the loop goes on, or ends the run by showing the
 * results and interrupting this thread. An interrupt makes the thread leave through the
 * InterruptedException branch.
 */
package labeling;

import app.plant.identification.App;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.ImageLabeler;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ImageLabelThread extends Thread {
    public final List files;
    public final List keywords;
    public final List labels;
    public final LabelTask labelTask;

    public ImageLabelThread(LabelTask labelTask2, List list, ArrayList arrayList, ArrayList arrayList2) {
        this.labelTask = labelTask2;
        this.files = list;
        this.labels = arrayList;
        this.keywords = arrayList2;
    }

    @Override
    public void run() {
        // Missing files are skipped by this loop alone, and no listener runs for them.
        for (int i = 0; i < this.files.size(); i++) {
            Bitmap bitmap = null;
            try {
                if (!new File(((File) this.files.get(i)).getAbsolutePath()).exists()) {
                    continue;
                }
                LabelTask labelTask2 = this.labelTask;
                Reference reference = labelTask2.bitmapRef;
                // The previous image's bitmap, if it is still reachable and not yet recycled, is
                // recycled before the next decode to release its memory.
                if (!(reference == null || reference.get() == null || ((Bitmap) this.labelTask.bitmapRef.get()).isRecycled())) {
                    ((Bitmap) this.labelTask.bitmapRef.get()).recycle();
                    this.labelTask.bitmapRef = null;
                }

                // read only the image size first to pick a sample size for decoding
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(((File) this.files.get(i)).getAbsolutePath(), bounds);
                Pair pair = new Pair(Integer.valueOf(bounds.outWidth), Integer.valueOf(bounds.outHeight));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                // The sample size is the larger side divided by 512, and at least 1. For example,
                // a 4000x3000 image requests 4000/512 = 7, while a 400x300 image gives 0, which is
                // raised to 1.
                options.inSampleSize = Math.max(1, Math.max(((Integer) pair.first).intValue(), ((Integer) pair.second).intValue()) / 512);
                Bitmap decodeFile = BitmapFactory.decodeFile(((File) this.files.get(i)).getAbsolutePath(), options);

                // The shared reference is weak, so a strong local keeps the bitmap alive until it
                // is submitted; the null check below skips an image that failed to decode.
                labelTask2.bitmapRef = new WeakReference(decodeFile);
                bitmap = decodeFile;
            } catch (Exception e2) {
                e2.printStackTrace();
                // A decoding error skips this file without submitting it or waiting.
                continue;
            }

            try {
                if (bitmap != null) {
                    // A rotation of 0 is passed, so the bitmap is labelled as it was decoded.
                    InputImage fromBitmap = InputImage.fromBitmap(bitmap, 0);
                    ImageLabeler imageLabeler = this.labelTask.labeler;
                    List arrayList = this.labels;
                    List arrayList2 = this.keywords;
                    List list = this.files;
                    Task labelingTask = imageLabeler.process(fromBitmap).addOnSuccessListener(new LabelSuccessListener(this, arrayList, arrayList2, list, i));
                    List list2 = this.files;
                    List arrayList3 = this.labels;
                    labelingTask.addOnFailureListener(new LabelFailureListener(this, i, list2, arrayList3));
                    // wait until one of the listeners has handled this image
                    synchronized (LabelTask.lock) {
                        // The while loop also guards against spurious wake-ups. Clearing advanced
                        // afterwards makes the next image wait for its own listener.
                        while (!this.labelTask.advanced) {
                            LabelTask.lock.wait();
                        }
                        this.labelTask.advanced = false;
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread at once. It comes either from LabelTask.advance
                // ending the run or from prepare().
                return;
            }
        }
        // When advance has ended the run, the thread was interrupted and returned above. This post
        // happens only when the files run out first, for example when the last files were missing.
        if (!this.labelTask.finished) {
            App.mainHandler.post(new androidx.constraintlayout.helper.widget.UiActionRunnable(this, 6));
        }
    }

}
