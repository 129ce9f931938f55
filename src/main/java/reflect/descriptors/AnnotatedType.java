/*
 * Makes a type Annotated without adding any members of its own.
 */
package reflect.descriptors;

public interface AnnotatedType extends Annotated
{
}
