/*
 * Robolectric tests of the From–To screen and the route and fare logic behind it. They cover
 * picking both stations through the chooser, routes within and across lines with their
 * interchanges, fare tiers, sharing, swapping and the favourite toggle, and opening the screen
 * from a two-segment link whose path holds the start and destination codes. Screen assertions
 * expect the Arabic texts, so the tests assume the app starts in Arabic.
 */
package metro.amateurapps.com.cairometro;

import static metro.amateurapps.com.cairometro.Screens.idle;
import static metro.amateurapps.com.cairometro.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import metro.amateurapps.com.cairometro.base.ApplicationClass;
import metro.amateurapps.com.cairometro.fromto.ui.FromToActivity;
import metro.amateurapps.com.cairometro.managers.Controller;
import metro.amateurapps.com.cairometro.managers.UIController;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.sharedpref.SharedPreferencesHelper;
import metro.amateurapps.com.cairometro.utils.FromToCalculationAlgorithm;

@RunWith(RobolectricTestRunner.class)
public class FromToTest {

    /**
     * Builds FromToActivity through its full setup lifecycle, optionally with the link as the
     * Intent data. It then idles so that posted work, such as fragment transactions, finishes
     * before any assertion.
     */
    private FromToActivity open(String link) {
        Intent intent = new Intent(ApplicationClass.getContext(), FromToActivity.class);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        FromToActivity activity = Robolectric.buildActivity(FromToActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<List<Station>> routes(String from, String to) {
        Controller controller = Controller.getInstance();
        // Both stations are looked up by code, so these checks bypass the screen and call the
        // route algorithm directly.
        return new FromToCalculationAlgorithm().calculateStations(controller.getStationByCode(from),
                controller.getStationByCode(to), true, ApplicationClass.getContext());
    }

    /**
     * Only rows with a code are counted, so caption and direction rows are left out, while an
     * interchange listed twice would count twice.
     */
    private static int count(List<Station> route) {
        int stations = 0;
        for (Station station : route) {
            if (station.getCode() != null) {
                stations++;
            }
        }
        return stations;
    }

    @Test
    public void pickingTwoStationsInTheChooserShowsTheRouteCountAndPrice() {
        FromToActivity activity = open(null);
        View screen = activity.getCurrentDisplayedFragment().getView();
        pick(activity, R.id.from_station_text_view, "Ghamra", R.id.first_line_recycler_view);
        // The view returned by pick is the one used for the assertions that follow.
        screen = pick(activity, R.id.to_station_text_view, "Giza", R.id.second_and_third_line_recycler_view);
        assertEquals("غمرة", text(screen, R.id.from_station_text_view));
        assertEquals("الجيزة", text(screen, R.id.to_station_text_view));
        ExpandableListView routes = screen.findViewById(R.id.chooser_expandable_list_view);
        assertEquals(View.VISIBLE, routes.getVisibility());
        // Two route groups, matching the two interchanges that
        // routesFollowTheLinesAndTheirInterchanges expects for this pair.
        assertEquals(2, routes.getExpandableListAdapter().getGroupCount());
        assertEquals("عدد المحطات: 11", text(screen, R.id.numberOfStationsView));
        // 11 stations fall in the same fare tier that ticketPriceFollowsTheStationTiers checks for
        // 10, hence 7.
        assertEquals("7 جنيه", text(screen, R.id.ticket_price_text_view));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.changeRouteViewButton).getVisibility());
    }

    @Test
    public void routesFollowTheLinesAndTheirInterchanges() {
        // Same line: one route with every station between both ends.
        List<List<Station>> sameLine = routes("new_el_marg", "helwan");
        assertEquals(1, sameLine.size());
        assertEquals(35, count(sameLine.get(0)));
        // The route opens with a direction row, which count leaves out of the 35.
        assertTrue(sameLine.get(0).get(0).isDirectionStation());

        // Line 1 to line 2: through Al-Shohadaa and through Sadat, each interchange listed once.
        List<List<Station>> oneToTwo = routes("ghamra", "giza");
        assertEquals(2, oneToTwo.size());
        assertEquals("al_shohadaa", oneToTwo.get(0).get(2).getCode());
        assertTrue(oneToTwo.get(0).get(3).isDirectionStation());
        assertEquals("attaba", oneToTwo.get(0).get(4).getCode());
        assertEquals(11, count(oneToTwo.get(0)));
        assertEquals(11, count(oneToTwo.get(1)));

        // Line 2 to line 3: one route through Attaba.
        List<List<Station>> twoToThree = routes("giza", "abbassia");
        assertEquals(1, twoToThree.size());
        assertEquals(9 + 4, count(twoToThree.get(0)));

        // Line 1 to line 3 and back: two routes, Attaba once in each.
        for (List<List<Station>> trip : List.of(routes("maadi", "stadium"), routes("stadium", "maadi"))) {
            assertEquals(2, trip.size());
            for (List<Station> route : trip) {
                int attaba = 0;
                for (Station station : route) {
                    if ("attaba".equals(station.getCode())) {
                        attaba++;
                    }
                }
                assertEquals(1, attaba);
            }
        }
        // Reversing the trip keeps the first route's station count.
        assertEquals(count(routes("maadi", "stadium").get(0)), count(routes("stadium", "maadi").get(0)));
    }

