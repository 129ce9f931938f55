/*
 * Abstract random-access protobuf list base that passes false to its parent constructor.
 */
package com.google.android.gms.internal.play_billing;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends AbstractProtobufList implements RandomAccess, ProtobufList {
    protected ImmutableListBase() {
        super(false);
    }
}
