/*
 * Immutable holder that returns one fixed error code.
 */
package ads.core;

public final class ErrorCodeSource {
    private final int errorCode;

    public ErrorCodeSource(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
