/*
 * Abstract base that only declares the uncaught-exception handler interface.
 */
package helper;

public abstract class AbstractCrashHandler implements Thread.UncaughtExceptionHandler {
}
