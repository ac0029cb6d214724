package metro.amateurapps.com.cairometro.model;

/**
 * One home tile: its title string and its icon drawable.
 */
public class HomeItem {
    private final int title;
    private final int icon;

    public HomeItem(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
