/*
 * Finds routes between two stations of a three-line metro and counts their stations for pricing.
 * calculateStations chooses a case from the two stations' lines and builds each route from legs
 * made by handleTheSameMetroLine. The legs join at interchange indices taken from MetroLine
 * constants, and the method returns one or two candidate routes. Each leg is a copied slice of a
 * line's station list in travel order, headed by a direction marker entry. calculateTicketPrice
 * runs calculateStations, keeps the shorter candidate and counts its real stations. The context
 * field is set by calculateStations and read while legs are built, so the leg methods depend on
 * that call coming first.
 */
package metro.amateurapps.com.cairometro;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import metro.amateurapps.com.cairometro.base.Constants;
import metro.amateurapps.com.cairometro.managers.Controller;
import metro.amateurapps.com.cairometro.model.MetroLine;
import metro.amateurapps.com.cairometro.model.MetroLines;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.utils.Log;

public class RouteAlgorithm
{
  /**
   * Assigned at the start of every calculateStations call and read when direction markers are
   * named; building a leg before it is assigned would dereference null.
   */
  Context context;

  /**
   * Selects which display name getDisplayName returns: true only when the app's language resource
   * is exactly "en".
   */
  private boolean isAppOperatesInEnglish(Context context)
  {
    return context.getString(R.string.app_langauge).equals("en");
  }

  /**
   * Route code from Constants chosen by calculateStations; as a field it keeps its value between
   * calls, while handleTwoSuccessiveLines receives it as an argument.
   */
  int fromTo = -1;
  public List<List<Station>> calculateStations(Context context, Station fromStation, Station toStation)
  {
    this.context = context;
    // A missing endpoint yields null, and calculateTicketPrice passes that on as a null result.
    if (fromStation == null || toStation == null)
    {
      return null;
    }
    // Logging only; getStationLineNumber resolves the line by a name search, separately from
    // getLine used for routing below.
    Log.i(getStationLineNumber(fromStation) + " " + fromStation.getDisplayName(isAppOperatesInEnglish(context)));
    Log.i(getStationLineNumber(toStation) + " " + toStation.getDisplayName(isAppOperatesInEnglish(context)));
    MetroLines fromLineNumber = fromStation.getLine();
    MetroLines toLineNumber = toStation.getLine();

    if (fromStation.getCode().equals(Controller.getInstance().getLine1().getStations().get(MetroLine.FIRST_TRANSITION_LINE1_2).getCode()) || fromStation.getCode().equals(Controller.getInstance().getLine1().getStations().get(MetroLine.SECOND_TRANSITION_LINE1_2).getCode()))
    {
      if (toStation.getLine() == MetroLines.SECOND)
      {
        return handleSameLine(fromStation, toStation, Controller.getInstance().getLine2());
      }
      else if (toStation.getLine() == MetroLines.FIRST)
      {
        return handleSameLine(fromStation, toStation, Controller.getInstance().getLine1());
      }
    }
    else if (toStation.getCode().equals(Controller.getInstance().getLine1().getStations().get(MetroLine.FIRST_TRANSITION_LINE1_2).getCode()) || toStation.getCode().equals(Controller.getInstance().getLine1().getStations().get(MetroLine.SECOND_TRANSITION_LINE1_2).getCode()))
    {
      if (fromStation.getLine() == MetroLines.FIRST)
      {
        return handleSameLine(fromStation, toStation, Controller.getInstance().getLine1());
      }
      else if (fromStation.getLine() == MetroLines.SECOND)
      {
        return handleSameLine(fromStation, toStation, Controller.getInstance().getLine2());
      }
    }

    // Both stations on one line give a single route with no interchange.
    if (fromLineNumber == toLineNumber)
    {
      List<List<Station>> stations = new ArrayList<List<Station>>();
      stations.add(handleTheSameMetroLine(fromStation, toStation, false));
      setListViewAdapter(stations);
      return stations;
    }
    else if (fromLineNumber == MetroLines.FIRST && toLineNumber == MetroLines.SECOND)
    {
      fromTo = Constants.FROM_1_TO_2;
      List<List<Station>> stations = handleTwoSuccessiveLines(fromTo, fromStation, toStation);
      setListViewAdapter(stations);
      return stations;
    }
    else if (fromLineNumber == MetroLines.SECOND && toLineNumber == MetroLines.FIRST)
    {
      fromTo = Constants.FROM_2_TO_1;
      List<List<Station>> stations = handleTwoSuccessiveLines(fromTo, fromStation, toStation);
      setListViewAdapter(stations);
      return stations;
    }
    else if (fromLineNumber == MetroLines.SECOND && toLineNumber == MetroLines.THIRD)
    {
      fromTo = Constants.FROM_2_TO_3;
      List<List<Station>> stations = handleTwoSuccessiveLines(fromTo, fromStation, toStation);
      setListViewAdapter(stations);
      return stations;
    }
    else if (fromLineNumber == MetroLines.THIRD && toLineNumber == MetroLines.SECOND)
    {
      fromTo = Constants.FROM_3_TO_2;
      List<List<Station>> stations = handleTwoSuccessiveLines(fromTo, fromStation, toStation);
      setListViewAdapter(stations);
      return stations;
    }
    else if (fromLineNumber == MetroLines.FIRST && toLineNumber == MetroLines.THIRD)
    {
      // Line 1 to Line 3 "A" Route
      List<List<Station>> stations = new ArrayList<List<Station>>();
      {
        List<Station> list = new ArrayList<Station>();
        List<Station> legStations;
        legStations = handleTheSameMetroLine(fromStation, Controller.getInstance().getFirstLineStations().get(MetroLine.FIRST_TRANSITION_LINE1_2), true);
        list.addAll(legStations);
        legStations = handleTheSameMetroLine(Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_1), Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_3), false);

        // Entries already present according to contains, that is Station.equals, are skipped, so
        // an interchange that ends one leg and starts the next appears once when the two copies
        // compare equal.
        for (int i = 0; i < legStations.size(); i++)
        {
          boolean contains = list.contains(legStations.get(i));
          if (!contains)
          {
            list.add(legStations.get(i));
          }
        }

        legStations = handleTheSameMetroLine(Controller.getInstance().getThirdLineStations().get(MetroLine.FIRST_TRANSITION_LINE3_2), toStation, false);

        for (int i = 0; i < legStations.size(); i++)
        {
          boolean contains = list.contains(legStations.get(i));
          if (!contains)
          {
            list.add(legStations.get(i));
          }
        }

        stations.add(list);
      }

