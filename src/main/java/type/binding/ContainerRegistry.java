/*
 * Builds one shared default Registration when the class loads and gives each instance an empty
 * ArrayMap and an AtomicReference.
 */
package type.binding;

import registration.RegistrationBuilder;
import registration.Registration;

import factory.DefaultFactory;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ContainerRegistry
{

  // Registration over Object types holding a single builder with an empty list.
  public static final Registration DEFAULT_REGISTRATION;

  public final ArrayMap cache = new ArrayMap();
  /**
   * Starts out holding null.
   */
  public final AtomicReference pending = new AtomicReference();


  static
  {
    Class dataClass = Object.class;
    Class resourceClass = Object.class;
    Class resultClass = Object.class;
    // The builder gets an immutable empty list, a fresh DefaultFactory and null as its last
    // argument; the registration wraps it in an immutable singleton list.
    RegistrationBuilder builder = new RegistrationBuilder(dataClass, resourceClass, resultClass, Collections.emptyList(), new DefaultFactory(), null);
    DEFAULT_REGISTRATION = new Registration(dataClass, resourceClass, resultClass, Collections.singletonList(builder), null);
  }


}
