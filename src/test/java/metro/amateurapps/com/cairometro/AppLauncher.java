package metro.amateurapps.com.cairometro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import metro.amateurapps.com.cairometro.home.ui.HomeActivity;

/**
 * Starts the app under Robolectric as the launcher would (ApplicationClass, then HomeActivity),
 * prints the titles of the home tiles and saves the home screen as target/home.png. Run it with
 * the README's start command; it is not part of the test run.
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
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to target/home.png");
    }
}
