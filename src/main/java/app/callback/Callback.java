/*
 * Declares three handlers that each take a JSON string for success, failure or error.
 */
package app.callback;

public interface Callback {
    public void onSuccess(String jsonData);

    public void onFailure(String jsonData);

    public void onError(String jsonData);
}
