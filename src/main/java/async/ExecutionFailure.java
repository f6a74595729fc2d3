/*
 * Unchecked exception that wraps the cause of a failed execution.
 */
package async;

public final class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
