/*
 * Shows the metro map by inflating one fixed layout. It keeps no state and needs no arguments.
 */
package metro.amateurapps.com.cairometro.stations_image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;

/**
 * The metro map as one image.
 */
public class MetroImageMapFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container: the fragment manager adds the returned view.
        return inflater.inflate(R.layout.fragment_metro_image_map, container, false);
    }
}
