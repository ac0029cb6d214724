package metro.amateurapps.com.cairometro.home;

/**
 * Empty class with no fields, methods or constructors of its own.
 */
public class PlaceHolder {}
