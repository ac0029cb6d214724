/*
 * Drives the home tiles as a user would and checks the screen each one leads to: the line lists
 * and station details, the map image, the subscription fares, the about page with sharing and
 * contact, the language dialog and the download card. Each test starts a fresh HomeActivity
 * through home(), taps with tap() and reads the view of whichever fragment is then current. Both
 * helpers drain the main looper, so fragment transactions have committed before anything is read.
 * The chosen language is kept in a process-wide preference, so the @After hook writes Arabic back
 * after every test.
 */
package metro.amateurapps.com.cairometro;

import static metro.amateurapps.com.cairometro.Screens.idle;
import static metro.amateurapps.com.cairometro.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import metro.amateurapps.com.cairometro.about.AboutAppFragment;
import metro.amateurapps.com.cairometro.about.ContactInfoFragment;
import metro.amateurapps.com.cairometro.home.ui.HomeActivity;
import metro.amateurapps.com.cairometro.line_stations.ui.ui.StationDetailsFragment;
import metro.amateurapps.com.cairometro.managers.SharedPreferenceManager;
import metro.amateurapps.com.cairometro.stations_image.MetroImageMapFragment;
import metro.amateurapps.com.cairometro.subscriptions.HowToSubscribeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs after every test, pass or fail, so a language switch made in one test does not carry
     * into the next.
     */
    @After
    public void keepArabicDefault() {
        Screens.restoreArabic();
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        return home;
    }

    /**
     * Returns the view of the fragment that is current after the click: the new screen when the
     * tile replaces the fragment, the home view when it does not.
     */
    private static View tap(HomeActivity home, int tile) {
        home.getCurrentDisplayedFragment().getView().findViewById(tile).performClick();
        idle();
        return home.getCurrentDisplayedFragment().getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void linesListEveryStationAndATapOpensItsDetails() {
        HomeActivity home = home();
        View lines = tap(home, R.id.metro_lines_item);
        RecyclerView first = lines.findViewById(R.id.first_line_recycler_view);
        RecyclerView secondAndThird = lines.findViewById(R.id.second_and_third_line_recycler_view);
        // These are adapter rows, not a count of stations: the second column also holds caption
        // rows, as the comment below on row 22 shows.
        assertEquals(36, first.getAdapter().getItemCount());
        assertEquals(41, secondAndThird.getAdapter().getItemCount());

        // Row 22 of the second column is the first station of line 3, after line 2 and its caption.
        tapRow(secondAndThird, 22);
        assertTrue(home.getCurrentDisplayedFragment() instanceof StationDetailsFragment);
        View details = home.getCurrentDisplayedFragment().getView();
        assertEquals("عدلي منصور", text(details, R.id.station_name));
        assertEquals("الخط: الخط الثالث", text(details, R.id.station_line));
    }

    @Test
    public void metroMapImageOpens() {
        HomeActivity home = home();
        tap(home, R.id.metro_map_item);
        assertTrue(home.getCurrentDisplayedFragment() instanceof MetroImageMapFragment);
    }

    /**
     * Walks the view tree depth first and collects the second child's text from each two-child
     * LinearLayout whose second child is a TextView. Such a layout is treated as a label-value
     * pair and not searched further. Values come out in layout order, which the fixed indexes in
     * the test depend on.
     */
    private static void collectValues(View view, List<String> values) {
        if (view instanceof LinearLayout && ((LinearLayout) view).getChildCount() == 2
                && ((LinearLayout) view).getChildAt(1) instanceof TextView) {
            values.add(((TextView) ((LinearLayout) view).getChildAt(1)).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectValues(((ViewGroup) view).getChildAt(i), values);
            }
        }
    }

    @Test
    public void subscriptionsShowTheFaresAndOpenHowToSubscribe() {
        HomeActivity home = home();
        View subscriptions = tap(home, R.id.subscription_item);
        List<String> values = new ArrayList<>();
        collectValues(subscriptions, values);
        // 55 values across all the fare tables. The indexes pick single cells; for example, index
        // 12 is the first quarterly value, so all monthly values come before it.
        assertEquals(55, values.size());
        assertEquals("310", values.get(0));   // monthly, one region
        assertEquals("835", values.get(12));  // quarterly, one region
        assertEquals("8", values.get(24));    // public ticket, one region
        assertEquals("4235", values.get(40)); // yearly, two lines
        assertEquals("4", values.get(46));    // over 60, one region

        subscriptions.findViewById(R.id.how_to_subscribe_button).performClick();
        idle();
        assertTrue(home.getCurrentDisplayedFragment() instanceof HowToSubscribeFragment);
        // The activity-level nativeTemplateView must be GONE while the how-to page is shown.
        assertEquals(View.GONE, home.findViewById(R.id.nativeTemplateView).getVisibility());
    }

    @Test
    public void aboutShowsTheVersionSharesAndOpensContact() {
        HomeActivity home = home();
        View about = tap(home, R.id.about_app_button);
        assertTrue(home.getCurrentDisplayedFragment() instanceof AboutAppFragment);
        assertEquals("الإصدار: 1.0.52\nرقم الإصدار: 52", text(about, R.id.about_app_info));

        about.findViewById(R.id.share_button).performClick();
        // The share button starts a chooser, so the actual share intent is the chooser's
        // EXTRA_INTENT, and its text must contain the package name.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("metro.amateurapps.com.cairometro"));

        about.findViewById(R.id.contact_us_button).performClick();
        idle();
        assertTrue(home.getCurrentDisplayedFragment() instanceof ContactInfoFragment);
    }

    /**
     * Opens the language dialog from its tile and presses one of its buttons. The latest dialog is
     * the one that tap just showed, and the final idle lets any restart it triggers run.
     */
    private static void answerLanguageDialog(HomeActivity home, int button) {
        tap(home, R.id.change_language_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void yesOnTheLanguageDialogRestartsInTheOtherLanguage() {
        HomeActivity home = home();
        answerLanguageDialog(home, Dialog.BUTTON_POSITIVE);
        assertEquals("en", SharedPreferenceManager.getInstance().getAppLanguage());
        // Confirming finishes the current activity and starts a new HomeActivity, rather than
        // updating the views in place.
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A fresh HomeActivity picks up the saved English setting. Switching again saves Arabic,
        // which a third fresh instance then shows.
        HomeActivity english = home();
        assertEquals("From – To", text(english.findViewById(R.id.from_to_item), R.id.text_view));
        answerLanguageDialog(english, Dialog.BUTTON_POSITIVE);
        assertEquals("ar", SharedPreferenceManager.getInstance().getAppLanguage());
        assertEquals("من – إلى", text(home().findViewById(R.id.from_to_item), R.id.text_view));
    }

    @Test
    public void cancelOnTheLanguageDialogKeepsTheLanguage() {
        HomeActivity home = home();
        answerLanguageDialog(home, Dialog.BUTTON_NEGATIVE);
        assertEquals("ar", SharedPreferenceManager.getInstance().getAppLanguage());
        assertFalse(home.isFinishing());
        // Cancel starts no activity, so none is recorded as started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void downloadCardOpensTheStore() {
        HomeActivity home = home();
        // The update check ran on start: the store had no update, so no update flow started.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The card is tapped through tap(), so it must sit inside the home fragment's view. It
        // opens the store with a plain ACTION_VIEW intent carrying a market-scheme URI for the app
        // id.
        tap(home, R.id.download_full_version_card_view);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cairometro", store.getDataString());
    }
}
