/*
 * Copy-on-write builder: build hands out the current instance and marks it built, and copyOnWrite
 * then swaps in a copy so that later edits leave the built message unchanged.
 */
package ads.core;

public final class MessageBuilder<T extends Message> {
    public T instance;
    private boolean built;

    public MessageBuilder(T instance) {
        this.instance = instance;
    }

    @SuppressWarnings("unchecked")
    public void copyOnWrite() {
        if (built) {
            instance = (T) instance.copy();
            built = false;
        }
    }

    public T build() {
        built = true;
        return instance;
    }
}
