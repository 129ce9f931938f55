/*
 * Linked node that pairs a string key with any value and points to the next node.
 */
package com.google.android.gms.internal.mlkit_common;

public class KeyValueNode {
   public String key;
   public Object value;
   public KeyValueNode next;
}
