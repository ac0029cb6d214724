/*
 * Checks the map screens built on the Google Maps library. These are the route map for a trip
 * opened from a link, and picking a station on the full map for the from–to screen. They also
 * include the nearest-station screen with a location, without one, with providers off, without
 * permission, and for a long-pressed point. Tests reach a map through Screens.mapOf, which waits
 * for getMapAsync. Location state is set on the shadow LocationManager and application before the
 * tile is tapped, because the tap reads it straight away. Results between activities are passed by
 * hand: the test builds the started activity from the recorded intent and then feeds its result
 * back.
 */
package metro.amateurapps.com.cairometro;

import static metro.amateurapps.com.cairometro.Screens.idle;
import static metro.amateurapps.com.cairometro.Screens.mapOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import metro.amateurapps.com.cairometro.base.ApplicationClass;
import metro.amateurapps.com.cairometro.fromto.ui.FromToActivity;
import metro.amateurapps.com.cairometro.fromto.ui.RouteMapFragment;
import metro.amateurapps.com.cairometro.home.ui.HomeActivity;
import metro.amateurapps.com.cairometro.managers.SharedPreferenceManager;
import metro.amateurapps.com.cairometro.maps.ui.MapActivity;
import metro.amateurapps.com.cairometro.maps.ui.MetroMapFragment;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Taps a tile without setting any provider, location or permission, so the screen sees the
     * shadow defaults.
     */
    private static HomeActivity homeAfterTapping(int tile) {
        return Screens.homeAfterTapping(tile, false, null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void routeMapShowsTheStationsOfBothRoutes() {
        // A link whose path names two stations opens FromToActivity with that trip already chosen.
        // setClass targets the activity directly instead of resolving the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cairometro.com/maadi/stadium"));
        link.setClass(ApplicationClass.getContext(), FromToActivity.class);
        FromToActivity activity = Robolectric.buildActivity(FromToActivity.class, link).setup().get();
        idle();
        activity.findViewById(R.id.changeRouteViewButton).performClick();
        idle();
        Fragment routeMap = activity.getCurrentDisplayedFragment();
        assertTrue(routeMap instanceof RouteMapFragment);
        GoogleMap map = mapOf(routeMap);
        // Maadi to Stadium through Al-Shohadaa: 12 + 1 + 6 stations; through Sadat: 9 + 2 + 6.
        assertEquals(19 + 17, map.getMarkers().size());
        // One polyline per route. The marker count above adds the station lists of both routes, so
        // a station on both routes, such as the start, carries two markers.
        assertEquals(2, map.getPolylines().size());
        assertEquals("المعادي", map.getMarkers().get(0).getTitle());
    }

    @Test
    public void tappingAStationOnTheMapFillsTheChosenSide() {
        FromToActivity fromTo = Robolectric.setupActivity(FromToActivity.class);
        idle();
        fromTo.findViewById(R.id.from_map_imageView).performClick();
        // The map icon starts MapActivity for a result. The test builds MapActivity from that same
        // intent so any extras it carries reach it.
        Intent pick = shadowOf(fromTo).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), pick.getComponent().getClassName());

        MapActivity mapActivity = Robolectric.buildActivity(MapActivity.class, pick).setup().get();
        idle();
        GoogleMap map = mapOf(mapActivity.getCurrentDisplayedFragment());
        // Before any user action the map holds 74 station markers and 3 line polylines.
        assertEquals(74, map.getMarkers().size());
        assertEquals(3, map.getPolylines().size());
        // A long press adds a pin at the pressed point as marker 74, after the stations. Tapping
        // that pin keeps the activity open, while tapping a station marker (index 16 here)
        // finishes it with a result.
        mapActivity.findViewById(R.id.map).performLongClick();
        idle();
        Marker userPin = map.getMarkers().get(74);
        mapActivity.findViewById(R.id.map).findViewWithTag(userPin).performClick();
        assertFalse(mapActivity.isFinishing());
        Marker sadat = map.getMarkers().get(16);
        mapActivity.findViewById(R.id.map).findViewWithTag(sadat).performClick();
        assertTrue(mapActivity.isFinishing());

        // Hands MapActivity's result back to FromToActivity as onActivityResult would. Only the
        // side that started the pick (from) is filled; the to field stays empty.
        shadowOf(fromTo).receiveResult(pick, Activity.RESULT_OK, shadowOf(mapActivity).getResultIntent());
        assertEquals("السادات", text(fromTo, R.id.from_station_text_view));
        assertEquals("", text(fromTo, R.id.to_station_text_view));
    }

    @Test
    public void nearestStationToMyLocationShowsItsNameAndDistance() {
        // Same longitude as the navigation target below and 0.0006 degrees further north. That is
        // about 0.0006 × 111.2 km ≈ 0.067 km, the distance the screen must show.
        Location nearSadat = new Location(LocationManager.GPS_PROVIDER);
        nearSadat.setLatitude(30.0450);
        nearSadat.setLongitude(31.2357);
        HomeActivity home = Screens.homeAfterTapping(R.id.nearest_station_to_me_item, true, nearSadat);
        idle();
        assertTrue(home.getCurrentDisplayedFragment() instanceof MetroMapFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.station_info_layout).getVisibility());
        assertEquals("السادات", text(home, R.id.station_name));
        assertEquals("0.067 كم", text(home, R.id.station_distance));

        // The car mode starts an ACTION_VIEW navigation intent whose destination is the station's
        // coordinates, not the user's position.
        home.findViewById(R.id.car_travelling_mode).performClick();
        Intent navigation = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertTrue(navigation.getDataString().contains("daddr=30.0444,31.2357"));

        GoogleMap map = mapOf(home.getCurrentDisplayedFragment());
        // Closing hides the info panel. The map still holds 74 markers afterwards.
        home.findViewById(R.id.close_station_layout_button).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.station_info_layout).getVisibility());
        assertEquals(74, map.getMarkers().size());
    }

    @Test
    public void withoutALocationTheAlertTheHintAndTheTutorialShow() {
        // Permission is granted and GPS is on, but the last known location is null, so no position
        // is available.
        HomeActivity home = Screens.homeAfterTapping(R.id.nearest_station_to_me_item, true, null);
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tutorial_layout).getVisibility());
        Dialog alert = ShadowDialog.getLatestDialog();
        // The location alert is recognised by the start of its message. Its positive button leads
        // to the tutorial dialog, and that dialog's got-it button stores the flag saying the
        // tutorial was shown.
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().startsWith("تعذر تحديد موقعك"));

        ((androidx.appcompat.app.AlertDialog) alert).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        Dialog tutorial = ShadowDialog.getLatestDialog();
        tutorial.findViewById(R.id.got_it_button).performClick();
        assertTrue(SharedPreferenceManager.getInstance().getBoolean(SharedPreferenceManager.IS_MAP_TUTORIAL_DISPLAYED_BEFORE, false));
    }

    @Test
    public void withLocationOffTheSettingsOpenAndCancellingShowsTheTutorial() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        // Permission is granted but both the GPS and network providers are off, so the tap asks
        // for the location settings screen for a result instead of locating.
        shadowOf(ApplicationClass.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        home.getCurrentDisplayedFragment().getView().findViewById(R.id.nearest_station_to_me_item).performClick();
        idle();
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // Coming back cancelled from settings still brings up the tutorial. Every dialog shown so
        // far is scanned for the tutorial's got-it button, not only the latest one.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        boolean tutorialShown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            tutorialShown |= dialog.findViewById(R.id.got_it_button) != null;
        }
        assertTrue(tutorialShown);
    }

    @Test
    public void withoutThePermissionTheSystemPromptAndThenTheSettingsDialogShow() {
        // Cleared so the first tap makes the system permission request; no app dialog has been
        // shown at that point.
        SharedPreferenceManager.getInstance().saveBoolean(SharedPreferenceManager.IS_LOCATION_PERMISSION_REQUESTED_BEFORE, false);
        HomeActivity home = homeAfterTapping(R.id.nearest_station_to_me_item);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second tap after that request, with permission still missing, shows the app's own
        // permission dialog. Its positive button opens the app details settings.
        home.getCurrentDisplayedFragment().getView().findViewById(R.id.nearest_station_to_me_item).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("مطلوب إذن", shadowOf(dialog).getTitle().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void longPressOnTheMapGivesTheNearestStationToThatPoint() {
        HomeActivity home = homeAfterTapping(R.id.nearest_station_to_google_place_item);
        GoogleMap map = mapOf(home.getCurrentDisplayedFragment());
        // Moves the camera first; the nearest station reported after the long press is checked
        // against this position.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.8500, 31.3330), 14f));
        home.findViewById(R.id.map).performLongClick();
        idle();
        assertEquals("حلوان", text(home, R.id.station_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.station_info_layout).getVisibility());
    }
}
