/*
 * Callback interface that receives an integer error code when an ad fails to load.
 */
package ads.client;

public interface AdEventListener {
    void onAdFailedToLoad(int errorCode);
}