      // Line 1 to Line 3 "B" Route
      {
        // Differs from the A route only in crossing at the second 1/2 interchange; both are kept
        // so the caller can pick the shorter.
        List<Station> list = new ArrayList<Station>();
        List<Station> legStations;
        legStations = handleTheSameMetroLine(fromStation, Controller.getInstance().getFirstLineStations().get(MetroLine.SECOND_TRANSITION_LINE1_2), true);
        list.addAll(legStations);
        legStations = handleTheSameMetroLine(Controller.getInstance().getSecondLineStations().get(MetroLine.SECOND_TRANSITION_LINE2_1), Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_3), false);

        for (int i = 0; i < legStations.size(); i++)
        {
          boolean contains = list.contains(legStations.get(i));
          if (!contains)
          {
            list.add(legStations.get(i));
          }
        }

        legStations = handleTheSameMetroLine(Controller.getInstance().getThirdLineStations().get(MetroLine.FIRST_TRANSITION_LINE3_2), toStation, false);

        for (int i = 0; i < legStations.size(); i++)
        {
          boolean contains = list.contains(legStations.get(i));
          if (!contains)
          {
            list.add(legStations.get(i));
          }
        }
        stations.add(list);
      }
      setListViewAdapter(stations);
      return stations;
    }
    else if (fromLineNumber == MetroLines.THIRD && toLineNumber == MetroLines.FIRST)
    {
      // Line 3 to Line 1 "A" Route
      List<List<Station>> stations = new ArrayList<List<Station>>();
      {
        List<Station> list = new ArrayList<Station>();
        List<Station> legStations;
        legStations = handleTheSameMetroLine(fromStation, Controller.getInstance().getThirdLineStations().get(MetroLine.FIRST_TRANSITION_LINE3_2), true);
        list.addAll(legStations);

        legStations = handleTheSameMetroLine(Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_3), Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_1), false);

        for (int i = 0; i < legStations.size(); i++)
        {
          if (!list.contains(legStations.get(i)))
          {
            list.add(legStations.get(i));
          }
        }

        legStations = handleTheSameMetroLine(Controller.getInstance().getFirstLineStations().get(MetroLine.FIRST_TRANSITION_LINE1_2), toStation, false);

        for (int i = 0; i < legStations.size(); i++)
        {
          if (!list.contains(legStations.get(i)))
          {
            list.add(legStations.get(i));
          }
        }
        stations.add(list);
      }

      // Line 3 to Line 1 "B" Route
      {
        List<Station> list = new ArrayList<Station>();
        List<Station> legStations;
        legStations = handleTheSameMetroLine(fromStation, Controller.getInstance().getThirdLineStations().get(MetroLine.FIRST_TRANSITION_LINE3_2), true);
        list.addAll(legStations);
        legStations = handleTheSameMetroLine(Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_3), Controller.getInstance().getSecondLineStations().get(MetroLine.SECOND_TRANSITION_LINE2_1), false);

        for (int i = 0; i < legStations.size(); i++)
        {
          boolean contains = list.contains(legStations.get(i));
          if (!contains)
          {
            list.add(legStations.get(i));
          }
        }

        legStations = handleTheSameMetroLine(Controller.getInstance().getFirstLineStations().get(MetroLine.SECOND_TRANSITION_LINE1_2), toStation, false);

        for (int i = 0; i < legStations.size(); i++)
        {
          boolean contains = list.contains(legStations.get(i));
          if (!contains)
          {
            list.add(legStations.get(i));
          }
        }
        stations.add(list);
      }
      setListViewAdapter(stations);
      return stations;
    }
    else
    {
      // Only line pairs not matched above get here; the 1 to 3 and 3 to 1 codes are set, though
      // those pairs already returned earlier.
      if (fromLineNumber.getValue() == 1 && toLineNumber.getValue() == 3)
        fromTo = Constants.FROM_1_TO_3;
      else if (fromLineNumber.getValue() == 3 && toLineNumber.getValue() == 1)
        fromTo = Constants.FROM_3_TO_1;
    }

    this.fromTo = 0;// reset
    MetroLine firstMetroLine = Controller.getInstance().getMetroLine(fromStation.getLine());
    MetroLine secondMetroLine = Controller.getInstance().getMetroLine(toStation.getLine());

    if (checkWhichRouteToTake(fromTo, fromStation, toStation))
    {
      ArrayList stations = new ArrayList();
      stations.addAll(handleTheSameMetroLine(fromStation, firstMetroLine.getStations().get(13), true));
      stations.addAll(handleTheSameMetroLine(Controller.getInstance().getLine2().getStations().get(8), Controller.getInstance().getLine2().getStations().get(8), true));
      stations.addAll(handleTheSameMetroLine(secondMetroLine.getStations().get(8), toStation, false));
      setListViewAdapter(stations);
      return stations;
    }
    else
    {
      ArrayList stations = new ArrayList();
      stations.addAll(handleTheSameMetroLine(fromStation, firstMetroLine.getStations().get(16), true));
      stations.addAll(handleTheSameMetroLine(firstMetroLine.getStations().get(8), Controller.getInstance().getLine2().getStations().get(8), true));
      stations.addAll(handleTheSameMetroLine(secondMetroLine.getStations().get(10), toStation, false));

      setListViewAdapter(stations);
      return stations;
    }
  }

  /**
   * Passes an explicit line instead of relying on from.getLine(), so an interchange station whose
   * own line differs is still located by localized name on that line.
   */
  private List<List<Station>> handleSameLine(Station fromStation, Station toStation, MetroLine line)
  {
    List<List<Station>> stations = new ArrayList<List<Station>>();
    stations.add(handleTheSameMetroLine(line, fromStation, toStation, false));
    setListViewAdapter(stations);
    return stations;
  }

  /**
   *  fromStation and toStation should be from different lines
   * @param fromTo
   *            : route code, 0 (line 1 to 2), 2 (line 2 to 1), 3 (line 2 to 3), 4 (line 3 to 2)
   */
  private List<List<Station>> handleTwoSuccessiveLines(int fromTo, Station fromStation, Station toStation)
  {
    List<List<Station>> list = new ArrayList<List<Station>>();
    MetroLines fromLineNumber = null, toLineNumber = null;
    switch (fromTo)
    {
    case Constants.FROM_1_TO_2:
      fromLineNumber = MetroLines.FIRST;
      toLineNumber = MetroLines.SECOND;
      break;
    case Constants.FROM_2_TO_1:
      fromLineNumber = MetroLines.SECOND;
      toLineNumber = MetroLines.FIRST;
      break;

    case Constants.FROM_2_TO_3:
      fromLineNumber = MetroLines.SECOND;
      toLineNumber = MetroLines.THIRD;
      break;

    case Constants.FROM_3_TO_2:
      fromLineNumber = MetroLines.THIRD;
      toLineNumber = MetroLines.SECOND;
      break;
    }
    // Route codes other than the four handled above give null.
    if (fromLineNumber == null || toLineNumber == null)
      return null;
    MetroLine firstMetroLine = Controller.getInstance().getMetroLine(fromLineNumber);
    MetroLine secondMetroLine = Controller.getInstance().getMetroLine(toLineNumber);

    List<Station> stations = new ArrayList<Station>();
    // LineA holds interchange indices on the origin line and LineB the matching indices on the
    // destination line. Slot 1 stays -1 unless a second interchange exists, which is set only for
    // the 1 to 2 and 2 to 1 codes.
    int[] LineA = { -1, -1 };
    int[] LineB = { -1, -1 };
    if (fromTo == Constants.FROM_1_TO_2)
    {
      // Line 1 to Line 2 "A" Route
      LineA[0] = MetroLine.FIRST_TRANSITION_LINE1_2;
      LineB[0] = MetroLine.FIRST_TRANSITION_LINE2_1;
      LineA[1] = MetroLine.SECOND_TRANSITION_LINE1_2;
      LineB[1] = MetroLine.SECOND_TRANSITION_LINE2_1;
      // A null endpoint is replaced by a fixed station on the relevant line, so the legs always
      // have two ends.
      Station to = toStation, from = fromStation;
      if (toStation == null)
        to = Controller.getInstance().getLine2().getStations().get(MetroLine.FIRST_TRANSITION_LINE2_1);

      if (fromStation == null)
        from = Controller.getInstance().getLine1().getStations().get(MetroLine.FIRST_TRANSITION_LINE1_2);

      // Leg one runs from the origin to the interchange on the origin line, and leg two from the
      // same interchange on the destination line to the destination. Leg two is merged without
      // duplicates.
      stations.addAll(handleTheSameMetroLine(from, firstMetroLine.getStations().get(LineA[0]), true));
      List<Station> lineTwoStations = handleTheSameMetroLine(secondMetroLine.getStations().get(LineB[0]), to, false);

      for (int i = 0; i < lineTwoStations.size(); i++)
      {
        boolean contains = stations.contains(lineTwoStations.get(i));
        if (!contains)
        {
          stations.add(lineTwoStations.get(i));
        }
      }
      list.add(stations);
    }
    else if (fromTo == Constants.FROM_2_TO_1)
    {
      // Line 2 to Line 1 "A" Route
      LineA[0] = MetroLine.FIRST_TRANSITION_LINE2_1;
      LineB[0] = MetroLine.FIRST_TRANSITION_LINE1_2;
      LineA[1] = MetroLine.SECOND_TRANSITION_LINE2_1;
      LineB[1] = MetroLine.SECOND_TRANSITION_LINE1_2;

      Station to = toStation, from = fromStation;
      if (toStation == null)
        to = Controller.getInstance().getLine2().getStations().get(13);

      if (fromStation == null)
        from = Controller.getInstance().getLine1().getStations().get(7);

      stations.addAll(handleTheSameMetroLine(from, firstMetroLine.getStations().get(LineA[0]), true));
      List<Station> lineTwoStations = handleTheSameMetroLine(secondMetroLine.getStations().get(LineB[0]), to, false);

      for (int i = 0; i < lineTwoStations.size(); i++)
      {
        boolean contains = stations.contains(lineTwoStations.get(i));
        if (!contains)
        {
          stations.add(lineTwoStations.get(i));
        }
      }
      list.add(stations);
    }
    else if (fromTo == Constants.FROM_2_TO_3)
    {
      // Line 2 to Line 3 "A" Route
      LineA[0] = MetroLine.FIRST_TRANSITION_LINE2_3;
      LineB[0] = MetroLine.FIRST_TRANSITION_LINE3_2;

      Station to = toStation, from = fromStation;
      if (toStation == null)
        to = Controller.getInstance().getLine2().getStations().get(18);

      if (fromStation == null)
        from = Controller.getInstance().getLine1().getStations().get(8);

      stations.addAll(handleTheSameMetroLine(from, firstMetroLine.getStations().get(LineA[0]), true));
      List<Station> lineTwoStations = handleTheSameMetroLine(secondMetroLine.getStations().get(LineB[0]), to, false);

      for (int i = 0; i < lineTwoStations.size(); i++)
      {
        boolean contains = stations.contains(lineTwoStations.get(i));
        if (!contains)
        {
          stations.add(lineTwoStations.get(i));
        }
      }
      list.add(stations);
    }

    else if (fromTo == Constants.FROM_3_TO_2)
    {
      // Line 3 to Line 2 "A" Route
      LineA[0] = MetroLine.FIRST_TRANSITION_LINE3_2;
      LineB[0] = MetroLine.FIRST_TRANSITION_LINE2_3;

      Station to = toStation, from = fromStation;
      if (toStation == null)
        to = Controller.getInstance().getLine2().getStations().get(MetroLine.FIRST_TRANSITION_LINE2_3);

      if (fromStation == null)
        from = Controller.getInstance().getLine1().getStations().get(8);

      stations.addAll(handleTheSameMetroLine(from, firstMetroLine.getStations().get(LineA[0]), true));
      List<Station> lineTwoStations = handleTheSameMetroLine(secondMetroLine.getStations().get(LineB[0]), to, false);

      for (int i = 0; i < lineTwoStations.size(); i++)
      {
        boolean contains = stations.contains(lineTwoStations.get(i));
        if (!contains)
        {
          stations.add(lineTwoStations.get(i));
        }
      }
      list.add(stations);
    }

    // Second "B" route, only when there is a second interchange station.
    if (LineA[1] != -1)
    {
      Station to = toStation, from = fromStation;
      if (toStation == null)
        to = Controller.getInstance().getLine2().getStations().get(LineB[0]);

      if (fromStation == null)
        from = Controller.getInstance().getLine1().getStations().get(LineA[0]);

      // Same two-leg build as the A route, crossing at the slot 1 interchange pair.
      List<Station> stations2 = new ArrayList<Station>();
      stations2.addAll(handleTheSameMetroLine(from, firstMetroLine.getStations().get(LineA[1]), true));

      List<Station> lineTwoStations2 = handleTheSameMetroLine(secondMetroLine.getStations().get(LineB[1]), to, false);
      for (int i = 0; i < lineTwoStations2.size(); i++)
      {
        boolean contains = stations2.contains(lineTwoStations2.get(i));
        if (!contains)
        {
          stations2.add(lineTwoStations2.get(i));
        }
      }
      list.add(stations2);
    }
    return list;
  }

  /**
   * Linear search by localized name that returns the first match, or -1. Matching by name instead
   * of by identity lets a station object from one line be found in another line's list that holds
   * the same interchange.
   */
  private int getIndexOf(ArrayList<Station> fromList, Station station)
  {
    for (int i = 0; i < fromList.size(); i++)
    {
      Station station2 = fromList.get(i);
      // Compares the localized names. Returns -1 when no entry matches.
      if (station.getLocalizedName().equals(station2.getLocalizedName()))
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * Compares index distances: the origin to each of its line's two suitable transitions, plus the
   * destination to each of its own. Example: origin at 10 with transitions 13 and 16 gives 3 and
   * 6, destination at 5 with transitions 8 and 10 gives 3 and 5, and 6 < 11 returns true, choosing
   * transition 0.
   */
  private boolean checkWhichRouteToTake(int fromTo, Station from, Station to)
  {
    MetroLine metroLine1 = Controller.getInstance().getMetroLine(from.getLine());
    int stationIndex1 = getIndexOf(metroLine1.getStations(), from) - metroLine1.getSuitableTransitionStations(fromTo).get(0);
    int stationIndex2 = getIndexOf(metroLine1.getStations(), from) - metroLine1.getSuitableTransitionStations(fromTo).get(1);

    MetroLine metroLine2 = Controller.getInstance().getMetroLine(to.getLine());
    int stationIndex3 = getIndexOf(metroLine2.getStations(), to) - metroLine2.getSuitableTransitionStations(fromTo).get(0);
    int stationIndex4 = getIndexOf(metroLine2.getStations(), to) - metroLine2.getSuitableTransitionStations(fromTo).get(1);

    // Absolute values make the distance independent of travel direction.
    if (stationIndex1 < 0)
      stationIndex1 *= -1;
    if (stationIndex2 < 0)
      stationIndex2 *= -1;
    if (stationIndex3 < 0)
      stationIndex3 *= -1;
    if (stationIndex4 < 0)
      stationIndex4 *= -1;

    // The comparison is strict, so a tie returns false and selects the second transition.
    if ((stationIndex1 + stationIndex3) < (stationIndex2 + stationIndex4))
      return true;

    return false;
  }

  /**
   * The line is resolved from the origin station's own line.
   */
  private List<Station> handleTheSameMetroLine(Station from, Station to, boolean inclusive)
  {
    return handleTheSameMetroLine(null, from, to, inclusive);
  }

  // Stations from "from" to "to" on one line, headed by a direction marker when more than one.
  private List<Station> handleTheSameMetroLine(MetroLine metroLine, Station from, Station to, boolean inclusive)
  {
    // A null line falls back to the origin's line, which is how the three-argument overload works.
    if (metroLine == null)
      metroLine = Controller.getInstance().getMetroLine(from.getLine());
    // Both stations must be found on this line; an index of -1 would reach stations.get or
    // getStationsSublist with a negative index.
    int firstStationIndex = getIndexOf(metroLine.getStations(), from);
    int lastStationIndex = getIndexOf(metroLine.getStations(), to);
    List<Station> list = null;
    List<Station> stations = metroLine.getStations();
    // Travel toward lower indices: the slice from the destination through the origin is pushed
    // onto a stack and popped, so the output runs from the origin down to the destination.
    // Example: origin 7 and destination 3 give slice 3..7, output 7,6,5,4,3.
    if (firstStationIndex > lastStationIndex)
    {
      Stack<Station> stack = new Stack<Station>();
      if (!(lastStationIndex == stations.size()))
        stack.addAll(getStationsSublist(stations, lastStationIndex, firstStationIndex + 1));
      else
        stack.addAll(getStationsSublist(stations, lastStationIndex, firstStationIndex));

      list = new ArrayList<Station>();
      while (stack.size() > 0)
      {
        list.add(stack.pop());
      }
    }
    else if (firstStationIndex == lastStationIndex)
    {
      // Same station: a one-element list holding the line's own entry, not a copy, and with no
      // marker because its size is 1.
      list = new ArrayList<Station>();
      list.add(stations.get(firstStationIndex));
    }
    else
    {
      // Forward travel takes the inclusive slice; example: indices 2 to 5 give slice end 6 and
      // stations 2,3,4,5.
      if (!(firstStationIndex == 0))
      {
        if (!(lastStationIndex == stations.size()))
          list = getStationsSublist(stations, firstStationIndex, lastStationIndex + 1);
        else
          list = getStationsSublist(stations, firstStationIndex - 1, lastStationIndex);
      }
      else
      {
        if (!(lastStationIndex == stations.size()))
          list = getStationsSublist(stations, firstStationIndex, lastStationIndex + 1);
        else
          list = getStationsSublist(stations, firstStationIndex, lastStationIndex);
      }
    }
    // Only multi-entry legs get a marker, inserted at position 0 so it heads the leg.
    if (list.size() != 1)
    {
      // The marker is given a display name and a line but no code, and countSelectedStations skips
      // entries whose code is null, so markers are not counted as stations.
      Station directionStation = new Station();
      directionStation.setDirectionStation(true);
      // Forward travel names the last entry of the line list as the direction.
      if (firstStationIndex < lastStationIndex)
      {
        directionStation.setDisplayName(context.getString(R.string.direction, metroLine.getStations().get(metroLine.getStations().size() - 1).getDisplayName(isAppOperatesInEnglish(context))));
      }
      else
      {
        switch (metroLine.getLineNumber().getValue())
        {
        case 1:
          directionStation.setDisplayName(context.getString(R.string.direction, metroLine.getStations().get(1).getDisplayName(isAppOperatesInEnglish(context))));
          break;

        case 2:
          directionStation.setDisplayName(context.getString(R.string.direction, metroLine.getStations().get(0).getDisplayName(isAppOperatesInEnglish(context))));
          break;

        case 3:
          directionStation.setDisplayName(context.getString(R.string.direction, context.getString(R.string.adly_mansour)));
          break;
        }
      }
      directionStation.setLine(metroLine.getLineNumber().getValue());
      list.add(0, directionStation);
    }

    return list;
  }

  private MetroLines getStationLineNumber(Station station1)
  {
    for (Station station2 : Controller.getInstance().getFirstLineStations())
    {
      if (station1.getLocalizedName().equals(station2.getLocalizedName()))
      {
        return MetroLines.FIRST;
      }
    }
    for (Station station2 : Controller.getInstance().getSecondLineStations())
    {
      if (station1.getLocalizedName().equals(station2.getLocalizedName()))
      {
        return MetroLines.SECOND;
      }
    }
    for (Station station2 : Controller.getInstance().getThirdLineStations())
    {
      if (station1.getLocalizedName().equals(station2.getLocalizedName()))
      {
        return MetroLines.THIRD;
      }
    }
    return MetroLines.FIRST;
  }

  /**
   * Copies entries in the half-open range [start, end) into new Station objects with line, names,
   * coordinates, location and code; the returned stations are not the instances held by the line.
   */
  private List<Station> getStationsSublist(List<Station> lineStations, int start, int end)
  {
    List<Station> stations = new ArrayList<Station>();
    for (int i = start; i < end; i++)
    {
      Station station = new Station();
      station.setLine(lineStations.get(i).getLine().getValue());
      station.setLocalizedName(lineStations.get(i).getLocalizedName());
      station.setLatitude(lineStations.get(i).getLatitude());
      station.setLongitude(lineStations.get(i).getLongitude());
      station.setLocation(lineStations.get(i).getLocation());
      station.setName(lineStations.get(i).getName());
      station.setCode(lineStations.get(i).getCode());
      stations.add(station);
    }
    return stations;
  }

  private void setListViewAdapter(List<List<Station>> routes)
  {
	  return;
  }

  public Object[] calculateTicketPrice(Context c, Station from, Station to)
  {
    List<List<Station>> routes = calculateStations(c, from, to);
    if (routes != null)
    {
      if (routes.size() == 1)
      {
        return countSelectedStations((ArrayList<Station>) routes.get(0));
      }
      else if (routes.size() == 2)
      {
        if (routes.get(0).size() <= routes.get(1).size())
        {
          return countSelectedStations((ArrayList<Station>) routes.get(0));
        }
        else
        {
          return countSelectedStations((ArrayList<Station>) routes.get(1));
        }
      }
    }
    return null;
  }

  private Object[] countSelectedStations(ArrayList<Station> arrayList)
  {
    int count = 0;
    boolean hasThirdLine = false;
    for (Station station : arrayList)
    {
      if (station.getCode() == null)
        continue;

      if (station.getLine().getValue() == MetroLines.THIRD.getValue())
      {
        hasThirdLine = true;
      }
      count++;
    }
    return new Object[] { count, hasThirdLine };
  }

}
