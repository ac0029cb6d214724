/*
 * Lists each metro line's stations by reusing the chooser's two-column layout, with this fragment
 * as the tap listener instead of the activity. A tap hands the station to HomeActivity, which
 * opens its details.
 */
package metro.amateurapps.com.cairometro.line_stations.ui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ui.BaseActivity;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;
import metro.amateurapps.com.cairometro.home.ui.HomeActivity;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.station_chooser.ChooserDialogFragment;
import metro.amateurapps.com.cairometro.station_chooser.ChooserListItemOnClickInterface;

/**
 * Each line's stations in order, in the chooser's two columns. A tap opens the station's details.
 */
public class MetroLinesFragment extends BaseFragment implements ChooserListItemOnClickInterface {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.line_columns, container, false);
        // Null lists make showLineColumns build the full columns with caption rows. Passing this
        // fragment as the listener sends taps here rather than to the activity.
        ChooserDialogFragment.showLineColumns(view, (BaseActivity) getActivity(), this, null, null);
        return view;
    }

    /**
     * The cast means this fragment only works inside HomeActivity.
     */
    @Override
    public void onChooserListItemClick(Station station) {
        ((HomeActivity) getActivity()).openStationDetailsFragment(station);
    }
}
