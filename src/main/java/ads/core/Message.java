/*
 * Base class for copyable messages; copy returns a shallow clone, and subclasses that need
 * independent collections override it, as EventBatch does.
 */
package ads.core;

public abstract class Message implements Cloneable {
    Message copy() {
        try {
            return (Message) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
