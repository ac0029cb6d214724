/*
 * An activity that places a new MetroMapFragment in its view during onCreate and returns false
 * from both BaseActivity icon hooks. The map, station, marker and route fields are declared here,
 * but nothing in this class reads or writes them.
 */
package metro.amateurapps.com.cairometro.maps.ui;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import metro.amateurapps.com.cairometro.base.ui.BaseActivity;
import metro.amateurapps.com.cairometro.model.Station;

public class MapActivity extends BaseActivity {

	private GoogleMap googleMap;
	ArrayList<Station> stations = new ArrayList<Station>();

	private LatLngBounds.Builder customerCameraBuilder;

	private PolylineOptions routeOverlay;
	private Polyline routePolyRef;
	private ArrayList<MarkerOptions> markers;

	private boolean isActivityStartedForResult = false;
	private Station selectedStation;

	boolean isFromStationRequest = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragmentToView(new MetroMapFragment(), false);
	}

	/**
	 * Returning false here and in showAboutUsIcon switches off the base activity's language and
	 * about-us icons for this screen.
	 */
	@Override
	public boolean showChangeLanguageIcon() {
		return false;
	}

	@Override
	public boolean showAboutUsIcon() {
		return false;
	}

}
