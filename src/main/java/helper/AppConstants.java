/*
 * Holds DEFAULT_VALUE, set to 0 in a static block that also reads App.instance.
 */
package helper;

import app.plant.identification.App;

public abstract class AppConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        App app = App.instance;
    }
}
