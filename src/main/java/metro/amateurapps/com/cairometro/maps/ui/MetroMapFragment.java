/*
 * Shows the metro stations on a Google map as labelled markers, with one coloured polyline per
 * line. It then either returns a tapped station to the calling activity or finds the station
 * nearest to a point. Stations come from Controller in onMapReady, and prepareMapMarkers builds
 * one marker per station in the same order, so an index into markers is also an index into
 * stations. A nearest-station search starts from a long press, or, when opened with the
 * NEAREST_STATION argument, from the first fused location fix after connecting and checking
 * settings. The search draws the pin, the station and a straight blue line, shows an info panel
 * and sets isRouteLayerVisible, which blocks further searches until resetView clears the map.
 */
package metro.amateurapps.com.cairometro.maps.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.Constants;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;
import metro.amateurapps.com.cairometro.fromto.ui.FromToFragment;
import metro.amateurapps.com.cairometro.managers.Controller;
import metro.amateurapps.com.cairometro.managers.SharedPreferenceManager;
import metro.amateurapps.com.cairometro.managers.UIController;
import metro.amateurapps.com.cairometro.model.Station;

public class MetroMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * True while a route and its info panel are shown; the long-press handler and the route
     * builder both return early while it is set, and resetView clears it.
     */
    public boolean isRouteLayerVisible = false;
    /**
     * Read from the fragment arguments; when true a location client is built here, connected in
     * onStart and disconnected in onDestroy, and all three places check this same flag before
     * touching the client.
     */
    public boolean isOpenedForNearestStation = false;
    public final static String PLACE_PICKER_INTENT = "place_picker_intent";
    public static final String OPEN_FOR_GET_NEAREST_STATION = "NEAREST_STATION";
    public static final String OPEN_FOR_NEAREST_STATION_TO_PLACE = "OPEN_FOR_NEAREST_STATION_TO_PLACE";
    /**
     * Straight two-point line from the searched point to the nearest station, rebuilt on each
     * search.
     */
    private PolylineOptions routeOverlay;

    private View fragmentView;
    private GoogleMap googleMap;
    /**
     * Copied from the activity intent and sent back unchanged in the result intent beside the
     * selected station.
     */
    boolean isFromStationRequest = false;

    private Polyline routePolyRef;

    LatLng userLatLng = null;
    LatLng nearestStationLatLng = null;
    private LatLngBounds.Builder customerCameraBuilder;
    private String DRIVING_MODE = "driving";
    private String WALKING_MODE = "walking";

    private GoogleApiClient googleApiClient;
    private Location userLocation;
    private LocationRequest locationRequest;
    private Station selectedStation;
    private FloatingActionButton pickPlaceButton;
    private boolean isActivityStartedForResult = false;
    /**
     * Set to DRIVING_MODE or WALKING_MODE by the route builder, following isCarModeRoute.
     */
    private String travellingMode = DRIVING_MODE;
    private Station nearestStation = null;
    private double nearestStationDistance = 0;
    /**
     * Chooses the pin: car marker and driving mode when true, location icon and walking mode when
     * false.
     */
    private boolean isCarModeRoute = true;
    private boolean isOpenForNearestPlace = false;


    /**
     * Loaded in onMapReady; its order must match markers, because marker indexes are used to pick
     * stations.
     */
    ArrayList<Station> stations;
    /**
     * One MarkerOptions per station, built once and reused on every redraw; entry i describes
     * stations.get(i).
     */
    private ArrayList<MarkerOptions> markers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field, so a re-created view hierarchy reuses it, with its
        // map and ad, instead of inflating again; the else branch empties the container before the
        // same view is returned.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_metro_map, container, false);
            // check if request for nearest station
            if (getArguments() != null) {
                isOpenedForNearestStation = getArguments().getBoolean
                        (OPEN_FOR_GET_NEAREST_STATION, false);
            }
            if (getArguments() != null)
                isOpenForNearestPlace = getArguments().getBoolean
                        (OPEN_FOR_NEAREST_STATION_TO_PLACE, false);
            // The location client is built only for a nearest-station request.
            if (isOpenedForNearestStation)
                buildGoogleApiClient();

            SupportMapFragment mapFragment =
                    (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

            // Map setup continues asynchronously in onMapReady; nothing here may touch googleMap
            // yet.
            mapFragment.getMapAsync(this);


            // Both flags come from the hosting activity's intent, not the fragment arguments;
            // STARTED_FOR_RESULT switches marker taps into selection mode.
            isFromStationRequest = getActivity().getIntent()
                    .getBooleanExtra(Constants.REQUEST_FROM_STATION, false);
            isActivityStartedForResult = getActivity().getIntent()
                    .getBooleanExtra(Constants.STARTED_FOR_RESULT, false);

            initAds();
        } else {
            container.removeAllViews();
        }


        return fragmentView;
    }

    /**
     * Loads a banner into map_banner2 with a default request, once per inflated view.
     */
    private void initAds() {
        AdView mAdView = fragmentView.findViewById(R.id.map_banner2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void displayMapTutorial() {
        // Shown only while the IS_MAP_TUTORIAL_DISPLAYED_BEFORE preference is false, which is also
        // the value when the preference is unset.
        if (!SharedPreferenceManager.getInstance().getBoolean(SharedPreferenceManager.IS_MAP_TUTORIAL_DISPLAYED_BEFORE, false)) {
            UIController.getInstance().showMapTutorial(getActivity());
        }
    }

    /**
     * Registers this fragment for connection callbacks and failures and prepares the location
     * request. The client is connected later in onStart, and its onConnected starts the settings
     * check.
     */
    synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        buildLocationRequest();
    }

    private void buildLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for high-accuracy fixes every 2000 ms; onLocationChanged removes updates after the
        // fix it receives, so the search runs from that one fix.
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(2000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isOpenedForNearestStation)
            googleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isOpenedForNearestStation)
            googleApiClient.disconnect();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        this.googleMap.setOnMarkerClickListener(this);

        // Stations must be loaded before markers are prepared, and markers before they are drawn,
        // because each step reads the list the previous one filled.
        stations = Controller.getInstance().getAllStations();
        prepareMapMarkers();
        locateAllStationsOnMap();

        // A long press searches from the pressed point, but only while no route is shown;
        // otherwise it is ignored until the panel is closed.
        googleMap.setOnMapLongClickListener(newLatLng -> {
            if (!isRouteLayerVisible)
                startGettingRouteToNearestLocation(newLatLng);
        });


    }

    /**
     * Draws one metro line: adds the markers in the index range [start, end) and joins them in
     * list order with a polyline of that line's colour. Index 0 covers markers 0 to 34, 1 covers
     * 35 to 54 and 2 covers 55 to 73, so markers needs at least 74 entries. A null entry is left
     * out of both the markers and the polyline.
     */
    private void locateLineStations(int lineIndex) {
        PolylineOptions polylineOptions = new PolylineOptions();

        int color = Color.CYAN;
        int start = 55;
        int end = 35;
        switch (lineIndex) {
            case 0:
                color = getLineColor(R.color.first_line_color);
                start = 0;
                end = 35;
                break;
            case 1:
                color = getLineColor(R.color.second_line_color);
                start = 35;
                end = 55;
                break;
            case 2:
                color = getLineColor(R.color.third_line_color);
                start = 55;
                end = 74;
                break;
        }

        for (int i = start; i < end; i++) {
            if (markers.get(i) != null) {
                googleMap.addMarker(markers.get(i));
                polylineOptions.add(markers.get(i).getPosition());
            }
        }
        googleMap.addPolyline(polylineOptions
                .color(color)
                .width(10F));
    }

    /**
     * Resolves a colour resource id to an ARGB int through the fragment's resources, so the
     * fragment must be attached.
     */
    private int getLineColor(int color) {
        return getResources().getColor(color);
    }


    /**
     * Draws all three lines and centres the camera on the marker at index 13 at zoom 10.5. It is
     * also called after resetView has cleared the map, which is why the full set is drawn again
     * each time.
     */
    private void locateAllStationsOnMap() {
        for (int index = 0; index < 3; index++)
            locateLineStations(index);


        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(
                        markers.get(13).getPosition().latitude,
                        markers.get(13).getPosition().longitude), 10.5f));
    }

    /**
     * Each icon is a bitmap of a black TextView holding the station's display name in the current
     * app language, so the name shows without a tap. The list is built only when markers is null,
     * so a later language change does not rebuild it.
     */
    private void prepareMapMarkers() {

        if (markers == null) {
            markers = new ArrayList<>();
            for (Station station : stations) {
                TextView tv = new TextView(getContext());
                tv.setText(station.getDisplayName(isAppOperatesInEnglish()));
                tv.setTextColor(Color.BLACK);
                IconGenerator iconFactory = new IconGenerator(getContext());
                iconFactory.setContentView(tv);
                Bitmap icon = iconFactory.makeIcon();
                MarkerOptions mapMarker = new MarkerOptions()
                        .title(station.getDisplayName(isAppOperatesInEnglish()))
                        .position(new LatLng(Double.valueOf(station.getLatitude()), Double.valueOf(station.getLongitude())))
                        .icon(BitmapDescriptorFactory.fromBitmap(icon));
                markers.add(mapMarker);

            }
        }
    }

    /**
     * In selection mode a tapped station is put into the result intent together with the request
     * flag, the activity result is set to RESULT_OK and the activity finishes. Returning true
     * consumes the tap; returning false lets the map apply its default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (isActivityStartedForResult) {
            // return the selected station
            Intent toFromResult = new Intent();
            int position = -1;
            for (int index = 0; index < markers.size(); index++) {
                // The tapped title is compared with each stored title, and the first equal one
                // wins. The index found is applied to stations, which relies on the shared
                // ordering from prepareMapMarkers.
                if (markers.get(index).getTitle().equals(marker.getTitle())) {
                    position = index;
                    break;
                }
            }
            // The location pin is no station: it gets the map's default handling.
            if (position == -1)
                return false;
            selectedStation = stations.get(position);
            toFromResult.putExtra(FromToFragment.SELECTED_STATION, selectedStation);
            toFromResult.putExtra(Constants.REQUEST_FROM_STATION, isFromStationRequest);
            getActivity().setResult(Activity.RESULT_OK, toFromResult);
            Toast.makeText(getActivity(), selectedStation.getDisplayName(isAppOperatesInEnglish()),
                    Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return true;

        }
        return false;

    }

    @Override
    public void onMapClick(LatLng point) {

    }

    /**
     * Connecting is only the first step: the location settings are checked before any updates are
     * requested.
     */
    @Override
    public void onConnected(Bundle bundle) {
        settingsRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * One fix is enough: the nearest station is searched from it, and updates are removed straight
     * away.
     */
    @Override
    public void onLocationChanged(Location lastLocation) {
        getNearestStation(lastLocation);
        stopLocationUpdates();
    }

    /**
     * Asks the settings API whether locationRequest can be met, using setAlwaysShow so the enable
     * dialog is offered. SUCCESS starts updates, and RESOLUTION_REQUIRED opens the system dialog
     * with request code 1, whose answer is handled in onActivityResult.
     * SETTINGS_CHANGE_UNAVAILABLE takes no further step.
     */
    public void settingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        startLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied.
                        // But could be fixed by showing the user a dialog
                        try {
                            status.startResolutionForResult(getActivity(), 1);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        //Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog
                        break;
                }
            }
        });
    }

    private void startLocationUpdates() {
        // If neither fine nor coarse location is granted, no updates are requested and the flow
        // stops here; either permission is enough to go on.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    /**
     * Removes this fragment as the listener, pairing with the request in startLocationUpdates.
     */
    private void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    /**
     * Switches only on the result code, not the request code. RESULT_OK checks the settings again,
     * which leads to startLocationUpdates on success; RESULT_CANCELED still tries updates and
     * shows the map tutorial. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK: {
                settingsRequest();
                break;
            }
            case Activity.RESULT_CANCELED:
                startLocationUpdates();
                UIController.getInstance().showMapTutorial(getActivity());

                break;
        }
    }

    /**
     * A non-null fix starts the search from that point. A null one moves the map to a fixed
     * overview, tells the user to long-press instead and shows the long-press overlay, and the map
     * tutorial follows when the dialog's OK is pressed.
     */
    private void getNearestStation(Location last) {

        if (last != null)
            startGettingRouteToNearestLocation(new LatLng(last.getLatitude(), last.getLongitude()));
        else {
            // fall back to a default camera position
            if (getActivity() != null) {
                googleMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(30.0543036, 31.2683523), 9));

                UIController.getInstance().displayAlertDialog(getActivity(), null,
                        getString(R.string.Failed_to_get_your_location) + "\n" +
                                getString(R.string.press_and_hold_to_get_the_nearest_station_to_your_pin),
                        getString(R.string.ok), new Runnable() {
                            @Override
                            public void run() {
                                // call tutorial here
                                displayMapTutorial();
                            }
                        });

                startLongPressTutorial();
            }
        }

    }

    /**
     * Makes the tutorial overlay visible; nothing in this method hides it again.
     */
    private void startLongPressTutorial() {
        fragmentView.findViewById(R.id.tutorial_layout).setVisibility(View.VISIBLE);
        ImageView mTutorialGif = fragmentView.findViewById(R.id.tutorial_image_view);


    }

    /**
     * Uses the localized "your location" title and no snippet for the pin.
     */
    private void startGettingRouteToNearestLocation(LatLng userLocation) {
        startGettingRouteToNearestLocation(userLocation,
                getString(R.string.your_location_map_marker_title), null);
    }

    /**
     * Linear scan for the closest station using Location.distanceBetween, in meters. results
     * starts as the distance to stations.get(0) and the loop compares with >=, so for a non-empty
     * list the first station always sets nearestStation, and among equal distances the later
     * station wins. For example, distances 900, 400 and 400 pick the third station.
     */
    private void startGettingRouteToNearestLocation(LatLng userLocation, String title, String desc) {
        if (isRouteLayerVisible)
            return;

        float[] results = new float[1];
        Location.distanceBetween(userLocation.latitude,
                userLocation.longitude,
                Double.valueOf(stations.get(0).getLatitude()),
                Double.valueOf(stations.get(0).getLongitude()), results);


        for (Station station : stations) {
            float[] tempResult = new float[1];
            Location.distanceBetween(userLocation.latitude,
                    userLocation.longitude,
                    Double.valueOf(station.getLatitude()),
                    Double.valueOf(station.getLongitude()), tempResult);
            if (results[0] >= tempResult[0]) {
                results[0] = tempResult[0];
                nearestStation = station;
            }
        }

        if (nearestStation != null) {
            this.userLatLng = userLocation;
            nearestStationLatLng = new LatLng(Double.valueOf(nearestStation.getLatitude()),
                    Double.valueOf(nearestStation.getLongitude()));

            // The station also gets a marker_icon marker here, added on top of its labelled line
            // marker.
            if (isCarModeRoute) {
                travellingMode = DRIVING_MODE;
                googleMap.addMarker(new MarkerOptions()
                        .position(userLocation)
                        .title(title)
                        .snippet(desc)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_marker)));
            } else {
                travellingMode = WALKING_MODE;
                googleMap.addMarker(new MarkerOptions()
                        .position(userLocation)
                        .title(title)
                        .snippet(desc)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location)));
            }

            googleMap.addMarker(new MarkerOptions()
                    .title(nearestStation.getDisplayName(isAppOperatesInEnglish()))
                    .position(new LatLng(Double.valueOf(nearestStation.getLatitude()), Double.valueOf(nearestStation.getLongitude())))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon)));

            // The camera zooms to level 15 centred on the searched point.
            CameraUpdate myUpdate = CameraUpdateFactory.newLatLngZoom(userLocation, 15f);
            googleMap.animateCamera(myUpdate);

            customerCameraBuilder = new LatLngBounds.Builder();
            double latStation = Double.parseDouble(nearestStation.getLatitude());
            double lngStation = Double.parseDouble(nearestStation.getLongitude());
            LatLng locationStation = new LatLng(latStation, lngStation);
            customerCameraBuilder.include(locationStation);

            double currentLatitude = userLatLng.latitude;
            double currentLongitude = userLatLng.longitude;

            LatLng customerPinpoint = new LatLng(currentLatitude, currentLongitude);
            customerCameraBuilder.include(customerPinpoint);


            // The blue line is a straight segment between the two points, not a road route;
            // directions are left to the external maps app through the URI built below.
            routeOverlay = new PolylineOptions();

            routeOverlay.add(locationStation);
            routeOverlay.add(customerPinpoint);
            routeOverlay.width(8);
            routeOverlay.color(Color.BLUE);

            googleMap.addPolyline(routeOverlay);

            // Directions URI with the pin as source and the station as destination, both written
            // as decimal degrees by string concatenation of doubles.
            String uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" +
                    currentLatitude + "," + currentLongitude + "&daddr=" + latStation + "," + lngStation;

            // results[0] holds the straight-line distance in meters to the chosen station.
            showStationInfoLayout(results[0], uri);

        } else
            UIController.getInstance().displayAlertDialog(getActivity(), null,
                    "Please, too far distance between your pin and metro stations",
                    getString(R.string.ok), null);
    }

    /**
     * Fills and shows the info panel, sets isRouteLayerVisible and wires up its two buttons. If no
     * station was found or the fragment is detached, it returns without doing anything, and the
     * route flag stays unset.
     */
    private void showStationInfoLayout(float results, String googleMapsUri) {

        if (nearestStation == null || !isAdded())
            return;

        isRouteLayerVisible = true;
        fragmentView.findViewById(R.id.station_info_layout).setVisibility(View.VISIBLE);

        TextView stationNameView = fragmentView.findViewById(R.id.station_name);
        TextView stationDistanceView = fragmentView.findViewById(R.id.station_distance);
        stationNameView.setText(nearestStation.getDisplayName(isAppOperatesInEnglish()));

        ImageButton navButton = fragmentView.findViewById(R.id.car_travelling_mode);
        // Opens the directions URI with ACTION_VIEW, so any app that handles the link can take it.
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(googleMapsUri));
                startActivity(intent);
            }
        });

        // Meters are rounded up and then divided by 1000: 1234.2 m becomes 1235.0 and is shown as
        // 1.235 followed by the km string. A distance of exactly 0 hides the field.
        if (results != 0) {
            double resultsToDisplay = Math.ceil(results);
            String distance = String.valueOf(resultsToDisplay / 1000) + " " +
                    getString(R.string.kilo_meter);
            stationDistanceView.setText(distance);
            stationDistanceView.setVisibility(View.VISIBLE);
        } else {
            stationDistanceView.setVisibility(View.GONE);
        }

        ImageView removeRouteButton = fragmentView.findViewById(R.id.close_station_layout_button);
        // Closing clears the route, the pin and every station marker, so all stations are drawn
        // again right after the reset.
        removeRouteButton.setOnClickListener((view) -> {
            resetView();
            locateAllStationsOnMap();
        });

    }

    /**
     * Clears the route and searches again from the last searched point; userLatLng must already
     * have been set by an earlier search.
     */
    private void restartRequestNearestStation() {
        resetView();
        startGettingRouteToNearestLocation(userLatLng);
    }


    /**
     * googleMap.clear removes every marker and polyline, the station lines included, so callers
     * must redraw them if they want them. Clearing the flag and nearestStation re-enables
     * long-press searches.
     */
    public void resetView() {
        googleMap.clear();
        fragmentView.findViewById(R.id.station_info_layout).setVisibility(View.GONE);
        isRouteLayerVisible = false;
        nearestStation = null;
        nearestStationDistance = 0;
    }


}
