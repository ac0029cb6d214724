/*
 * Starts the home screen under Robolectric with no language chosen in the test. It checks that the
 * home fragment is shown and that each of the ten tile views has a non-empty title in its inner
 * text_view. It also checks that the from–to tile shows its Arabic label, so Arabic is what this
 * start displays.
 */
package metro.amateurapps.com.cairometro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import metro.amateurapps.com.cairometro.home.ui.HomeActivity;
import metro.amateurapps.com.cairometro.home.ui.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeShowsTenTilesInArabicByDefault() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Runs the main-thread tasks queued during setup, such as the fragment transaction, so the
        // current fragment and its view exist before they are read.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentDisplayedFragment() instanceof HomeFragment);
        int[] tiles = {R.id.metro_lines_item, R.id.from_to_item, R.id.nearest_station_to_me_item, R.id.metro_map_item,
                R.id.ticket_price_item, R.id.nearest_station_to_google_place_item, R.id.about_app_button,
                R.id.change_language_button, R.id.support_us_item, R.id.subscription_item};
        android.view.View home = activity.getCurrentDisplayedFragment().getView();
        for (int tile : tiles) {
            TextView title = home.findViewById(tile).findViewById(R.id.text_view);
            assertTrue(title.getText().length() > 0);
        }
        TextView fromTo = home.findViewById(R.id.from_to_item).findViewById(R.id.text_view);
        assertEquals("من – إلى", fromTo.getText().toString());
    }
}
