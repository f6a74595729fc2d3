/*
 * Checked exception for failures in storing app set ID data.
 */
package appset;

public final class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
