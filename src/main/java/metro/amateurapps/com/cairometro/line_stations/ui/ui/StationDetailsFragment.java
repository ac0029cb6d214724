/*
 * Shows one station's name and its line's name. getInstance puts the station in the arguments
 * Bundle, and onCreateView reads it back to fill the two text views.
 */
package metro.amateurapps.com.cairometro.line_stations.ui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;
import metro.amateurapps.com.cairometro.managers.Controller;
import metro.amateurapps.com.cairometro.model.Station;

/**
 * One station's name in the app's language and the name of its line.
 */
public class StationDetailsFragment extends BaseFragment {
    private static final String STATION = "station";

    /**
     * Use this factory rather than the constructor: onCreateView reads the station from the
     * arguments and needs them set.
     */
    public static StationDetailsFragment getInstance(Station station) {
        StationDetailsFragment fragment = new StationDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATION, station);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_details, container, false);
        Station station = (Station) getArguments().getSerializable(STATION);
        ((TextView) view.findViewById(R.id.station_name)).setText(station.getDisplayName(isAppOperatesInEnglish()));
        // getMetroLine maps the station's line to an object whose getName is a string resource id,
        // resolved here in the current language. The line_name format string then takes that name
        // as its argument.
        String lineName = getString(Controller.getInstance().getMetroLine(station.getLine()).getName());
        ((TextView) view.findViewById(R.id.station_line)).setText(getString(R.string.line_name, lineName));
        return view;
    }
}
