/*
 * Pairs a Class with a TypeAdapter in final fields set once by the constructor.
 */
package type.binding;

import codec.TypeAdapter;

public final class ClassAdapter
{

  public final Class type;
  public final TypeAdapter adapter;

  public ClassAdapter(Class type, TypeAdapter adapter)
  {
    this.type = type;
    this.adapter = adapter;
  }
}
