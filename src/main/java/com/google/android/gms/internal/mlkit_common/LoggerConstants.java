/*
 * Holds a zero int constant and obtains a Logger named after this class without storing it.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.logging.Logger;

public abstract class LoggerConstants {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
        Logger.getLogger(LoggerConstants.class.getName());
    }
}
