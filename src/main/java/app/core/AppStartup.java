/*
 * Holds a zero default flag and reads App.instance during class initialization.
 */
package app.core;

import app.plant.identification.App;

public abstract class AppStartup {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        App app = App.instance;
    }
}
