/*
 * Shows messages as long toasts by posting them to one shared main-thread handler.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import internal.UiHandler;

public final class AdUtils {
    public static final UiHandler uiHandler = new UiHandler();

    public static void dispatchMessage(Context context, String fact, String message) {
        // Posting lets callers on any thread show the toast, because the toast is built and shown
        // on the main thread; its text is "fact: message".
        uiHandler.post(() -> Toast.makeText(context, fact + ": " + message, Toast.LENGTH_LONG).show());
    }
}
