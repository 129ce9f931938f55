package com.google.common.reflect;

import resource.ResourceHandle;

import shared.BitmapStore;
import shared.ByteArrayPool;

import bitmap.BitmapResources;
import bitmap.BufferedImageStream;

import transcode.Transcoder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import app.plant.identification.R;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader;
import com.google.firebase.crashlytics.internal.settings.Settings;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.List;
import java.util.concurrent.Executor;

import org.slf4j.event.Level;

/**
 * The same three Object fields hold different things in each role, so the cast applied to a field
 * depends on OooO0o0. Constructors here set role 0 for a type variable, 2 for a stream, 3 for a
 * file descriptor and 8 for an event-recording logger.
 */
public final class o0000O0O_2 implements Transcoder, SuccessContinuation, QueueFile$ElementReader, logging.NamedLogger {
    // Selects the role of this instance; each constructor sets it and the methods switch on it.
    public final int OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oo;
    public final Object OooO0oO;

    /**
     * Role 2 keeps the pool and also hands it to the stream wrapper. The pool and the parsers must
     * be non-null.
     */
    public o0000O0O_2(ByteArrayPool arrayPool, InputStream inputStream, List parsers) {
        this.OooO0o0 = 2;
        util.AppInfo.requireNonNull(arrayPool, "Argument must not be null");
        this.OooO0o = arrayPool;
        util.AppInfo.requireNonNull(parsers, "Argument must not be null");
        this.OooO0oo = parsers;
        this.OooO0oO = new com.bumptech.glide.load.data.Oooo0_2(inputStream, arrayPool);
    }

    /**
     * Role 3 holds the same parts as role 2 but in other fields: parsers in OooO0o, pool in
     * OooO0oO and the descriptor wrapper in OooO0oo.
     */
    public o0000O0O_2(ParcelFileDescriptor parcelFileDescriptor, List parsers, ByteArrayPool arrayPool) {
        this.OooO0o0 = 3;
        util.AppInfo.requireNonNull(arrayPool, "Argument must not be null");
        this.OooO0oO = arrayPool;
        util.AppInfo.requireNonNull(parsers, "Argument must not be null");
        this.OooO0o = parsers;
        this.OooO0oo = new com.bumptech.glide.load.data.Oooo0_2(parcelFileDescriptor);
    }

    /**
     * The caller picks the role. obj goes to OooO0oO, obj2 to OooO0o and obj3 to OooO0oo.
     */
    public o0000O0O_2(Object obj, Object obj2, int i, Object obj3) {
        this.OooO0o0 = i;
        this.OooO0oO = obj;
        this.OooO0o = obj2;
        this.OooO0oo = obj3;
    }

    /**
     * The field order differs from the constructor above: obj goes to OooO0oo, obj2 to OooO0oO and
     * serializable to OooO0o.
     */
    public o0000O0O_2(Object obj, Object obj2, Serializable serializable, int i) {
        this.OooO0o0 = i;
        this.OooO0oo = obj;
        this.OooO0oO = obj2;
        this.OooO0o = serializable;
    }

    /**
     * Role 0. The bounds are copied into an immutable list, so later changes to typeArr do not
     * reach this instance. A null declaration or name fails here.
     */
    public o0000O0O_2(GenericDeclaration genericDeclaration, String str, Type[] typeArr) {
        this.OooO0o0 = 0;
        o0000OO0.OooO0O0(typeArr, "bound for type variable");
        this.OooO0oO = Preconditions.checkNotNull(genericDeclaration);
        this.OooO0o = Preconditions.checkNotNull(str);
        this.OooO0oo = ImmutableList.copyOf(typeArr);
    }

    /**
     * In role 8, getName reports the logger's OooO0o0 value. Recorded events go into list, which
     * must accept add.
     */
    public o0000O0O_2(org.slf4j.helpers.OooO0O0_2 logger, List list) {
        this.OooO0o0 = 8;
        this.OooO0oO = logger;
        this.OooO0o = logger.OooO0o0;
        this.OooO0oo = list;
    }

