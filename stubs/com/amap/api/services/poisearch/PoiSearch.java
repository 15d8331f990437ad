// Stand-in for AMap search (com.amap.api:search 7.9.0, served, but it calls AMap over HTTPS and checks AMap's certificate, which no stand-in can honestly present): place searches sent as AMap's web service requests (v3/place/around, v3/place/text) over HTTP to AMap's host.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Sends the form fields the SDK sends (keywords, city, location "lng,lat", radius, sortrule, offset,
 * page) to {@value #SERVICE}, the address the SDK uses when ServiceSettings asks for HTTP, and reads
 * AMap's reply: {"status":"1","count":..,"pois":[{"id","name","address","location":"lng,lat",
 * "pname","cityname","adname"},...]}. The listener hears on the main thread, with 1000 on success
 * or the SDK's error code (1200 bad parameters, 1203 other service errors, 1802 timeout, 1804
 * unknown host, 1806 connection failed, 1101 unreadable reply).
 */
public class PoiSearch {
    private static final String SERVICE = "http://restsdk.amap.com/v3/place/";
    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** A circle to search in: then the search is one around its centre. */
    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        new Thread(() -> {
            PoiResult result = null;
            int code;
            try {
                result = search(q, b);
                code = 1000;
            } catch (ServiceError e) {
                code = e.code;
            } catch (UnknownHostException e) {
                code = 1804;
            } catch (SocketTimeoutException e) {
                code = 1802;
            } catch (IOException e) {
                code = 1806;
            } catch (JSONException | RuntimeException e) {
                code = 1101;
            }
            PoiResult r = result;
            int c = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(r, c);
                }
            });
        }, "poi-search").start();
    }

    private static PoiResult search(Query q, SearchBound b) throws IOException, JSONException, ServiceError {
        StringBuilder form = new StringBuilder("output=json&extensions=base&language=zh-CN");
        add(form, "keywords", q.keyword);
        add(form, "types", q.category);
        add(form, "city", q.city);
        form.append("&citylimit=false");
        if (b != null) {
            add(form, "location", b.center.getLongitude() + "," + b.center.getLatitude());
            add(form, "radius", String.valueOf(b.range));
            add(form, "sortrule", b.distanceSort ? "distance" : "weight");
        }
        add(form, "offset", String.valueOf(Math.min(q.pageSize, 25)));
        add(form, "page", String.valueOf(Math.max(q.pageNum, 1)));

        HttpURLConnection c = (HttpURLConnection) new URL(SERVICE + (b != null ? "around" : "text")).openConnection();
        c.setConnectTimeout(20000);
        c.setReadTimeout(20000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new ServiceError(1203);
        }
        JSONObject reply;
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            reply = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            c.disconnect();
        }
        if (!"1".equals(reply.optString("status"))) {
            throw new ServiceError("20000".equals(reply.optString("infocode")) ? 1200 : 1203);
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        JSONArray pois = reply.optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) {
            JSONObject p = pois.getJSONObject(i);
            String[] lngLat = p.getString("location").split(",");
            PoiItem item = new PoiItem(new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])),
                    p.optString("name"), p.optString("address"));
            item.setProvinceName(p.optString("pname"));
            item.setCityName(p.optString("cityname"));
            item.setAdName(p.optString("adname"));
            items.add(item);
        }
        return new PoiResult(q, items);
    }

    private static void add(StringBuilder form, String name, String value) throws IOException {
        if (value != null && !value.isEmpty()) {
            form.append('&').append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
    }

    /** A reply whose status is not "1": the SDK's error code for it. */
    private static final class ServiceError extends Exception {
        final int code;

        ServiceError(int code) {
            this.code = code;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to look for: keyword, type and city ("" for the whole country), and which page. */
    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Queries are equal when they ask for the same thing and page, as the SDK's are. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return Objects.equals(keyword, other.keyword) && Objects.equals(category, other.category)
                    && Objects.equals(city, other.city) && pageNum == other.pageNum && pageSize == other.pageSize;
        }

        @Override
        public int hashCode() {
            return Objects.hash(keyword, category, city, pageNum, pageSize);
        }
    }

    /** A circle: centre and radius in metres; distanceSort puts the nearest first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
