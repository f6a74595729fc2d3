/*
 * Continuation that computes a value from a pending task and may throw.
 */
package async;

public interface Continuation {
    Object then(PendingTask task) throws Exception;
}
