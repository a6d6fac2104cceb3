/*
 * Fetches update data from the server's /update path on a background thread and stores the parsed
 * fields. isUpdateAvailable joins that thread, so the getters see the fields only once it has
 * returned. downloadTo fetches downloadUrl on the calling thread and writes the bytes to a file.
 */
package app.update;

import org.json.JSONObject;

import java.io.FileOutputStream;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import app.net.api.ApiProvider;
import app.net.http.HttpRequester;
import app.net.http.HttpUtils;

/**
 * Asks the API server for the newest version of the app and downloads it.
 */
public final class UpdateChecker {
    /**
     * Holds the last check started; a second checkUpdate replaces it, and isUpdateAvailable waits
     * only for the newest one.
     */
    private Thread check;
    private boolean updateAvailable;
    private int versionCode;
    private String versionName;
    private String description;
    private String downloadUrl;

    /**
     * Starts the check off the main thread.
     */
    public void checkUpdate(final String packageName, final int currentVersionCode) {
        check = new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> data = new HashMap<String, Object>();
                data.put("package", packageName);
                data.put("versionCode", currentVersionCode);
                byte[] body = ApiProvider.get("/update", data);
                // A failed request changes no field, so a first check then gives false and null
                // strings.
                if (body == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(new String(body, "UTF-8"));
                    versionCode = json.getInt("versionCode");
                    versionName = json.optString("versionName");
                    description = json.optString("description");
                    downloadUrl = json.optString("downloadUrl");
                    // For example, a server code of 12 against a current code of 10 gives true,
                    // and an equal or lower code gives false. A missing or non-numeric versionCode
                    // throws before any field changes.
                    updateAvailable = versionCode > currentVersionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        check.start();
    }

    /**
     * Waits for the running check.
     */
    public boolean isUpdateAvailable() {
        try {
            if (check != null) {
                check.join();
            }
        } catch (InterruptedException e) {
            // An interrupted wait reports no update, even if the check later finds one.
            return false;
        }
        return updateAvailable;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * @return true when the file arrived
     */
    public boolean downloadTo(String path) {
        // A null downloadUrl makes the request fail inside HttpRequester, so this returns false.
        Object body = HttpUtils.createRequester().request(Proxy.NO_PROXY, HttpRequester.getMethod, downloadUrl,
                new HashMap<String, Object>(), new HashMap<String, Object>(), null);
        if (body == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write((byte[]) body);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
