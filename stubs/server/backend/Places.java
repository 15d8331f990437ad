// Stand-in for AMap's place search web service (not reachable here), part of the backend stand-in: v3/place/text and v3/place/around over the seeded places.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Answers as AMap's web service does ({"status":"1","count":"n","info":"OK","infocode":"10000",
 * "pois":[...]}, or status "0" with infocode 20000 for a missing parameter). Places are AMap POIs
 * (id, name, type, address, location "lng,lat", pname, cityname, adname, adcode).
 * text: keywords ("|" between alternatives) found in the name, address or type, within the city
 * when one is named (its name with or without 市/省/区, or adcode). around: places within radius
 * metres (3000 if not given, 50000 at most) of location, matching the keywords if any, each with
 * its distance, nearest first (sortrule=distance). Paged by offset (20, at most 25) and page (from 1).
 */
final class Places {
    private Places() {
    }

    static JsonObject search(List<JsonObject> places, String kind, Map<String, String> p) {
        String keywords = p.getOrDefault("keywords", "").trim();
        boolean around = "around".equals(kind);
        double[] centre = around ? lngLat(p.get("location")) : null;
        if (around ? centre == null : keywords.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "0");
            error.addProperty("info", "INVALID_PARAMS");
            error.addProperty("infocode", "20000");
            return error;
        }
        int radius = Math.min(number(p.get("radius"), 3000), 50000);
        String city = p.getOrDefault("city", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : places) {
            if (!keywords.isEmpty() && !matches(place, keywords)) {
                continue;
            }
            if (around) {
                double[] at = lngLat(place.get("location").getAsString());
                long distance = Math.round(metres(centre, at));
                if (distance > radius) {
                    continue;
                }
                place = place.deepCopy();
                place.addProperty("distance", String.valueOf(distance));
            } else if (!city.isEmpty() && !inCity(place, city)) {
                continue;
            }
            found.add(place);
        }
        if (around && !"weight".equals(p.get("sortrule"))) {
            found.sort(Comparator.comparingLong(o -> Long.parseLong(o.get("distance").getAsString())));
        }
        int offset = Math.max(1, Math.min(number(p.get("offset"), 20), 25));
        int from = (Math.max(number(p.get("page"), 1), 1) - 1) * offset;
        JsonArray pois = new JsonArray();
        for (int i = from; i < Math.min(from + offset, found.size()); i++) {
            pois.add(found.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("count", String.valueOf(found.size()));
        reply.addProperty("info", "OK");
        reply.addProperty("infocode", "10000");
        reply.add("pois", pois);
        return reply;
    }

    private static boolean matches(JsonObject place, String keywords) {
        String text = text(place, "name") + " " + text(place, "address") + " " + text(place, "type");
        for (String word : keywords.split("\\|")) {
            if (!word.trim().isEmpty() && text.contains(word.trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean inCity(JsonObject place, String city) {
        String bare = city.replaceAll("[市省区]$", "");
        for (String field : new String[]{"cityname", "pname", "adname"}) {
            if (!bare.isEmpty() && text(place, field).replaceAll("[市省区]$", "").equals(bare)) {
                return true;
            }
        }
        return city.equals(text(place, "adcode"));
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null || s.trim().isEmpty() ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** "lng,lat" as {lng, lat}, or null. */
    private static double[] lngLat(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres (haversine, earth radius 6371 km). */
    private static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
