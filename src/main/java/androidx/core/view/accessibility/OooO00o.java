/*
 * An abstract class with no members; it holds no state or behavior.
 */
package androidx.core.view.accessibility;

public abstract class OooO00o {
}
