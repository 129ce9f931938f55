/*
 * Base Glide factory that builds a loader for Uri models by asking the registry for a loader from
 * Uri to the class held in target. The fields are plain Objects that each constructor fills
 * differently. Only the (Context, Class) constructor stores a Class in target, the form build
 * casts to.
 */
package app.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public abstract class UriModelLoaderFactory implements ModelLoaderFactory
{

    public Object context;

    /**
     * The one-argument constructor stores a main-looper Handler here and puts its argument in
     * context.
     */
    public Object target;

    public abstract void prepare();

    public UriModelLoaderFactory(Context context, Class target)
    {
        this.context = context;
        this.target  = target;
    }


    public UriModelLoaderFactory(Object target)
    {
        this.target  = new Handler(Looper.getMainLooper());
        this.context = target;
    }


    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry)
    {
        // target is the data class, as the two-argument constructor sets it.
        return registry.build(Uri.class, (Class) target);
    }

    @Override
    public void teardown() {}


    public UriModelLoaderFactory() {}

}
