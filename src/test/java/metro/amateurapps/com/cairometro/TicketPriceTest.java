/*
 * Checks the ticket price screen reached from its home tile. Stations are chosen in the chooser by
 * their English names, and the screen must show their Arabic names, the station count and the
 * price. Each test calls ticketPrice() first because it stores the activity that pick() uses.
 */
package metro.amateurapps.com.cairometro;

import static metro.amateurapps.com.cairometro.Screens.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import metro.amateurapps.com.cairometro.home.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class TicketPriceTest {

    /**
     * Set by ticketPrice() and read by pick(), so it is null until ticketPrice() has run.
     */
    private HomeActivity home;

    private View ticketPrice() {
        home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        home.getCurrentDisplayedFragment().getView().findViewById(R.id.ticket_price_item).performClick();
        idle();
        return home.getCurrentDisplayedFragment().getView();
    }

    private View pick(int side, String name, int column) {
        return Screens.pick(home, side, name, column);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void twoStationsOnOneLineGiveTheirCountAndPrice() {
        ticketPrice();
        pick(R.id.from_station_text_view, "Helwan University", R.id.first_line_recycler_view);
        View screen = pick(R.id.to_station_text_view, "Kozzika", R.id.first_line_recycler_view);
        // The chooser is searched in English, but the field shows the Arabic name.
        assertEquals("جامعة حلوان", text(screen, R.id.from_station_text_view));
        assertEquals("عدد المحطات: 6", text(screen, R.id.numberOfStationsView));
        assertEquals("سعر التذكرة: 5 جنيه", text(screen, R.id.ticket_price_text_view));
    }

    @Test
    public void stationsOnLinesOneAndThreeTakeTheShorterRoute() {
        ticketPrice();
        // Kozzika to Stadium: 22 stations through Al-Shohadaa, 20 through Sadat.
        pick(R.id.from_station_text_view, "Kozzika", R.id.first_line_recycler_view);
        View screen = pick(R.id.to_station_text_view, "Stadium", R.id.second_and_third_line_recycler_view);
        // The smaller count, 20, is the one shown, and it gives a higher price than the
        // six-station trip.
        assertEquals("عدد المحطات: 20", text(screen, R.id.numberOfStationsView));
        assertEquals("سعر التذكرة: 10 جنيه", text(screen, R.id.ticket_price_text_view));
    }

    @Test
    public void oneStationGivesNoPrice() {
        ticketPrice();
        // Only the destination is chosen. With the from side still empty, the price field stays
        // empty.
        View screen = pick(R.id.to_station_text_view, "Giza", R.id.second_and_third_line_recycler_view);
        assertEquals("", text(screen, R.id.from_station_text_view));
        assertEquals("الجيزة", text(screen, R.id.to_station_text_view));
        assertEquals("", text(screen, R.id.ticket_price_text_view));
    }
}
