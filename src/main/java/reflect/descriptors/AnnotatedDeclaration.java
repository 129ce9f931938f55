/*
 * Combines the Marker and Annotated contracts without adding any members.
 */
package reflect.descriptors;

public interface AnnotatedDeclaration extends Marker, Annotated
{
}
