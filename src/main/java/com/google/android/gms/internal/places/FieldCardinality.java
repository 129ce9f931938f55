/*
 * The four cardinalities a field can have: scalar, vector, packed vector and map.
 */
package com.google.android.gms.internal.places;

public enum FieldCardinality {
    SCALAR,
    VECTOR,
    PACKED_VECTOR,
    MAP;

    FieldCardinality() {
    }
}
