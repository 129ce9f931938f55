/*
 * Looks up the protobuf ExtensionRegistry class by name once, when this class loads. The field
 * stays null if that class cannot be found.
 */
package com.google.android.gms.internal.places;

public abstract class ExtensionRegistryLoader {
    public static final Class EXTENSION_REGISTRY_CLASS;

    static {
        Class cls = null;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        EXTENSION_REGISTRY_CLASS = cls;
    }
}
