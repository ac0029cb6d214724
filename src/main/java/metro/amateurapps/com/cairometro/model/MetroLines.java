package metro.amateurapps.com.cairometro.model;

/**
 * The three metro lines, numbered 1 to 3 by getValue.
 */
public enum MetroLines {
    FIRST(1), SECOND(2), THIRD(3);

    private final int value;

    MetroLines(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any number other than 2 or 3 gives FIRST, as Controller.getLine does.
     */
    public static MetroLines fromValue(int value) {
        switch (value) {
            case 2:
                return SECOND;
            case 3:
                return THIRD;
            default:
                return FIRST;
        }
    }
}
