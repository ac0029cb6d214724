package metro.amateurapps.com.cairometro.model;

import android.location.Location;

import java.io.Serializable;

/**
 * A metro station, or a row without a code (a direction or caption row) that only shows its
 * display name. Stations travel in Bundles and Intents, so the platform Location is transient.
 */
public class Station implements Serializable {
    private String code;
    private String name;
    private String localizedName;
    private String displayName;
    private String latitude;
    private String longitude;
    private transient Location location;
    private MetroLines line;
    private boolean directionStation;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    /**
     * The display name where one was set, else the English or the Arabic name.
     */
    public String getDisplayName(boolean english) {
        if (displayName != null) {
            return displayName;
        }
        return english ? name : localizedName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public MetroLines getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = MetroLines.fromValue(line);
    }

    public boolean isDirectionStation() {
        return directionStation;
    }

    public void setDirectionStation(boolean directionStation) {
        this.directionStation = directionStation;
    }

    /**
     * Stations with a code are equal by code, so an interchange is the same station on both
     * lines. Rows without a code are equal only to themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Station) || code == null) {
            return false;
        }
        return code.equals(((Station) o).code);
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return code + " " + name;
    }
}
