// Stand-in for Google Maps' SupportMapFragment (the Maps SDK is not available here): a fragment
// whose view is the stand-in map (a FrameLayout made by its GoogleMap) and which hands that
// GoogleMap to callers of getMapAsync on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waitingForView = new ArrayList<>();

    public SupportMapFragment() {
    }

    /**
     * Posts callback.onMapReady(map) to the main thread. Before the fragment's view exists the
     * callback waits and is posted once the view has been created.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            post(callback);
        } else {
            waitingForView.add(callback);
        }
    }

    /** The map view: one FrameLayout kept for the whole life of this fragment's map. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return map.getOrCreateView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waitingForView);
        waitingForView.clear();
        for (OnMapReadyCallback callback : callbacks) {
            post(callback);
        }
    }

    private void post(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }
}
