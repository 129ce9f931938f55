package cursor;

import android.database.Cursor;

/**
 * Holds a Cursor reference.
 */
@SuppressWarnings({"javadoc"})
public final class CursorHolder
{
    // Public and mutable, and null until it is assigned.
    public Cursor cursor;
}
