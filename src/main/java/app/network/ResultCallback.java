/*
 * Single-method callback that receives one result of type T.
 */
package app.network;

public interface ResultCallback<T> {
    void onResult(T result);
}
