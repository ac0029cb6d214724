/*
 * Holds one route request: the URL used to ask for it, the answer kept as a single raw string, and
 * optional start and end Location values. Nothing is parsed or checked; each value is returned
 * exactly as set, and the locations stay null until their setters run.
 */
package metro.amateurapps.com.cairometro.model;

import android.location.Location;

public class Route {

    private String requestRouteUrl;
    private String routes;
    private Location fromLocation , toLocation;

    public Route(String requestRouteUrl) {
        this.requestRouteUrl = requestRouteUrl;
    }

    /**
     * Used when the answer is already at hand; the one-argument form leaves routes null.
     */
    public Route(String requestRouteUrl, String routes) {
        this.requestRouteUrl = requestRouteUrl;
        this.routes = routes;
    }

    public Location getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(Location fromLocation) {
        this.fromLocation = fromLocation;
    }

    public Location getToLocation() {
        return toLocation;
    }

    public void setToLocation(Location toLocation) {
        this.toLocation = toLocation;
    }

    public String getRoutes() {
        return routes;
    }

    public void setRoutes(String routes) {
        this.routes = routes;
    }

    public String getRequestRouteUrl() {
        return requestRouteUrl;
    }

    public void setRequestRouteUrl(String requestRouteUrl) {
        this.requestRouteUrl = requestRouteUrl;
    }
}
