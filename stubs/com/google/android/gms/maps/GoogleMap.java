// Stand-in for Google Maps' GoogleMap (a renderer, not available here): keeps markers, polylines
// and the camera in memory, and shows each marker in the map view as a TextView with its title,
// placed from the camera projection. Clicking a marker's view calls the OnMarkerClickListener; a
// long press on the map view calls the OnMapLongClickListener with the LatLng under the press.
//
// Projection (used for marker placement and long presses): Web Mercator. At zoom z the whole world
// is W = 256 * 2^z * density pixels wide (density = DisplayMetrics.density, so 256 dp per tile as
// on the real map), and the camera target sits at the centre of the map view:
//   worldX(lng) = (lng + 180) / 360 * W
//   worldY(lat) = (1/2 - ln(tan(pi/4 + lat/2)) / (2 pi)) * W      (lat clamped to +-85.0511)
// A view point (x, y) is worldX(target) + (x - width/2), worldY(target) + (y - height/2), and back:
//   lng = worldX / W * 360 - 180 (wrapped into [-180, 180))
//   lat = atan(sinh(pi * (1 - 2 * worldY / W)))
// Polylines are kept but not drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    private static final double MAX_MERCATOR_LATITUDE = 85.05112878;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f);
    private OnMarkerClickListener markerClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private MapLayout view;

    GoogleMap() {
    }

    /** Adds a marker and shows it in the map view. The options must have a position. */
    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("MarkerOptions has no position");
        }
        Marker marker = new Marker(options);
        markers.add(marker);
        if (view != null) {
            addMarkerView(marker);
        }
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline();
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker (and its view) and every polyline. The camera stays where it is. */
    public void clear() {
        markers.clear();
        polylines.clear();
        if (view != null) {
            view.removeAllViews();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    /** Sets the camera immediately. */
    public void moveCamera(CameraUpdate update) {
        setCamera(update.position);
    }

    /** Sets the camera immediately; there is no animation. */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.position);
    }

    /** The markers on the map, in the order added (a live, read-only list). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The polylines on the map, in the order added (a live, read-only list). */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /**
     * The map view, made on first use and then reused (taken out of its old parent first), so the
     * marker views live as long as the map.
     */
    View getOrCreateView(Context context) {
        if (view == null) {
            view = new MapLayout(context);
            for (Marker marker : markers) {
                addMarkerView(marker);
            }
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        if (view != null) {
            view.requestLayout();
        }
    }

    /** One TextView per marker, tagged with its Marker, so view.findViewWithTag(marker) finds it. */
    private void addMarkerView(Marker marker) {
        TextView markerView = new TextView(view.getContext());
        markerView.setText(marker.getTitle());
        markerView.setTextColor(Color.BLACK);
        markerView.setBackgroundColor(Color.WHITE);
        markerView.setTag(marker);
        markerView.setOnClickListener(v -> onMarkerViewClicked(marker));
        view.addView(markerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Asks the listener first. If it does not consume the click (or there is none), the default
     * behaviour runs: the camera centres on the marker, keeping its zoom.
     */
    private void onMarkerViewClicked(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed && markers.contains(marker)) {
            setCamera(new CameraPosition(marker.getPosition(), camera.zoom));
        }
    }

    private double worldSize() {
        float density = view.getResources().getDisplayMetrics().density;
        return 256.0 * Math.pow(2.0, camera.zoom) * density;
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double lat = Math.max(-MAX_MERCATOR_LATITUDE, Math.min(MAX_MERCATOR_LATITUDE, latitude));
        double phi = Math.toRadians(lat);
        return (0.5 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / (2 * Math.PI)) * worldSize;
    }

    /** The LatLng under the view point (x, y), by the projection described at the top. */
    private LatLng fromScreenLocation(float x, float y) {
        double size = worldSize();
        double wx = worldX(camera.target.longitude, size) + (x - view.getWidth() / 2.0);
        double wy = worldY(camera.target.latitude, size) + (y - view.getHeight() / 2.0);
        double longitude = wx / size * 360.0 - 180.0;
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(latitude, longitude);
    }

    private void onLongPress(float x, float y) {
        // Without a press point (performLongClick() with no coordinates) the press is at the
        // centre, which is exactly the camera target.
        LatLng point = Float.isNaN(x) || Float.isNaN(y)
                ? camera.target
                : fromScreenLocation(x, y);
        mapLongClickListener.onMapLongClick(point);
    }

    /** The map view: marker views are laid out with their bottom centre on their position. */
    private final class MapLayout extends FrameLayout {
        private float pressX = Float.NaN;
        private float pressY = Float.NaN;

        MapLayout(Context context) {
            super(context);
            setOnLongClickListener(v -> {
                if (mapLongClickListener == null) {
                    return false;
                }
                onLongPress(pressX, pressY);
                return true;
            });
        }

        /** Called by the framework for a touch long press, with the press point in view pixels. */
        @Override
        public boolean performLongClick(float x, float y) {
            pressX = x;
            pressY = y;
            try {
                return super.performLongClick(x, y);
            } finally {
                pressX = Float.NaN;
                pressY = Float.NaN;
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            double size = worldSize();
            double centreX = worldX(camera.target.longitude, size);
            double centreY = worldY(camera.target.latitude, size);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child.getTag() instanceof Marker)) {
                    continue;
                }
                LatLng position = ((Marker) child.getTag()).getPosition();
                int x = (int) Math.round(worldX(position.longitude, size) - centreX + getWidth() / 2.0);
                int y = (int) Math.round(worldY(position.latitude, size) - centreY + getHeight() / 2.0);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                child.layout(x - w / 2, y - h, x - w / 2 + w, y);
            }
        }
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click is consumed, so the default behaviour does not run. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }
}
