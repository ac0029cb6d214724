/*
 * Models one metro line as its MetroLines value, its station list and a string resource id for its
 * name. It maps the line to two terminal direction codes and to the station indexes where a rider
 * changes lines. The two-argument constructor derives the name from the line value. The
 * no-argument constructor leaves the line and stations null, so setLineNumber must be called
 * before any method that switches on the line, or that switch throws NullPointerException.
 * Direction codes from getFirstDirection and getSecondDirection are the input that
 * getSuitableTransitionStations expects.
 */
package metro.amateurapps.com.cairometro.model;

import java.util.ArrayList;

import metro.amateurapps.com.cairometro.R;

public class MetroLine {

    /**
     * Direction codes, two per line as the direction getters map them: FIRST uses ELMARG and
     * HELWAN, SECOND uses SHOBRA_ELKHEMA and ELMOUNIB, and THIRD uses ELMATAR and EMBABA.
     */
    public static final int ELMARG = 0;
    public static final int HELWAN = 1;
    public static final int SHOBRA_ELKHEMA = 2;
    public static final int ELMOUNIB = 3;
    public static final int ELMATAR = 4;
    public static final int EMBABA = 5;

    // Indexes of the stations where a passenger can change between lines
    public static final int FIRST_TRANSITION_LINE1_2 = 13;
    public static final int SECOND_TRANSITION_LINE1_2 = 16;
    public static final int FIRST_TRANSITION_LINE2_1 = 7;
    public static final int SECOND_TRANSITION_LINE2_1 = 10;
    /**
     * Both constants are 8, and both LINE3_2 constants are 18, so for these pairs the returned
     * list holds one index twice.
     */
    public static final int FIRST_TRANSITION_LINE2_3 = 8;
    public static final int SECOND_TRANSITION_LINE2_3 = 8;
    public static final int FIRST_TRANSITION_LINE3_2 = 18;
    public static final int SECOND_TRANSITION_LINE3_2 = 18;

    private MetroLines lineNumber;
    private ArrayList<Station> stations;
    /**
     * A string resource id, not display text; resolve it through a Context.
     */
    private int name;
    private Station firstTransitStation;
    private Station secondTransitStation;
    private Station thirdTransitStation;
    public MetroLine(MetroLines lineNumber, ArrayList stations) {
        this.lineNumber = lineNumber;
        this.stations = stations;
        setName(lineNumber);
    }

    public MetroLine() {

    }


    /**
     * Returns -1 for any line value other than FIRST, SECOND or THIRD; getSecondDirection does the
     * same.
     */
    public int getFirstDirection() {
        int direction = -1;
        switch (lineNumber) {
            case FIRST:
                direction = ELMARG;
                break;
            case SECOND:
                direction = SHOBRA_ELKHEMA;
                break;
            case THIRD:
                direction = ELMATAR;
                break;
        }
        return direction;
    }

    public int getSecondDirection() {
        int direction = -1;
        switch (lineNumber) {
            case FIRST:
                direction = HELWAN;
                break;
            case SECOND:
                direction = ELMOUNIB;
                break;
            case THIRD:
                direction = EMBABA;
                break;
        }
        return direction;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    /**
     * Leaves name unchanged for any other line value.
     */
    public void setName(MetroLines lineNumber) {
        switch (lineNumber) {
            case FIRST:
                this.name = R.string.first_line;
                break;
            case SECOND:
                this.name = R.string.second_line;
                break;
            case THIRD:
                this.name = R.string.third_line;
                break;
        }
    }

    /**
     * Picks the interchange indexes for travel toward a direction. For example, the FIRST line
     * with SHOBRA_ELKHEMA (2) takes the first case and returns [13, 16], while any other line with
     * ELMARG returns [7, 10]. HELWAN, EMBABA and unknown codes return an empty list.
     */
    public ArrayList<Integer> getSuitableTransitionStations(int direction) {
        ArrayList<Integer> transitionStations = new ArrayList<>();
        switch (direction) {
            case ELMARG:
            case SHOBRA_ELKHEMA:
                if (lineNumber == MetroLines.FIRST){
                    transitionStations.add(FIRST_TRANSITION_LINE1_2);
                    transitionStations.add(SECOND_TRANSITION_LINE1_2);
                }
                else{
                    transitionStations.add(FIRST_TRANSITION_LINE2_1);
                    transitionStations.add(SECOND_TRANSITION_LINE2_1);
                }
                break;

            case ELMOUNIB:
            case ELMATAR:
                if (lineNumber == MetroLines.SECOND){
                    transitionStations.add(FIRST_TRANSITION_LINE2_3);
                    transitionStations.add(SECOND_TRANSITION_LINE2_3);
                }else{
                    transitionStations.add(FIRST_TRANSITION_LINE3_2);
                    transitionStations.add(SECOND_TRANSITION_LINE3_2);
                }
                break;
            default:
                break;
        }

        return transitionStations;
    }

    public ArrayList<Station> getStations() {
        return stations;
    }

    public void setStations(ArrayList stations) {
        this.stations = stations;
    }

    public MetroLines getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(MetroLines lineNumber) {
        this.lineNumber = lineNumber;
    }

    /**
     * Returns 0 instead of throwing when no station list has been set, as after the no-argument
     * constructor.
     */
    public int getNumberOfStations() {
        if (stations != null) {
            return stations.size();
        } else {
            return 0;
        }
    }



    public Station getFirstTransitStation() {
        return firstTransitStation;
    }

    public void setFirstTransitStation(Station firstTransitStation) {
        this.firstTransitStation = firstTransitStation;
    }

    public Station getSecondTransitStation() {
        return secondTransitStation;
    }

    public void setSecondTransitStation(Station secondTransitStation) {
        this.secondTransitStation = secondTransitStation;
    }

    private void prepareTransitStation(){

    }
}
