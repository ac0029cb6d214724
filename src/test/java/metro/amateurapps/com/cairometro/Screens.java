package metro.amateurapps.com.cairometro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.Robolectric;

import metro.amateurapps.com.cairometro.base.ApplicationClass;
import metro.amateurapps.com.cairometro.base.ui.BaseActivity;
import metro.amateurapps.com.cairometro.home.ui.HomeActivity;
import metro.amateurapps.com.cairometro.managers.SharedPreferenceManager;
import metro.amateurapps.com.cairometro.managers.UIController;

/**
 * What the tests do as a user would: run the main thread, tap rows, search in the chooser, reach
 * the map of a screen.
 */
final class Screens {

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out so its rows exist, then taps the row at that position.
     */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * In the station chooser on screen, searches for the English name and taps the first match
     * in the given column (R.id.first_line_recycler_view or second_and_third_line_recycler_view).
     */
    static void pickInChooser(BaseActivity activity, String name, int column) {
        View chooser = activity.getCurrentDisplayedFragment().getView();
        ((EditText) chooser.findViewById(R.id.search_ed)).setText(name);
        tapRow(chooser.findViewById(column), 0);
    }

    /**
     * Taps that side's station field, picks the station in the chooser, and returns the screen
     * shown after it.
     */
    static View pick(BaseActivity activity, int side, String name, int column) {
        activity.getCurrentDisplayedFragment().getView().findViewById(side).performClick();
        idle();
        pickInChooser(activity, name, column);
        return activity.getCurrentDisplayedFragment().getView();
    }

    /**
     * Starts the home screen and taps the tile. With located, the permission is granted and the
     * GPS provider is on with that last location.
     */
    static HomeActivity homeAfterTapping(int tile, boolean located, Location location) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        if (located) {
            LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
            shadowOf(ApplicationClass.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        home.getCurrentDisplayedFragment().getView().findViewById(tile).performClick();
        idle();
        return home;
    }

    static GoogleMap mapOf(Fragment fragment) {
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        idle();
        return map[0];
    }

    /**
     * The language is kept by a process-wide preference holder: put the Arabic default back.
     */
    static void restoreArabic() {
        SharedPreferenceManager.getInstance().saveAppLanguage(UIController.ARABIC_LANGUAGE);
    }
}
