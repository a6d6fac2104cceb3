/*
 * Sends one request over HttpURLConnection: data becomes a query string on the URL, headers become
 * request properties, and the body is read whole into memory. Any exception and any status of 400
 * or above both give null, so callers cannot tell the two apart.
 */
package app.net.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A plain HTTP request: the body as bytes on success, null on any failure.
 */
public final class HttpRequester {
    public static final String getMethod = "GET";

    /**
     * @param data    sent as the query string
     * @param charset of the query string, UTF-8 when null
     */
    public Object request(Proxy proxy, String method, String url, Map<String, Object> data,
                          Map<String, Object> headers, String charset) {
        try {
            String encoding = charset == null ? "UTF-8" : charset;
            StringBuilder query = new StringBuilder();
            // Joins the entries with & after URL-encoding each key and value, in the map's
            // iteration order; a value goes through String.valueOf, so null becomes "null". For
            // example, {package=a b} gives package=a+b.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                query.append(query.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), encoding));
            }
            // Adds ? or, when the URL already carries a query, &; an empty data map leaves the URL
            // unchanged.
            String address = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection(proxy);
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
            try {
                // Asking for the status sends the request; 4xx and 5xx give null without reading
                // the error body.
                if (connection.getResponseCode() >= 400) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                return out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
