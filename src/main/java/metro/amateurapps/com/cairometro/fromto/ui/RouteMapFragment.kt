/*
 * Shows the routes between two stations on a Google map. newInstance packs the two stations into
 * the fragment's arguments, and onAttach injects the route algorithm. onViewCreated reads the
 * stations back and requests the map asynchronously. onMapReady then asks the algorithm for a list
 * of routes and draws each one as labelled markers joined by a coloured polyline. The first route
 * and later routes differ in colour and in a small eastward offset. The stations must be set
 * before the map callback fires, which the lifecycle order guarantees.
 */
package metro.amateurapps.com.cairometro.fromto.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator
import javax.inject.Inject
import metro.amateurapps.com.cairometro.R
import metro.amateurapps.com.cairometro.base.ApplicationClass
import metro.amateurapps.com.cairometro.base.ui.BaseFragment
import metro.amateurapps.com.cairometro.model.Station
import metro.amateurapps.com.cairometro.utils.FromToCalculationAlgorithm

class RouteMapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Assigned only in onMapReady; prepareMapMarkers reads it, so drawing before the map is ready
     * would throw.
     */
    private lateinit var googleMap: GoogleMap

    @Inject
    lateinit var fromToAlgorithm: FromToCalculationAlgorithm

    lateinit var fromStation: Station
    lateinit var toStation: Station

    companion object {
        @JvmStatic
        fun newInstance(fromStation: Station, toStation: Station): RouteMapFragment {
            // The "from" and "to" keys must match those read in onViewCreated, and Station must be
            // Serializable to go into the Bundle.
            val bundle = Bundle()
            bundle.putSerializable("from", fromStation)
            bundle.putSerializable("to", toStation)
            return RouteMapFragment().apply { arguments = bundle }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as ApplicationClass).appComponent.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.route_map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields null, and the cast to the non-null Station then throws.
        fromStation = (arguments?.getSerializable("from") as Station)
        toStation = (arguments?.getSerializable("to") as Station)
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            this.googleMap = googleMap
            googleMap.setOnMarkerClickListener(this)
            val routes =
                fromToAlgorithm.calculateStations(
                    fromStation,
                    toStation,
                    isAppOperatesInEnglish(),
                    requireContext()
                )

            // Each route is drawn in turn, and any route equal to routes[0] gets the first-route
            // colour and no offset.
            routes.forEach { route ->
                prepareMapMarkers(route, routes[0] == route)
            }
        }

    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Returning false keeps the map's default click handling: it centres on the marker and
        // shows its info window.
        return false
    }

    /*
    Handling Marker
     */
    private fun prepareMapMarkers(stations: List<Station>, firstRoute: Boolean) {
        val polylineOptions = PolylineOptions()

        val markers = ArrayList<MarkerOptions>()
        stations.forEach { station ->
            station.code?.let {
                val tv = TextView(context)
                tv.text = station.getDisplayName(isAppOperatesInEnglish())
                val iconFactory = IconGenerator(context)
                iconFactory.setContentView(tv)
                // IconGenerator renders the TextView holding the station name into a bitmap, and
                // that bitmap becomes the marker's visible label.
                val bitmap = iconFactory.makeIcon()

                // The second route is shifted slightly east so both lines stay visible
                val markerOptions = MarkerOptions()
                    .title(station.getDisplayName(isAppOperatesInEnglish()))
                    .position(
                        LatLng(
                            java.lang.Double.valueOf(station.latitude),
                            if (firstRoute) java.lang.Double.valueOf(station.longitude) else java.lang.Double.valueOf(station.longitude) + 0.00099
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))

                // For example, a longitude of 31.2400 on a later route is placed at 31.24099, and
                // the polyline point uses the same shifted position.
                markers.add(markerOptions)
                polylineOptions.add(markerOptions.position)
            }
        }


        markers.forEach { googleMap.addMarker(it) }

        // Indexes the list directly, so it needs at least two stations, and it uses the unshifted
        // longitude. Every route moves the camera, so the last route drawn sets the final view.
        val latLng = LatLng(
            java.lang.Double.valueOf(stations[1].latitude),
            java.lang.Double.valueOf(stations[1].longitude)
        )
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10.5f)
        googleMap.moveCamera(cameraUpdate)

        // The polyline joins the collected points in list order, 5 pixels wide.
        googleMap.addPolyline(
            polylineOptions.color(if (firstRoute) resources.getColor(R.color.first_line_color) else resources.getColor(
                R.color.second_line_color
            ))
                .width(5f)
        )
    }


}
