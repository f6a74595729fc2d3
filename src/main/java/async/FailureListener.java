/*
 * Callback that receives the exception of a failed task.
 */
package async;

public interface FailureListener {
    void onFailure(Exception exception);
}
