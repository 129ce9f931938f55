package com.google.android.gms.internal.mlkit_common;

/**
 * Adds no members; instances hold only the key, value and next fields of KeyValueNode.
 */
public final class o0OOo000 extends KeyValueNode {
}
