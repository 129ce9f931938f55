/*
 * Declares no members; AnnotatedDeclaration extends it as a plain tag.
 */
package reflect.descriptors;

public interface Marker
{
}
