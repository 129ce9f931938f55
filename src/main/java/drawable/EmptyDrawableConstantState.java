package drawable;

import android.graphics.drawable.Drawable;

/**
 * A {@code ConstantState} that always returns the same shared
 * {@code Drawable} instance when requested.
 *
 * @see EmptyDrawableHolder
 */
@SuppressWarnings({"javadoc"})
public final class EmptyDrawableConstantState extends Drawable.ConstantState
{
    // Every drawable from this state is the same instance, so changes to it show everywhere.
    public EmptyDrawableConstantState() {}

    /**
     * {@inheritDoc}
     *
     * @return 0.
     */
    @Override
    public final int getChangingConfigurations()
    {
        // Reports that no configuration changes affect the drawable.
        return 0;
    }

    /**
     * Returns the shared {@link Drawable} instance.
     *
     * @see EmptyDrawableHolder#instance
     */
    @Override
    public final Drawable newDrawable()
    {
        return EmptyDrawableHolder.instance;
    }
}
