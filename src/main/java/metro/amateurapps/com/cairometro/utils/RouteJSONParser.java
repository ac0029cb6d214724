/*
 * Parses a directions JSON response into lists of latitude/longitude points, one list per route.
 * parse walks routes, then legs, then steps; it writes leg distance and duration text into the
 * caller's info array and expands each step's encoded polyline through decodePoly into "lat"/"lng"
 * string maps appended in order.
 */
package metro.amateurapps.com.cairometro.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteJSONParser {

    /**
     * get all routes
     *
     * @param jsonObject data
     * @return routes
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jsonObject, String[] info) {
        // Routes parsed before any exception are kept and returned, so a failure partway gives a
        // partial result rather than none.
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes;
        JSONArray jLegs;
        JSONArray jSteps;


        try {
            jRoutes = jsonObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");

                List<HashMap<String, String>> path = new ArrayList<>();

                // each leg is simply adjacent locations
                for (int j = 0; j < jLegs.length(); j++) {
                    // get distance and duration of two adjacent locations
                    String distance = ((JSONObject) ((JSONObject) jLegs.get(j)).get("distance")).getString("text");
                    String duration = ((JSONObject) ((JSONObject) jLegs.get(j)).get("duration")).getString("text");
                    // info needs at least two slots; with several legs, the last leg's text
                    // overwrites earlier values.
                    info[0] = distance;
                    info[1] = duration;
                    jSteps = ((JSONObject) jLegs.get((j))).getJSONArray("steps");

                    /** Traversing all steps */
                    for (int k = 0; k < jSteps.length(); k++) {
                        // Points from every step of every leg are flattened into one path per
                        // route, so leg boundaries are not kept.
                        String polyline = "";
                        polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);

                        /** Traversing all points */
                        for (int l = 0; l < list.size(); l++) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(list.get(l).latitude));
                            hm.put("lng", Double.toString(list.get(l).longitude));
                            path.add(hm);
                        }
                    }
                }
                routes.add(path);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return routes;
    }


    /**
     * Method to decode polyline points
     */
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        // Uses the encoded polyline format: each character minus 63 gives a 6-bit value whose low
        // 5 bits are payload and whose 0x20 bit means more chunks follow.
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = (int) encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit holds the sign: odd results are negated via ~(result >> 1), so 3
            // becomes -2 and 4 becomes 2.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Values are deltas from the previous point, so lat and lng accumulate across the
            // loop.
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = (int) encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            // Coordinates are stored as integers scaled by 1e5, so 3,000,000 becomes 30.0 degrees.
            LatLng p = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            poly.add(p);
        }

        return poly;
    }
}
