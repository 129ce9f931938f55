/*
 * Extension schema whose size and write operations read the entry key and then always throw
 * NoSuchMethodError. Only getExtensions works.
 */
package com.google.android.gms.internal.places;

import java.util.Map;

public final class ExtensionSchemaStub extends ExtensionSchema {
    @Override
    public final int computeEntrySize(Map.Entry entry) {
        entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final void writeEntry(Map.Entry entry) {
        entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final FieldSet getExtensions(Object message) {
        // The message must be an ExtendableMessage, or the cast throws ClassCastException.
        return ((GeneratedMessageLite.ExtendableMessage) message).extensions;
    }
}