    /**
     * Builds the feedback dialog for the Activity held in OooO0oO.
     */
    public final ui.FeedbackDialog OooO00o() {
        Activity activity = (Activity) this.OooO0oO;
        ui.FeedbackDialog feedbackDialog = new ui.FeedbackDialog(activity, R.style.CustomDialog);
        feedbackDialog.content = this;
        // Feature 1 removes the title bar. Android accepts window features only before
        // setContentView, so this call must stay ahead of it.
        feedbackDialog.requestWindowFeature(1);
        feedbackDialog.setContentView(R.layout.dialog_feedback);
        feedbackDialog.previewImage = (ImageView) feedbackDialog.findViewById(R.id.btnBack);
        feedbackDialog.sendButton = feedbackDialog.findViewById(R.id.btnFeedback);
        feedbackDialog.helpButton = feedbackDialog.findViewById(R.id.btnHelp);
        feedbackDialog.previewImage.setOnClickListener(new ui.ViewClickListener(feedbackDialog, 15));
        feedbackDialog.sendButton.setOnClickListener(new ui.FeedbackClickListener(feedbackDialog, activity, 0));
        feedbackDialog.helpButton.setOnClickListener(new ui.FeedbackClickListener(feedbackDialog, activity, 1));
        // Logs a display event each time a dialog is built.
        app.logdata.LogDataStore.saveLogs("normal_page", "feedback_normal", "send_image", "interaction", "display");
        return feedbackDialog;
    }

