package metro.amateurapps.com.cairometro.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.Constants;
import metro.amateurapps.com.cairometro.managers.Controller;
import metro.amateurapps.com.cairometro.model.MetroLine;
import metro.amateurapps.com.cairometro.model.MetroLines;
import metro.amateurapps.com.cairometro.model.Station;

public class FromToCalculationAlgorithm {
    /**
     * Transfer key for the last line pair handled; calculateStations writes it before delegating
     * or comparing transfer routes.
     */
    int fromTo = -1;
    /**
     * Language flag that handleTheSameMetroLine reads when naming direction markers, so it has to
     * be set by calculateStations before any leg is built.
     */
    boolean isAppOperatesInEnglish = true;

    /**
     * Returns one list per candidate route, or an empty list when either station is null; each
     * route is a concatenation of legs, and each leg begins with a direction marker.
     */
    public List<List<Station>> calculateStations(Station from, Station to, boolean isAppOperatesInEnglish, Context context) {
        this.isAppOperatesInEnglish = isAppOperatesInEnglish;
        if (from == null || to == null) {
            return new ArrayList<>();
        }
        // getStationLineNumber finds the line by name search, so these log lines can differ from
        // getLine() if the names do not match.
        Log.i(getStationLineNumber(from) + " " + from.getDisplayName(isAppOperatesInEnglish));
        Log.i(getStationLineNumber(to) + " " + to.getDisplayName(isAppOperatesInEnglish));

        // Both stations share a line, so a single leg with no transfer is the only route.
        if (from.getLine() == to.getLine()) {
            List<List<Station>> routes = new ArrayList<>();
            routes.add(handleTheSameMetroLine(from, to, false, context));
            return routes;
        } else if (from.getLine() == MetroLines.FIRST && to.getLine() == MetroLines.SECOND) {
            fromTo = Constants.FROM_1_TO_2;
            return handleTwoSuccessiveLines(Constants.FROM_1_TO_2, from, to, context);
        } else if (from.getLine() == MetroLines.SECOND && to.getLine() == MetroLines.FIRST) {
            fromTo = Constants.FROM_2_TO_1;
            return handleTwoSuccessiveLines(Constants.FROM_2_TO_1, from, to, context);
        } else if (from.getLine() == MetroLines.SECOND && to.getLine() == MetroLines.THIRD) {
            fromTo = Constants.FROM_2_TO_3;
            return handleTwoSuccessiveLines(Constants.FROM_2_TO_3, from, to, context);
        } else if (from.getLine() == MetroLines.THIRD && to.getLine() == MetroLines.SECOND) {
            fromTo = Constants.FROM_3_TO_2;
            return handleTwoSuccessiveLines(Constants.FROM_3_TO_2, from, to, context);
        } else if (from.getLine() == MetroLines.FIRST && to.getLine() == MetroLines.THIRD) {
            List<List<Station>> routes = new ArrayList<>();
            // first route
            List<Station> list = new ArrayList<>();
            List<Station> firstLineItems = handleTheSameMetroLine(from, Controller.getInstance().getFirstLineStations().get(MetroLine.FIRST_TRANSITION_LINE1_2), true, context);
            list.addAll(firstLineItems);
            List<Station> items = handleTheSameMetroLine(Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_1), Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_3), false, context);
            for (int i = 0; i < items.size(); i++) {
                // A station is appended only if List.contains (Station.equals) finds no match
                // already in the route.
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            items = handleTheSameMetroLine(Controller.getInstance().getThirdLineStations().get(MetroLine.FIRST_TRANSITION_LINE3_2), to, false, context);
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            routes.add(list);
            // second route
            list = new ArrayList<>();
            firstLineItems = handleTheSameMetroLine(from, Controller.getInstance().getFirstLineStations().get(MetroLine.SECOND_TRANSITION_LINE1_2), true, context);
            list.addAll(firstLineItems);
            items = handleTheSameMetroLine(Controller.getInstance().getSecondLineStations().get(MetroLine.SECOND_TRANSITION_LINE2_1), Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_3), false, context);
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            items = handleTheSameMetroLine(Controller.getInstance().getThirdLineStations().get(MetroLine.FIRST_TRANSITION_LINE3_2), to, false, context);
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            routes.add(list);
            return routes;
        } else if (from.getLine() == MetroLines.THIRD && to.getLine() == MetroLines.FIRST) {
            List<List<Station>> routes = new ArrayList<>();
            // first route
            List<Station> list = new ArrayList<>();
            List<Station> items = handleTheSameMetroLine(from, Controller.getInstance().getThirdLineStations().get(MetroLine.FIRST_TRANSITION_LINE3_2), true, context);
            list.addAll(items);
            items = handleTheSameMetroLine(Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_3), Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_1), false, context);
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            items = handleTheSameMetroLine(Controller.getInstance().getFirstLineStations().get(MetroLine.FIRST_TRANSITION_LINE1_2), to, false, context);
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            routes.add(list);
            // second route
            list = new ArrayList<>();
            items = handleTheSameMetroLine(from, Controller.getInstance().getThirdLineStations().get(MetroLine.FIRST_TRANSITION_LINE3_2), true, context);
            list.addAll(items);
            items = handleTheSameMetroLine(Controller.getInstance().getSecondLineStations().get(MetroLine.FIRST_TRANSITION_LINE2_3), Controller.getInstance().getSecondLineStations().get(MetroLine.SECOND_TRANSITION_LINE2_1), false, context);
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            items = handleTheSameMetroLine(Controller.getInstance().getFirstLineStations().get(MetroLine.SECOND_TRANSITION_LINE1_2), to, false, context);
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            routes.add(list);
            return routes;
        }

        // check which way is easier for first line and third line
        if (from.getLine().getValue() == 1 && to.getLine().getValue() == 3) {
            fromTo = Constants.FROM_1_TO_3;
        } else if (from.getLine().getValue() == 3 && to.getLine().getValue() == 1) {
            fromTo = Constants.FROM_3_TO_1;
        }
        fromTo = 0;

        // Chooses between two fixed transfer layouts by index, then appends the legs as one flat
        // list in order.
        List result = new ArrayList<>();
        MetroLine metroLine1 = Controller.getInstance().getMetroLine(from.getLine());
        MetroLine metroLine3 = Controller.getInstance().getMetroLine(to.getLine());
        // True means the first candidate transfer gives the smaller summed index distance; see
        // checkWhichRouteToTake.
        if (checkWhichRouteToTake(fromTo, from, to)) {
            result.addAll(handleTheSameMetroLine(from, metroLine1.getStations().get(13), true, context));
            result.addAll(handleTheSameMetroLine(Controller.getInstance().getLine2().getStations().get(8), Controller.getInstance().getLine2().getStations().get(8), true, context));
            result.addAll(handleTheSameMetroLine(metroLine3.getStations().get(8), to, false, context));
            return result;
        }
        // Otherwise the route uses the second candidate layout, built from different fixed indices
        // on the origin and destination lines.
        result.addAll(handleTheSameMetroLine(from, metroLine1.getStations().get(16), true, context));
        result.addAll(handleTheSameMetroLine(metroLine1.getStations().get(8), Controller.getInstance().getLine2().getStations().get(8), true, context));
        result.addAll(handleTheSameMetroLine(metroLine3.getStations().get(10), to, false, context));
        return result;
    }

    /**
     * taking cases 0 2 3 4 in consideration
     *
     * @param typeOfTwoSuccessiveLines type of lines
     * @param from                     from
     * @param to                       to
     * @return all stations of route
     */
    private List<List<Station>> handleTwoSuccessiveLines(int typeOfTwoSuccessiveLines, Station from, Station
            to, Context context) {
        List<List<Station>> routes = new ArrayList<>();

        // The first switch maps the key to the origin and destination lines; an unknown key
        // returns null instead of a list.
        MetroLines fromLineID;
        MetroLines toLineID;
        switch (typeOfTwoSuccessiveLines) {
            case Constants.FROM_1_TO_2:
                fromLineID = MetroLines.FIRST;
                toLineID = MetroLines.SECOND;
                break;
            case Constants.FROM_2_TO_1:
                fromLineID = MetroLines.SECOND;
                toLineID = MetroLines.FIRST;
                break;
            case Constants.FROM_2_TO_3:
                fromLineID = MetroLines.SECOND;
                toLineID = MetroLines.THIRD;
                break;
            case Constants.FROM_3_TO_2:
                fromLineID = MetroLines.THIRD;
                toLineID = MetroLines.SECOND;
                break;
            default:
                return null;
        }

        MetroLine metroLineFrom = Controller.getInstance().getMetroLine(fromLineID);
        MetroLine metroLineTo = Controller.getInstance().getMetroLine(toLineID);

        List<Station> list = new ArrayList<>();
        // Slot 0 holds the first transfer index and slot 1 the second; -1 in slot 1 means the pair
        // has only one transfer.
        int[] fromIndex = new int[]{-1, -1};
        int[] toIndex = new int[]{-1, -1};
        switch (typeOfTwoSuccessiveLines) {
            case Constants.FROM_1_TO_2:
                fromIndex = new int[]{MetroLine.FIRST_TRANSITION_LINE1_2, MetroLine.SECOND_TRANSITION_LINE1_2};
                toIndex = new int[]{MetroLine.FIRST_TRANSITION_LINE2_1, MetroLine.SECOND_TRANSITION_LINE2_1};
                // Substitutes a fixed station when an argument is null, so the legs below always
                // have endpoints.
                if (to == null) {
                    to = Controller.getInstance().getLine2().getStations().get(MetroLine.FIRST_TRANSITION_LINE2_1);
                }
                if (from == null) {
                    from = Controller.getInstance().getLine1().getStations().get(MetroLine.FIRST_TRANSITION_LINE1_2);
                }
                break;
            case Constants.FROM_2_TO_1:
                fromIndex = new int[]{MetroLine.FIRST_TRANSITION_LINE2_1, MetroLine.SECOND_TRANSITION_LINE2_1};
                toIndex = new int[]{MetroLine.FIRST_TRANSITION_LINE1_2, MetroLine.SECOND_TRANSITION_LINE1_2};
                if (to == null) {
                    to = Controller.getInstance().getLine2().getStations().get(13);
                }
                if (from == null) {
                    from = Controller.getInstance().getLine1().getStations().get(7);
                }
                break;
            case Constants.FROM_2_TO_3:
                fromIndex = new int[]{MetroLine.FIRST_TRANSITION_LINE2_3, -1};
                toIndex = new int[]{MetroLine.FIRST_TRANSITION_LINE3_2, -1};
                if (to == null) {
                    to = Controller.getInstance().getLine2().getStations().get(18);
                }
                if (from == null) {
                    from = Controller.getInstance().getLine1().getStations().get(8);
                }
                break;
            case Constants.FROM_3_TO_2:
                fromIndex = new int[]{MetroLine.FIRST_TRANSITION_LINE3_2, -1};
                toIndex = new int[]{MetroLine.FIRST_TRANSITION_LINE2_3, -1};
                if (to == null) {
                    to = Controller.getInstance().getLine2().getStations().get(MetroLine.FIRST_TRANSITION_LINE2_3);
                }
                if (from == null) {
                    from = Controller.getInstance().getLine1().getStations().get(8);
                }
                break;
            default:
                break;
        }
        // First route: origin to the first transfer on the origin line, then from the matching
        // transfer on the destination line to the destination.
        List<Station> items = handleTheSameMetroLine(from, metroLineFrom.getStations().get(fromIndex[0]), true, context);
        list.addAll(items);
        items = handleTheSameMetroLine(metroLineTo.getStations().get(toIndex[0]), to, false, context);
        for (int i = 0; i < items.size(); i++) {
            if (!list.contains(items.get(i))) {
                list.add(items.get(i));
            }
        }
        routes.add(list);

        // second route
        if (fromIndex[1] != -1) {
            list = new ArrayList<>();
            items = handleTheSameMetroLine(from, metroLineFrom.getStations().get(fromIndex[1]), true, context);
            list.addAll(items);
            items = handleTheSameMetroLine(metroLineTo.getStations().get(toIndex[1]), to, false, context);
            for (int i = 0; i < items.size(); i++) {
                if (!list.contains(items.get(i))) {
                    list.add(items.get(i));
                }
            }
            routes.add(list);
        }
        return routes;
    }

    /**
     * check which way is easier for first line and third line
     *
     * @param fromTo key of the transition stations to compare
     * @param from  from station
     * @param to    to station
     * @return true if the first transition station gives the shorter way
     */
    private boolean checkWhichRouteToTake(int fromTo, Station from, Station to) {
        // Distances are index differences within each line's station list; from and to must be on
        // lines that have suitable transfer entries for fromTo.
        MetroLine metroLine1 = Controller.getInstance().getMetroLine(from.getLine());
        // Example: origin at index 10 with candidates 13 and 16 gives 3 and 6; destination at 5
        // with candidates 8 and 10 gives 3 and 5; so part1 = 6, part2 = 11, and the result is
        // true.
        int difFrom1 = getIndexOf(metroLine1.getStations(), from) - metroLine1.getSuitableTransitionStations(fromTo).get(0);
        int difFrom2 = getIndexOf(metroLine1.getStations(), from) - metroLine1.getSuitableTransitionStations(fromTo).get(1);

        MetroLine metroLine3 = Controller.getInstance().getMetroLine(to.getLine());
        int difTo1 = getIndexOf(metroLine3.getStations(), to) - metroLine3.getSuitableTransitionStations(fromTo).get(0);
        int difTo2 = getIndexOf(metroLine3.getStations(), to) - metroLine3.getSuitableTransitionStations(fromTo).get(1);
        // Absolute values, so travelling in either direction counts the same.
        difFrom1 = difFrom1 < 0 ? difFrom1 * -1 : difFrom1;
        difTo1 = difTo1 < 0 ? difTo1 * -1 : difTo1;
        int part1 = difFrom1 + difTo1;
        difFrom2 = difFrom2 < 0 ? difFrom2 * -1 : difFrom2;
        difTo2 = difTo2 < 0 ? difTo2 * -1 : difTo2;
        int part2 = difFrom2 + difTo2;
        // Strictly less, so a tie favours the second candidate.
        return part1 < part2;
    }

    /**
     * Finds a station by localized name and returns -1 when it is absent.
     */
    private int getIndexOf(ArrayList<Station> list, Station station) {
        // Matches on localized name, not object identity, so a copied Station still resolves to
        // its index; the first match wins.
        for (int i = 0; i < list.size(); i++) {
            if (station.getLocalizedName().equals(list.get(i).getLocalizedName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * add station(s) between from and to when both of them are in the same metro line
     * <p>
     * the resultant list contains and starts with direction/line metadata station
     * at the position [0]
     *
     * @param from from station
     * @param to   to station
     * @return all stations
     */
    private List<Station> handleTheSameMetroLine(Station from, Station to, boolean isFirstAppearance, Context context) {
        // Both indices are looked up in the origin's line, so a destination on another line gives
        // -1.
        MetroLine metroLine = Controller.getInstance().getMetroLine(from.getLine());
        int indexFrom = getIndexOf(metroLine.getStations(), from);
        int indexTo = getIndexOf(metroLine.getStations(), to);

        ArrayList<Station> listOfStations = metroLine.getStations();
        List<Station> resultedList;
        // Reverse travel: indices indexTo through indexFrom inclusive are copied, pushed onto a
        // stack and popped, so for from = 5 and to = 2 the result is 5, 4, 3, 2.
        if (indexFrom > indexTo) {
            // from > to
            Stack<Station> stack = new Stack<>();
            // getIndexOf returns at most size - 1, so this check picks the inclusive range here.
            if (indexTo != listOfStations.size()) {
                stack.addAll(getStationsSublist(listOfStations, indexTo, indexFrom + 1));
            } else {
                stack.addAll(getStationsSublist(listOfStations, indexTo, indexFrom));
            }

            resultedList = new ArrayList<>();
            // pop each one
            while (stack.size() > 0) {
                resultedList.add(stack.pop());
            }

        } else if (indexFrom == indexTo) {
            // Same index: the leg holds just that station, taken straight from the line's list
            // rather than copied.
            resultedList = new ArrayList<>();
            resultedList.add(listOfStations.get(indexFrom));

        } else {
            // from < to
            if (indexFrom != 0) {
                if (indexTo != listOfStations.size()) {
                    resultedList = getStationsSublist(listOfStations, indexFrom, indexTo + 1);
                } else {
                    resultedList = getStationsSublist(listOfStations, indexFrom - 1, indexTo);
                }
            } else {
                if (indexTo != listOfStations.size()) {
                    resultedList = getStationsSublist(listOfStations, indexFrom, indexTo + 1);
                } else {
                    resultedList = getStationsSublist(listOfStations, indexFrom, indexTo);
                }
            }
        }

        // create metadata station for direction
        // it will only have display name
        Station directionStation = new Station();
        directionStation.setDirectionStation(true);
        // Rising index means up the list; every other case, including a one-station leg, counts as
        // down.
        if (indexFrom < indexTo) {
            // to the up direction
            // Up direction is named after the last station of the line.
            directionStation.setDisplayName(context.getString(R.string.direction, metroLine.getStations().get(metroLine.getStations().size() - 1).getDisplayName(isAppOperatesInEnglish)));

        } else {
            // to the down direction
            switch (metroLine.getLineNumber().getValue()) {
                case 2:
                    directionStation.setDisplayName(context.getString(R.string.direction, metroLine.getStations().get(0).getDisplayName(isAppOperatesInEnglish)));
                    break;
                case 3:
                    directionStation.setDisplayName(context.getString(R.string.direction, metroLine.getStations().get(0).getDisplayName(isAppOperatesInEnglish)));
                    break;
                case 1:
                    directionStation.setDisplayName(context.getString(R.string.direction, metroLine.getStations().get(1).getDisplayName(isAppOperatesInEnglish)));
                    break;
            }
        }
        // Line number stored on the marker; per the existing note it is used in RouteListAdapter.
        directionStation.setLine(metroLine.getLineNumber().getValue()); // will used in RouteListAdapter
        // Inserted at position 0, so each leg starts with its marker and merged routes carry one
        // marker per leg.
        resultedList.add(0, directionStation);
        return resultedList;
    }


    private MetroLines getStationLineNumber(Station station) {
        for (Station s : Controller.getInstance().getFirstLineStations()) {
            if (station.getLocalizedName().equals(s.getLocalizedName())) {
                return MetroLines.FIRST;
            }
        }
        for (Station s : Controller.getInstance().getSecondLineStations()) {
            if (station.getLocalizedName().equals(s.getLocalizedName())) {
                return MetroLines.SECOND;
            }
        }
        for (Station s : Controller.getInstance().getThirdLineStations()) {
            if (station.getLocalizedName().equals(s.getLocalizedName())) {
                return MetroLines.THIRD;
            }
        }
        return MetroLines.FIRST;
    }

    /// copy objects

    private List<Station> getStationsSublist(List<Station> list, int start, int end) {
        // Copies indices start (inclusive) to end (exclusive) into new Station objects, so later
        // changes to the result, such as the marker insert, leave the line's own list untouched.
        List<Station> stations = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Station station = new Station();
            station.setLine(list.get(i).getLine().getValue());
            station.setLocalizedName(list.get(i).getLocalizedName());
            station.setLatitude(list.get(i).getLatitude());
            station.setLongitude(list.get(i).getLongitude());
            station.setLocation(list.get(i).getLocation());
            station.setName(list.get(i).getName());
            station.setCode(list.get(i).getCode());
            stations.add(station);
        }
        return stations;
    }

    /**
     * to calculate the number of selected stations in order to
     * get the ticket price
     *
     * @param from from station
     * @param to   to station
     * @return {number of selected stations, line 3 appearance}
     */
    public Object[] calculateTicketPrice(Station from, Station to, boolean isAppOperatesInEnglish, Context
            context) {
        // Returns {count, hasLine3}, or null when there are no routes, including the empty list
        // given for a null station.
        List<List<Station>> list = calculateStations(from, to, isAppOperatesInEnglish, context);
        if (list == null) {
            return null;
        } else if (list.size() == 1) {
            return countSelectedStations((ArrayList<Station>) list.get(0));
        } else if (list.size() == 2) {
            // The shorter route is judged by list size, which includes direction markers; a tie
            // keeps the first route.
            if (list.get(0).size() <= list.get(1).size()) {
                return countSelectedStations((ArrayList<Station>) list.get(0));
            } else {
                return countSelectedStations((ArrayList<Station>) list.get(1));
            }
        }
        return null;
    }

    /**
     * count each station that has code (not a metadata station)
     *
     * @param list selected stations
     * @return {number of selected stations, line 3 appearance}
     */
    private Object[] countSelectedStations(ArrayList<Station> list) {
        int counter = 0;
        boolean hasLine3 = false;
        for (Station station : list) {
            if (station.getCode() != null) {
                if (station.getLine().getValue() == MetroLines.THIRD.getValue()) {
                    hasLine3 = true;
                }
                counter++;
            }
        }
        return new Object[]{counter, hasLine3};
    }
}
