/*
 * Sends GET requests to the configured server through a fresh HttpRequester, with no proxy, no
 * headers and UTF-8 query encoding. get blocks its caller; reportVersion runs it on a new thread
 * and drops the result.
 */
package app.net.api;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import app.net.http.HttpRequester;
import app.net.http.HttpUtils;

/**
 * The API server. Its address is the system property api.server, this machine by default.
 */
public final class ApiProvider {
    private static final ApiProvider instance = new ApiProvider();

    public static ApiProvider getInstance() {
        return instance;
    }

    /**
     * GET of server + path with data as the query; the body, or null on any failure.
     */
    public static byte[] get(String path, Map<String, Object> data) {
        String server = System.getProperty("api.server", "http://localhost:8080");
        return (byte[]) HttpUtils.createRequester().request(Proxy.NO_PROXY, HttpRequester.getMethod,
                server + path, data, new HashMap<String, Object>(), null);
    }

    /**
     * Sends the package and its version in the background; a failure is ignored.
     */
    public void reportVersion(String packageName, int version) {
        final Map<String, Object> data = new HashMap<String, Object>();
        data.put("package", packageName);
        data.put("version", version);
        new Thread(new Runnable() {
            @Override
            public void run() {
                get("/version", data);
            }
        }).start();
    }
}
