package metro.amateurapps.com.cairometro.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.location.Location;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.model.MetroLines;
import metro.amateurapps.com.cairometro.model.Station;

/**
 * Reads one line's stations, in line order, from its XML resource under res/xml.
 */
public class StationsParser {

    public static ArrayList<Station> getEventsFromAnXML(Context context, MetroLines line)
            throws XmlPullParserException, IOException {
        ArrayList<Station> stations = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(getXmlResource(line));
        try {
            // Walks events until END_DOCUMENT. Any tag other than a station start tag is passed
            // over.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "station".equals(parser.getName())) {
                    Station station = new Station();
                    // getAttributeValue returns null for a missing attribute, and that null is
                    // stored as is.
                    station.setCode(parser.getAttributeValue(null, "code"));
                    station.setName(parser.getAttributeValue(null, "name"));
                    station.setLocalizedName(parser.getAttributeValue(null, "localizedName"));
                    station.setLatitude(parser.getAttributeValue(null, "latitude"));
                    station.setLongitude(parser.getAttributeValue(null, "longitude"));
                    // The code becomes the Location's provider name. Latitude and longitude must
                    // be present and numeric: parseDouble throws on null or malformed text, which
                    // ends the whole parse.
                    Location location = new Location(station.getCode());
                    location.setLatitude(Double.parseDouble(station.getLatitude()));
                    location.setLongitude(Double.parseDouble(station.getLongitude()));
                    station.setLocation(location);
                    station.setLine(line.getValue());
                    stations.add(station);
                }
            }
        } finally {
            // The finally block releases the resource parser even when parsing throws.
            parser.close();
        }
        return stations;
    }

    private static int getXmlResource(MetroLines line) {
        switch (line) {
            case SECOND:
                return R.xml.second_line;
            case THIRD:
                return R.xml.third_line;
            default:
                return R.xml.first_line;
        }
    }
}
