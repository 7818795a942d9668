/* Stand-in for the AMap search SDK (com.amap.api.services), an outside map service not rebuilt
 * here: only the members this app calls. The search asks the AMap input-tips endpoint of the server
 * the app registered for domain "GD" with RetrofitUrlManager:
 *   GET <GD base>v3/assistant/inputtips?keywords=..&city=..&citylimit=true|false
 *   -> {"status":"1","info":"OK","count":"n","tips":[{"name","district","address","location":"lng,lat"}]}
 * on a background thread, and answers on the main thread (rCode 1000 = success). */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

public class Inputtips {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_SERVICE_ERROR = 1900;
    private static final int CODE_NETWORK_ERROR = 1902;
    private static final int CODE_NO_SERVER = 1903;

    private final InputtipsQuery query;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    /**
     * The context is not kept, and the request below carries no key, unlike the AMap SDK, which
     * reads the app's key from the manifest through this context and sends it with every search.
     */
    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Tip> tips = new ArrayList<>();
                final int rCode = search(tips);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetInputtips(tips, rCode);
                        }
                    }
                });
            }
        }, "Inputtips").start();
    }

    private int search(List<Tip> tips) {
        HttpUrl base = RetrofitUrlManager.getInstance().fetchDomain("GD");
        if (base == null) {
            return CODE_NO_SERVER;
        }
        HttpUrl url = base.newBuilder()
                .addPathSegments("v3/assistant/inputtips")
                .addQueryParameter("keywords", query.getKeyword())
                .addQueryParameter("city", query.getCity() == null ? "" : query.getCity())
                .addQueryParameter("citylimit", String.valueOf(query.getCityLimit()))
                .build();
        JSONObject answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) url.url().openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return CODE_SERVICE_ERROR;
                }
                answer = new JSONObject(read(connection.getInputStream()));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return CODE_NETWORK_ERROR;
        } catch (Exception e) {
            return CODE_SERVICE_ERROR;
        }
        if (!"1".equals(answer.optString("status"))) {
            return CODE_SERVICE_ERROR;
        }
        JSONArray array = answer.optJSONArray("tips");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                tips.add(new Tip(text(item, "name"), text(item, "district"), text(item, "address"), point(item)));
            }
        }
        return CODE_SUCCESS;
    }

    /** AMap sends an empty array in place of an absent text. */
    private static String text(JSONObject item, String key) {
        Object value = item.opt(key);
        return value instanceof String ? (String) value : "";
    }

    /** "lng,lat" -> point; absent or malformed -> null. */
    private static LatLonPoint point(JSONObject item) {
        String[] parts = text(item, "location").split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLonPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
