/*
 * A Predicate that sends each test to one of three static helpers chosen by a kind code. Kinds 0
 * and 1 combine two predicates, while the two-argument constructor fixes kind 2 and pairs a Class
 * with one predicate for IntentSanitizer.Builder.
 */
package androidx.core.util;

import androidx.core.content.IntentSanitizer;

public final class OooO00o implements Predicate {
    public final int OooO00o;
    public final Predicate OooO0O0;
    /**
     * Holds the second Predicate for kinds 0 and 1, or the Class for kind 2; test casts it to
     * match.
     */
    public final Object OooO0OO;

    public OooO00o(Predicate predicate, Predicate other, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = predicate;
        this.OooO0OO = other;
    }

    public OooO00o(Class cls, Predicate predicate) {
        this.OooO00o = 2;
        this.OooO0OO = cls;
        this.OooO0O0 = predicate;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.OooO00o) {
            case 0:
                return Predicate.OooO0OO(this.OooO0O0, (Predicate) this.OooO0OO, obj);
            case 1:
                return Predicate.OooO0o0(this.OooO0O0, (Predicate) this.OooO0OO, obj);
            default:
                return IntentSanitizer.Builder.OooO0o0((Class) this.OooO0OO, this.OooO0O0, obj);
        }
    }
}
