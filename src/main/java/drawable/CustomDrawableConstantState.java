package drawable;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zak;

/**
 * ConstantState that creates new {@link zak} drawables from this state.
 */
@SuppressWarnings({"javadoc"})
public final class CustomDrawableConstantState extends Drawable.ConstantState
{
    // Returned as is by getChangingConfigurations.
    public int changingConfigurations;
    public int extraFlags;

    /**
     * {@inheritDoc}
     *
     * @see #changingConfigurations
     */
    @Override
    public final int getChangingConfigurations()
    {
        return this.changingConfigurations;
    }

    /**
     * {@inheritDoc}
     *
     * @return a new {@link zak} instance.
     */
    @Override
    public final Drawable newDrawable()
    {
        // Each call makes a new drawable that is built from this same state object.
        return new zak(this);
    }
}
