/*
 * Mutable holder for two Serializable values, with no behaviour of its own.
 */
package model;

import java.io.Serializable;

public final class SerializablePair {
    public Serializable first;
    public Serializable second;
}
