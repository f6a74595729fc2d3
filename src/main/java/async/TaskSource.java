/*
 * Holds one PendingTask, created along with the holder, that callers complete or read through the
 * public field.
 */
package async;

public final class TaskSource {
    public final PendingTask task = new PendingTask();
}
