/*
 * Pairs a Class with a TypeSerializer in final fields set once by the constructor.
 */
package type.binding;

import codec.TypeSerializer;

public final class ClassSerializer
{

  public final Class type;
  public final TypeSerializer serializer;

  public ClassSerializer(Class type, TypeSerializer serializer)
  {
    this.type = type;
    this.serializer = serializer;
  }
}
