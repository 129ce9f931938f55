/*
 * Receives a zak response and, if the zaaw owner is still alive, posts an OooOOO_2 built from the
 * owner and the response through zaaw.zak(owner).zal.
 */
package com.google.android.gms.common.api.internal;

import java.lang.ref.WeakReference;

public final class Oooo000_2 extends com.google.android.gms.signin.internal.zac {

    public final WeakReference OooO00o;

    public Oooo000_2(zaaw owner) {
        this.OooO00o = new WeakReference<>(owner);
    }

    @Override
    public final void zab(com.google.android.gms.signin.internal.zak response) {
        zaaw owner = (zaaw) this.OooO00o.get();
        // The owner is held weakly, so a response that arrives after the owner is collected is
        // dropped.
        if (owner != null) {
            zaaw.zak(owner).zal(new OooOOO_2(owner, owner, response));
        }
    }
}
