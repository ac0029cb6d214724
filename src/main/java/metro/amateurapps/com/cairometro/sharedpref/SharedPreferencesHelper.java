/*
 * Keeps the user's favourite station codes as one comma-joined string under FAVORITE_STATIONS in
 * the private preferences file Cairo_metro. saveStationId reads the current list through
 * getAllFavoriteStations, adds or removes one code and rewrites the whole string, so the two
 * methods must agree on the format.
 */
package metro.amateurapps.com.cairometro.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import metro.amateurapps.com.cairometro.model.Station;

public class SharedPreferencesHelper {

    private static SharedPreferencesHelper instance;

    /**
     * Creates the shared helper on first call; it holds no state of its own.
     */
    public static SharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelper();
        }
        return instance;
    }

    /**
     * Adding a code that is already saved appends a second copy. Removing drops only the first
     * matching entry, and does nothing if the code is absent.
     */
    public void saveStationId(Context context, Station station, boolean isAdd) {
        SharedPreferences preferences = context.getSharedPreferences("Cairo_metro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        List<String> stationsCodeList = getAllFavoriteStations(context);
        if (isAdd) {
            stationsCodeList.add(station.getCode());
        } else stationsCodeList.remove(station.getCode());
        StringBuilder joinedStations = new StringBuilder();
        for (String stationCode : stationsCodeList) {
            // Every code gets a trailing comma, so codes A and B are written as "A,B,". Removing
            // the last code writes an empty string.
            joinedStations.append(stationCode + ",");
        }
        String joinedStationsString = joinedStations.toString();
        editor.putString("FAVORITE_STATIONS", joinedStationsString);
        // commit writes synchronously, so a read right after this sees the new value.
        editor.commit();

    }

    public List<String> getAllFavoriteStations(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Cairo_metro", Context.MODE_PRIVATE);
        String favoriteStations = preferences.getString("FAVORITE_STATIONS", null);
        List<String> stationsCodeList = new ArrayList<>();
        // An empty value, left when the last favourite is removed, holds no code.
        if (favoriteStations != null && !favoriteStations.isEmpty()) {
            // split drops trailing empty strings, so "A,B," reads back as [A, B].
            String[] stringsCodeList = favoriteStations.split(",");
            if (stringsCodeList != null) {
                // Arrays.asList gives a fixed-size list, so its items are copied into an ArrayList
                // that saveStationId can add to and remove from.
                List<String> list = Arrays.asList(stringsCodeList);
                stationsCodeList.addAll(list);
            }
        }
        return stationsCodeList;
    }
}
