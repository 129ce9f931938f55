/*
 * Mutable singly linked entry: a name, any value, and the following node.
 */
package app.nodes;

public class Node {

	public String name;
	public Object value;
	public Node next;
}
