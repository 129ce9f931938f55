/*
 * Exposes a raw list of annotations for any implementing type.
 */
package reflect.descriptors;

import java.util.List;

public interface Annotated
{
  List getAnnotations();
}
