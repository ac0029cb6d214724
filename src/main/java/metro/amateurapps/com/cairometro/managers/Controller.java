/*
 * Keeps the station lists of the three metro lines, parsed by StationsParser with a shared static
 * Context, and a MetroLine built from each list, behind one lazily created instance.
 * getInstance(Context) stores the context before the first construction, so the parser always has
 * one to read. The constructor fills the lists through the load methods, wraps them in MetroLine
 * objects, then parses all three again through loadFromXml. Parse errors are only printed, so a
 * failure can leave later lines or lists null. Lookups either pick a cached line or list, or walk
 * the lines in order first, second, third.
 */
package metro.amateurapps.com.cairometro.managers;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import metro.amateurapps.com.cairometro.base.ApplicationClass;
import metro.amateurapps.com.cairometro.model.MetroLine;
import metro.amateurapps.com.cairometro.model.MetroLines;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.utils.StationsParser;

import org.xmlpull.v1.XmlPullParserException;

public class Controller {

	/**
	 * Static and replaced on every getInstance call, so the parser uses whichever context was
	 * passed last.
	 */
	static Context context;

	private static Controller instance;

	private ArrayList<Station> firstLineStations = null;
	private ArrayList<Station> secondLineStations = null;
	private ArrayList<Station> thirdLineStations = null;

	private MetroLine line1 = null;
	private MetroLine line2 = null;
	private MetroLine line3 = null;

	/**
	 * Field initializers set every list to null first, so each load method parses its file here.
	 * If the first line fails to parse, the exception skips the rest and line2 and line3 stay
	 * null.
	 */
	public Controller() {
		try {
			line1 = new MetroLine(MetroLines.FIRST, loadFirstLineStations());
			line2 = new MetroLine(MetroLines.SECOND, loadSecondLineStations());
			line3 = new MetroLine(MetroLines.THIRD, loadThirdLineStaions());
			loadFromXml();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

	}

	public static Controller getInstance(Context context) {
		Controller.context = context;
		if (instance == null) {
			instance = new Controller();
		}
		return instance;
	}

	/**
	 * Uses the application context, so calling this also replaces any activity context stored
	 * earlier.
	 */
	public static Controller getInstance() {
		return getInstance(ApplicationClass.getContext());
	}

	public void loadStations() {
		loadFromXml();
	}

	private void loadFromXml() {
		try {
			firstLineStations = StationsParser.getEventsFromAnXML(context, MetroLines.FIRST);
			secondLineStations = StationsParser.getEventsFromAnXML(context, MetroLines.SECOND);
			thirdLineStations = StationsParser.getEventsFromAnXML(context, MetroLines.THIRD);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses only when the list is still null and then returns the cached list, so calls after the
	 * first skip the parse.
	 */
	public ArrayList<Station> loadFirstLineStations() throws IOException, XmlPullParserException {
		if (firstLineStations == null) {
			firstLineStations = StationsParser.getEventsFromAnXML(context, MetroLines.FIRST);
		}
		return firstLineStations;
	}

	public ArrayList<Station> loadSecondLineStations() throws IOException, XmlPullParserException {
		if (secondLineStations == null) {
			secondLineStations = StationsParser.getEventsFromAnXML(context, MetroLines.SECOND);
		}
		return secondLineStations;
	}

	public ArrayList<Station> loadThirdLineStaions() throws IOException, XmlPullParserException {
		if (thirdLineStations == null) {
			thirdLineStations = StationsParser.getEventsFromAnXML(context, MetroLines.THIRD);
		}
		return thirdLineStations;
	}

	public ArrayList<Station> getThirdLineStations() {
		return thirdLineStations;
	}

	public ArrayList<Station> getSecondLineStations() {
		return secondLineStations;
	}

	public ArrayList<Station> getFirstLineStations() {
		return firstLineStations;
	}

	public MetroLine getMetroLine(MetroLines lineNumber) {
		switch (lineNumber) {
			case FIRST:
				return getLine1();
			case SECOND:
				return getLine2();
			case THIRD:
				return getLine3();
		}
		return null;
	}

	/**
	 * Any number other than 1, 2 or 3 falls back to line1, for example getLine(0) or getLine(4).
	 */
	public MetroLine getLine(int lineNumber) {
		MetroLine line = line1;
		switch (lineNumber) {
			case 1:
				line = line1;
				break;
			case 2:
				line = line2;
				break;
			case 3:
				line = line3;
				break;
		}
		return line;
	}

	public MetroLine getLine1() {
		return line1;
	}

	public MetroLine getLine2() {
		return line2;
	}

	/**
	 * Builds a new list on each call, in line order, by appending each MetroLine's stations. It
	 * needs all three lines to be non-null.
	 */
	public ArrayList<Station> getAllStations() {
		ArrayList<Station> list = new ArrayList<Station>();
		list.addAll(line1.getStations());
		list.addAll(line2.getStations());
		list.addAll(line3.getStations());
		return list;
	}

	/**
	 * Copies the cached list into a new one, so the removals below leave the stored list
	 * unchanged. It reaches the lists through getInstance(), which also resets the static context
	 * to the application context.
	 */
	public ArrayList<Station> excludeTransitionStations(MetroLines lineNumber) {
		ArrayList<Station> stationsList = new ArrayList<>();
		switch (lineNumber) {
			case FIRST:
				stationsList.addAll(Controller.getInstance().getFirstLineStations());
				break;
			case SECOND:
				stationsList.addAll(Controller.getInstance().getSecondLineStations());
				//exclude transition stations
				stationsList.remove(MetroLine.FIRST_TRANSITION_LINE2_1);
				// The literal is an int, so this removes by position, counted after the removal
				// just above has shifted the list.
				stationsList.remove(9);
				break;
			case THIRD:
				stationsList.addAll(Controller.getInstance().getThirdLineStations());
				//exclude transition station
				stationsList.remove(MetroLine.FIRST_TRANSITION_LINE3_2);
				break;
		}
		return stationsList;
	}

	public MetroLine getLine3() {
		return line3;
	}

	public Station getStationByCode(String code) {
		for (Station s : getAllStations()) {
			if (s.getCode().equals(code)) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Returns the cached list field for that line, not the list held inside the MetroLine passed
	 * in.
	 */
	public ArrayList<Station> getStationsOfLine(MetroLine currentLine) {
		switch (currentLine.getLineNumber()) {
			case FIRST:
				return getFirstLineStations();
			case SECOND:
				return getSecondLineStations();
			case THIRD:
				return getThirdLineStations();
		}
		return null;
	}
}
