/*
 * Marker annotation with no members, kept only in source code.
 */
package app.plant.identification.utils.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface A3Def {
}
