/*
 * Empty abstract base with no fields or methods to inherit.
 */
package app.nodes;

public abstract class AbstractNode {
}
