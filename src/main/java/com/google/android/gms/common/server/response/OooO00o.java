/*
 * Adapts FastParser's static zac to the OooOOO_2 interface, passing the parser and reader straight
 * through.
 */
package com.google.android.gms.common.server.response;

import java.io.BufferedReader;

public final class OooO00o implements OooOOO_2 {
   @Override
   public final Object OooO00o(FastParser parser, BufferedReader reader) {
      return FastParser.zac(parser, reader);
   }
}
