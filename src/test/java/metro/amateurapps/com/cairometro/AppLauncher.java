package metro.amateurapps.com.cairometro;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import metro.amateurapps.com.cairometro.fromto.ui.FromToActivity;
import metro.amateurapps.com.cairometro.home.ui.HomeActivity;

/**
 * Starts the app under Robolectric as the launcher would (ApplicationClass, then HomeActivity),
 * prints the titles of the home tiles and saves the home screen as target/home.png. It then saves
 * the From–To screen with Ghamra and Giza chosen and the nearest station to a location by Sadat, in Arabic
 * and, after switching the language on the home screen, in English (target/from_to_ar.png,
 * target/nearest_station_ar.png and the _en ones). Run it with the README's start command; it is
 * not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        ShadowLooper.idleMainLooper();
        View home = activity.getCurrentDisplayedFragment().getView();
        int[] tiles = {R.id.metro_lines_item, R.id.from_to_item, R.id.nearest_station_to_me_item, R.id.metro_map_item,
                R.id.ticket_price_item, R.id.nearest_station_to_google_place_item, R.id.about_app_button,
                R.id.change_language_button, R.id.support_us_item, R.id.subscription_item};
        for (int tile : tiles) {
            System.out.println(((TextView) home.findViewById(tile).findViewById(R.id.text_view)).getText());
        }
        save(activity, "target/home.png");
        saveScreens("ar");

        home.findViewById(R.id.change_language_button).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        saveScreens("en");
    }

    private static void saveScreens(String language) throws Exception {
        FromToActivity fromTo = Robolectric.setupActivity(FromToActivity.class);
        ShadowLooper.idleMainLooper();
        Screens.pick(fromTo, R.id.from_station_text_view, "Ghamra", R.id.first_line_recycler_view);
        Screens.pick(fromTo, R.id.to_station_text_view, "Giza", R.id.second_and_third_line_recycler_view);
        save(fromTo, "target/from_to_" + language + ".png");

        Location bySadat = new Location(LocationManager.GPS_PROVIDER);
        bySadat.setLatitude(30.0450);
        bySadat.setLongitude(31.2357);
        save(Screens.homeAfterTapping(R.id.nearest_station_to_me_item, true, bySadat),
                "target/nearest_station_" + language + ".png");
    }

    private static void save(Activity activity, String file) throws Exception {
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
