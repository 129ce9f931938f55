package app.ui.dialog;

import Ooooo0o.o000O0O0_2;
import Ooooo0o.o000O_2;
import Ooooo0o.o00O000_2;

import OooooO0.o00O00O_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public abstract class UriModelLoaderFactory implements o000O_2
{

    public Object context;

    public Object target;

    public abstract void prepare();

    /**
     * Both fields are typed Object so that the two constructors can store different kinds of
     * value.
     */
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
    public final o000O0O0_2 OooO0O0(o00O000_2 registry)
    {
        // Casts context to Context and target to Class, as the two-argument constructor sets them.
        return new o00O00O_2
        (
            (Context) context,
            registry.OooO00o(File.class, (Class)target),
            registry.OooO00o(Uri.class, (Class)target),
            (Class)target
        );
    }


    public UriModelLoaderFactory() {}

}
