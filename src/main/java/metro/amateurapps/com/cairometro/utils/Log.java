/*
 * Thin wrappers around android.util.Log that log info messages under a fixed tag or a caller-given
 * tag, plus a helper that logs numbered station lists.
 */
package metro.amateurapps.com.cairometro.utils;

import java.util.List;

import metro.amateurapps.com.cairometro.model.Station;

/**
 * Control the logging for the whole app.
 */
public class Log {
    /**
     * Default tag used by the one-argument i().
     */
    private final static String TAG = "TAG";

    public static void i(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void i(String name, String message) {
        android.util.Log.i(name, message);
    }

    /**
     * Only stations with a name are numbered, but the header reports the full list size, markers
     * included.
     */
    private void logStations(List<Station> stations) {
        StringBuilder sb = new StringBuilder();
        int counter = 0;
        for (int i = 0; i < stations.size(); i++) {
            if (stations.get(i).getName() != null) {
                counter++;
                sb.append("[" + counter + "] " + stations.get(i).toString() + "\n");
            }
        }
        android.util.Log.d("CAIRO_METRO", "number of stations is {" + stations.size() + "}\n" + sb.toString());
    }
}
