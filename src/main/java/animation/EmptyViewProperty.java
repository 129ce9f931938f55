package animation;

import android.util.Property;

/**
 * Base property with no value type and no name.
 */
public abstract class EmptyViewProperty extends Property {
    /**
     * Type and name are null. Subclasses must supply get, and set if the value is written.
     */
    protected EmptyViewProperty() {
        super((Class)null, null);
    }
}
