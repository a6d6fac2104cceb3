/*
 * Hands out a new HttpRequester on every call; requesters keep no state.
 */
package app.net.http;

public final class HttpUtils {
    public static HttpRequester createRequester() {
        return new HttpRequester();
    }
}
