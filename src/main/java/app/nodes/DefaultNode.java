/*
 * Final Node subtype that adds no state or behaviour.
 */
package app.nodes;

public final class DefaultNode extends Node {
}
