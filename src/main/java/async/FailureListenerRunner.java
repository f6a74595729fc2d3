/*
 * Holds a failure listener, which can be replaced, along with a lock object.
 */
package async;

public final class FailureListenerRunner {
    public final Object lock = new Object();
    public FailureListener listener;

    public FailureListenerRunner(FailureListener listener) {
        this.listener = listener;
    }
}
