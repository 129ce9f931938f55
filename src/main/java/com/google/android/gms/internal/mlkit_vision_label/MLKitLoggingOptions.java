/*
 * Holds a library name, a flag and an integer event type, fixed at construction. Equality is
 * checked against any LibraryInfo through its three getters rather than its class, so two
 * different LibraryInfo types holding the same three values compare equal.
 */
package com.google.android.gms.internal.mlkit_vision_label;

public final class MLKitLoggingOptions extends LibraryInfo {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MLKitLoggingOptions(String str, boolean z, int i) {
        this.libraryName = str;
        this.enableFirelog = z;
        this.firelogEventType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof LibraryInfo) {
            LibraryInfo libraryInfoVar = (LibraryInfo) obj;
            String str = libraryInfoVar.getLibraryName();
            // libraryName must not be null: equals and hashCode both call methods on it, and the
            // constructor does not check it.
            return this.libraryName.equals(str) && this.enableFirelog == libraryInfoVar.isEnableFirelog()
                    && this.firelogEventType == libraryInfoVar.getFirelogEventType();
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003. The flag adds 1231 for true and
        // 1237 for false, the same values Boolean.hashCode uses.
        int version = 1000003 * (libraryName.hashCode() ^ 1000003);
        version = 1000003 * (version ^ (true != enableFirelog ? 1237 : 1231));
        version ^= firelogEventType;

        return version;
    }

    @Override
    public final String toString() {
        String libraryName = this.libraryName;
        boolean enableFirelog = this.enableFirelog;
        int firelogEventType = this.firelogEventType;

        StringBuilder str =
                (new StringBuilder("MLKitLoggingOptions{libraryName=")).append(libraryName).append(", enableFirelog=").append(enableFirelog).append(", firelogEventType=");
        str.append(firelogEventType);
        str.append("}");

        return str.toString();
    }

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnableFirelog() {
        return this.enableFirelog;
    }
}
