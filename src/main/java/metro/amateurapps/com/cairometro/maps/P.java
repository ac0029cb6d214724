/*
 * Declares an empty public class with no fields or methods.
 */
package metro.amateurapps.com.cairometro.maps;

public class P {
}
