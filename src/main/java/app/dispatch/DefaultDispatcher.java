/*
 * Final dispatcher that adds nothing of its own, so all its behaviour comes from DispatcherBase.
 */
package app.dispatch;

import app.base.DispatcherBase;

public final class DefaultDispatcher extends DispatcherBase {

}
