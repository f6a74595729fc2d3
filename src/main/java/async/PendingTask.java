/*
 * Completes at most once, with a result, an exception or a cancellation; each setter goes through
 * complete, which holds the object's lock. A second completion throws IllegalStateException and
 * keeps the first outcome, so setResult("a") followed by setCanceled() leaves the result as "a".
 * Only the chosen outcome is set, and the other fields stay null or false.
 */
package async;

public final class PendingTask {
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public void setResult(Object result) {
        complete(result, null, false);
    }

    public void setException(Exception exception) {
        complete(null, exception, false);
    }

    public void setCanceled() {
        complete(null, null, true);
    }

    private synchronized void complete(Object result, Exception exception, boolean canceled) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
    }
}