    @Test
    public void ticketPriceFollowsTheStationTiers() {
        UIController ui = UIController.getInstance();
        // Tier edges: 9 is the last count at 5, 10 the first at 7, 16 still 7 even with true, and
        // 17 the first at 10.
        assertEquals(5, ui.calculateTicketPrice(9, false));
        assertEquals(7, ui.calculateTicketPrice(10, false));
        assertEquals(7, ui.calculateTicketPrice(16, true));
        assertEquals(10, ui.calculateTicketPrice(17, false));
    }

    @Test
    public void sharingWithoutBothStationsShowsAToastAndWithBothSharesTheLink() {
        FromToActivity activity = open(null);
        View screen = activity.getCurrentDisplayedFragment().getView();
        // Without both stations, sharing only shows a toast and starts no activity.
        screen.findViewById(R.id.share_button).performClick();
        assertEquals("اختر محطة البداية والوصول قبل المشاركة", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());

        activity = open("http://www.cairometro.com/ghamra/giza");
        activity.getCurrentDisplayedFragment().getView().findViewById(R.id.share_button).performClick();
        // With both stations set from the link, sharing starts a chooser whose wrapped
        // EXTRA_INTENT carries the same link in its text.
        Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.cairometro.com/ghamra/giza"));
    }

    @Test
    public void swapAndFavouriteToggle() {
        FromToActivity activity = open("http://www.cairometro.com/ghamra/giza");
        View screen = activity.getCurrentDisplayedFragment().getView();
        // Swapping exchanges the two displayed names.
        screen.findViewById(R.id.change_stations_button).performClick();
        assertEquals("الجيزة", text(screen, R.id.from_station_text_view));
        assertEquals("غمرة", text(screen, R.id.to_station_text_view));

        View favourite = screen.findViewById(R.id.favorite_from_station_image_view);
        // One tap saves the current start code, which is giza after the swap. A second tap removes
        // it, leaving an empty list.
        favourite.performClick();
        assertEquals(List.of("giza"), SharedPreferencesHelper.getInstance().getAllFavoriteStations(activity));
        favourite.performClick();
        assertEquals(List.of(), SharedPreferencesHelper.getInstance().getAllFavoriteStations(activity));

        screen = open("http://www.cairometro.com/nowhere/giza").getCurrentDisplayedFragment().getView();
        // With an unknown start code, swapping moves the known destination to the start and leaves
        // the destination empty.
        screen.findViewById(R.id.change_stations_button).performClick();
        assertEquals("الجيزة", text(screen, R.id.from_station_text_view));
        assertEquals("", text(screen, R.id.to_station_text_view));
    }

    @Test
    public void linksFillBothSidesAndLeaveAnUnknownCodeEmpty() {
        View screen = open("http://www.cairometro.com/ghamra/giza").getCurrentDisplayedFragment().getView();
        assertEquals("غمرة", text(screen, R.id.from_station_text_view));
        assertEquals("الجيزة", text(screen, R.id.to_station_text_view));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chooser_expandable_list_view).getVisibility());

        screen = open("http://www.cairometro.com/nowhere/giza").getCurrentDisplayedFragment().getView();
        assertEquals("", text(screen, R.id.from_station_text_view));
        assertEquals("الجيزة", text(screen, R.id.to_station_text_view));
        // A missing side keeps the routes list hidden.
        assertFalse(screen.findViewById(R.id.chooser_expandable_list_view).getVisibility() == View.VISIBLE);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cairometro.com/ghamra/giza"));
        // recreate rebuilds the activity as a configuration change does. Exactly one fragment
        // afterwards, still showing the start station, means restoring does not stack a second
        // copy of the screen.
        FromToActivity turned = Robolectric.buildActivity(FromToActivity.class, link).setup().recreate().get();
        idle();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
        assertEquals("غمرة", text(turned.getCurrentDisplayedFragment().getView(), R.id.from_station_text_view));
    }
}
