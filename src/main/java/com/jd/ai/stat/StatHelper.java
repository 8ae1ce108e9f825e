/*
 * Reports license usage records on a background thread. submit stores the app id, records and
 * callback and starts the thread; run posts them and reports 0 or -1 to the callback. post builds
 * a JSON body from the app id, the license from AuthManager, the current time, an MD5 token over
 * those values and one entry per record, then passes it to StatHttp.send. Each instance is a
 * Thread, so it can be submitted once.
 */
package com.jd.ai.stat;

import android.util.Log;

import auth.manager.AuthManager;
import auth.store.LicenseEntry;

import java.security.MessageDigest;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatHelper extends Thread {

    public interface Callback {
        void onResult(int code);
    }

    public String appId;
    public List<LicenseEntry> records;
    public Callback callback;

    public StatHelper() {
    }

    public void submit(String appId, List<LicenseEntry> records, Callback callback) {
        this.appId = appId;
        this.records = records;
        this.callback = callback;
        // Thread.start throws IllegalThreadStateException on a second call, so each StatHelper
        // serves one submission.
        start();
    }

    public final String buildRequestJson(String appId, List<LicenseEntry> records) {
        try {
            JSONObject json = new JSONObject();
            json.put("appId", appId);
            String license = AuthManager.readLicense();
            json.put("license", license);
            long timestamp = System.currentTimeMillis();
            json.put("timestamp", timestamp);
            // The token is the MD5 of the timestamp, a fixed string, the license and the app id
            // joined in that order.
            String data = timestamp + "SALT_PLACEHOLDER" + license + appId;

            String token = md5(data);
            json.put("token", token);
            JSONArray array = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                LicenseEntry entry = records.get(i);
                // Each record becomes an object whose timestamp is the entry's expiry time and
                // whose count is its status.
                array.put(new JSONObject().put("timestamp", entry.getExpiryTime()).put("count", entry.getStatus()));
            }
            json.put("accessData", array);
            Log.e("Stat", "requestdata "+ array);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String md5(String data) {
        // Null or empty input returns null instead of a digest.
        if (data == null || "".equals(data)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data.getBytes("UTF-8"));
            byte[] bs = md.digest();

            for (int i= 0;i<bs.length;i++) {
                int value = bs[i] & 0xff;
                // Pads small bytes so each byte gives two hex characters and the digest gives 32:
                // 0x0a becomes 0a and 0xff becomes ff.
                if (value < 16) {
                    sb.append("0" + Integer.toHexString(0xff & bs[i]));
                } else {
                    sb.append(Integer.toHexString(0xff & bs[i]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = sb.toString();
        return result;
    }

    public final boolean post(String appId, List<LicenseEntry> records) {
        if (appId == null || records == null) {
            return false;
        }
        String data = buildRequestJson(appId, records);
        return StatHttp.send(data);
    }

    @Override
    public void run() {
        super.run();
        boolean res = post(appId, records);
        if (callback != null) {
            // This runs on the helper thread, so the callback is invoked off the caller's thread;
            // true maps to 0 and false to -1.
            callback.onResult(res ? 0 : -1);
        }
    }
}