    public final Bitmap OooO0O0(BitmapFactory.Options options) {
        switch (this.OooO0o0) {
            case 2: {
                BufferedImageStream bufferedStream =
                        (BufferedImageStream) ((com.bumptech.glide.load.data.Oooo0_2) this.OooO0oO).OooO0O0;
                // Resetting returns the stream to its mark, so an earlier read such as the type
                // check in OooO0Oo does not shift where decoding begins.
                bufferedStream.reset();
                return BitmapFactory.decodeStream(bufferedStream, null, options);
            }
            default:
                // Every role other than 2 decodes from the descriptor wrapper in OooO0oo, so those
                // roles must store one there.
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.Oooo0_2) this.OooO0oo).OooO00o()
                        .getFileDescriptor(), null, options);
        }
    }

    @Override
    public final ResourceHandle OooO0OO(ResourceHandle resource, decode.DecodeOptions options2) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((Transcoder) this.OooO0o).OooO0OO(
                    BitmapResources.wrap(((BitmapDrawable) drawable).getBitmap(), (BitmapStore) this.OooO0oO), options2);
        }
        if (drawable instanceof GifDrawable) {
            return ((Transcoder) this.OooO0oo).OooO0OO(resource, options2);
        }
        return null;
    }

    /**
     * Returns UNKNOWN when no parser recognizes the image, including when the parser list is
     * empty.
     */
    public final ImageHeaderParser$ImageType OooO0Oo() throws IOException {
        switch (this.OooO0o0) {
            case 2: {
                List parsers = (List) this.OooO0oo;
                BufferedImageStream bufferedStream =
                        (BufferedImageStream) ((com.bumptech.glide.load.data.Oooo0_2) this.OooO0oO).OooO0O0;
                // This is the same reset as in OooO0O0, so the type check starts at the marked
                // position.
                bufferedStream.reset();
                return imaging.BitmapCopier.readImageType((ByteArrayPool) this.OooO0o, bufferedStream, parsers);
            }
            default: {
                List parsers = (List) this.OooO0o;
                com.bumptech.glide.load.data.Oooo0_2 rewinder = (com.bumptech.glide.load.data.Oooo0_2) this.OooO0oo;
                ByteArrayPool arrayPool = (ByteArrayPool) this.OooO0oO;
                int size = parsers.size();
                // Each parser reads a fresh stream over the descriptor until one recognizes the format.
                for (int i = 0; i < size; i++) {
                    decode.HeaderParser parser = (decode.HeaderParser) parsers.get(i);
                    BufferedImageStream stream = null;
                    ImageHeaderParser$ImageType type;
                    try {
                        // Each parser gets its own buffered stream over the descriptor, and that
                        // stream is closed before the next parser is tried.
                        stream = new BufferedImageStream(new FileInputStream(rewinder.OooO00o().getFileDescriptor()), arrayPool);
                        type = parser.parseType(stream);
                    } catch (Throwable th) {
                        // Close failures are ignored so that the parser's throwable is the one
                        // rethrown.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                            }
                        }
                        // rewinder.OooO00o() runs after every attempt, on failure as well as
                        // success.
                        rewinder.OooO00o();
                        throw th;
                    }
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                    rewinder.OooO00o();
                    // The first parser that reports a known type wins, and later parsers are not
                    // tried.
                    if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser$ImageType.UNKNOWN;
            }
        }
    }

    /**
     * Appends one event holding the logger in OooO0oO and the given arguments. The list in OooO0oo
     * must be mutable.
     */
    public final void OooO0o0(Object[] objArr) {
        logevent.RecordedEvent event = new logevent.RecordedEvent();
        System.currentTimeMillis();
        event.logger = (org.slf4j.helpers.OooO0O0_2) this.OooO0oO;
        event.arguments = objArr;
        Thread.currentThread().getName();
        ((List) this.OooO0oo).add(event);
    }

    @Override
    public final void debug(String str, Object obj) {
        // Only obj is recorded; the message string is dropped.
        Level level = Level.ERROR;
        OooO0o0(new Object[]{obj});
    }

    @Override
    public final boolean equals(Object object) {
        // Only role 0 has value equality. Every other role compares by identity.
        switch (this.OooO0o0) {
            case 0: {
                // Where TypeVariable equality is implementation specific, compare through the proxy's handler.
                if (o0000oo_2.OooO00o) {
                    if (object == null || !Proxy.isProxyClass(object.getClass())
                            || !(Proxy.getInvocationHandler(object) instanceof o000OO_2)) {
                        return false;
                    }
                    o0000O0O_2 that = ((o000OO_2) Proxy.getInvocationHandler(object)).OooO00o;
                    return ((String) this.OooO0o).equals(that.getName())
                            && ((GenericDeclaration) this.OooO0oO).equals((GenericDeclaration) that.OooO0oO)
                            && ((ImmutableList) this.OooO0oo).equals((ImmutableList) that.OooO0oo);
                }
                // Otherwise any TypeVariable with the same name and declaration is equal, whatever
                // its bounds.
                if (!(object instanceof TypeVariable)) {
                    return false;
                }
                TypeVariable that2 = (TypeVariable) object;
                return ((String) this.OooO0o).equals(that2.getName())
                        && ((GenericDeclaration) this.OooO0oO).equals(that2.getGenericDeclaration());
            }
            default:
                return super.equals(object);
        }
    }

    @Override
    public final void error(String str, Throwable th) {
        // Records an event with null arguments; the message and throwable are not kept.
        Level level = Level.ERROR;
        OooO0o0(null);
    }

    @Override
    public final String getName() {
        // Every role returns OooO0o: the variable name in role 0, and the logger's OooO0o0 value
        // in role 8.
        switch (this.OooO0o0) {
            case 0:
                return (String) this.OooO0o;
            default:
                return (String) this.OooO0o;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.OooO0o0) {
            case 0:
                // Bounds are left out of the hash, so values equal under either branch of equals
                // hash alike.
                return ((GenericDeclaration) this.OooO0oO).hashCode() ^ ((String) this.OooO0o).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final void read(InputStream inputStream, int i) throws IOException {
        try {
            // The write offset lives in a one-element array shared with the caller, so successive
            // calls append. An offset of 0 with i of 16 leaves it at 16. The stream is closed even
            // if the read throws.
            inputStream.read((byte[]) this.OooO0oO, ((int[]) this.OooO0o)[0], i);
            ((int[]) this.OooO0o)[0] += i;
        } finally {
            inputStream.close();
        }
    }

    @Override
    public final Task then(Object obj) {
        Settings settings = (Settings) obj;
        Task task;
        // Null settings give a completed task with a null result instead of a failure.
        if (settings == null) {
            Logger.getLogger().w("Received null app settings, cannot send reports at crash time.");
            task = Tasks.forResult(null);
        } else {
            Task[] tasks = new Task[2];
            tasks[0] = com.google.firebase.crashlytics.internal.common.Oooo0_2.OooO0O0(
                    ((com.google.firebase.crashlytics.internal.common.OooOOOO) this.OooO0oo).OooOO0);
            com.google.firebase.crashlytics.internal.common.OooOOOO controller =
                    (com.google.firebase.crashlytics.internal.common.OooOOOO) this.OooO0oo;
            // The string in OooO0o is passed only when controller.OooO is true; otherwise null is
            // sent.
            tasks[1] = controller.OooOO0.OooOOO0.sendReports((Executor) this.OooO0oO,
                    controller.OooO ? (String) this.OooO0o : null);
            // The combined task fails if either task fails.
            task = Tasks.whenAll(tasks);
        }
        return task;
    }

    @Override
    public final String toString() {
        switch (this.OooO0o0) {
            case 0:
                return (String) this.OooO0o;
            default:
                return super.toString();
        }
    }
}
