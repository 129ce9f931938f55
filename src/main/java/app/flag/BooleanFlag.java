/*
 * Holds one immutable boolean, fixed when the flag is constructed.
 */
package app.flag;

public final class BooleanFlag {
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }
}
