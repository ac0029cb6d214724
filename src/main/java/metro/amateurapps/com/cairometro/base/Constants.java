/*
 * Shared constants: six direction codes, numbered 0 to 5, each pairing two of the numbers 1, 2 and
 * 3, and two string keys.
 */
package metro.amateurapps.com.cairometro.base;

public class Constants {
    public static final int FROM_1_TO_2 = 0;
    public static final int FROM_1_TO_3 = 1;
    public static final int FROM_2_TO_1 = 2;
    public static final int FROM_2_TO_3 = 3;
    public static final int FROM_3_TO_2 = 4;
    public static final int FROM_3_TO_1 = 5;
    public static String REQUEST_FROM_STATION = "REQUEST_FROM_STATION";
    public static String STARTED_FOR_RESULT = "STARTED_FOR_RESULT";
}
