/*
 * Pairs a continuation with the task that will hold its result.
 */
package async;

public final class ContinuationRunner {
    public final Continuation continuation;
    public final PendingTask resultTask = new PendingTask();

    public ContinuationRunner(Continuation continuation) {
        this.continuation = continuation;
    }
}
