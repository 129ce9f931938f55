/*
 * Declares an action that takes no arguments and returns nothing, invoked through run.
 */
package app.ui.submit;

public interface ResetCallback
{

    void run();

}
