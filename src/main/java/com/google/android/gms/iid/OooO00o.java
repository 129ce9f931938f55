/*
 * Concrete subclass that passes a code and a Bundle to OooOOO_2's constructor.
 */
package com.google.android.gms.iid;

import android.os.Bundle;

public final class OooO00o extends OooOOO_2 {
   public OooO00o(int code, Bundle bundle) {
      super(code, bundle);
   }
}
