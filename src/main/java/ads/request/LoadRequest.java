/*
 * Holds the bundle of a load request.
 */
package ads.request;

import android.os.Bundle;

public final class LoadRequest {
    public final Bundle data;

    public LoadRequest(Bundle data) {
        this.data = data;
    }
}
