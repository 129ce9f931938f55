package lifecycle;

/**
 * Types used here: 0 inflate, 1 create, 4 start, 5 resume.
 */
@SuppressWarnings({"javadoc"})
public interface LifecycleAction
{
    /**
     * Returns the numeric type of the action.
     */
    int getType();

    /**
     * Calls the matching lifecycle method (onCreate, onResume etc.) on the delegate.
     */
    void dispatch();
}
