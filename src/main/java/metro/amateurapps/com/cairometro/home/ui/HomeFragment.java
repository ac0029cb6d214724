/*
 * Builds the home dashboard shown by HomeActivity. onCreateView inflates the layout, then sets up
 * the download card, the ten dashboard tiles and a banner ad. Each tile uses this fragment as its
 * click listener, and onClick maps the tile's view ID to a HomeActivity navigation method.
 * goToPlayStore opens a store listing, trying the Play Store app first and then a web URL.
 */
package metro.amateurapps.com.cairometro.home.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;
import metro.amateurapps.com.cairometro.model.HomeItem;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set first in onCreateView; initAds, initHomeItem and setupHomeItems look views up through
     * it, so they must run after inflation.
     */
    private View fragmentView;
    private GridView gridView;
    private ArrayList<HomeItem> items;

    public HomeFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        fragmentView = inflater.inflate(R.layout.fragment_startup, container, false);

        CardView buttonView = fragmentView.findViewById(R.id.download_full_version_card_view);

        buttonView.setOnClickListener(view -> {
           goToPlayStore();
        });

        //Init data
        initItemsData();
        setupHomeItems();

        initAds();
        return fragmentView;
    }

    private void initAds() {
        // The builder marks one device ID as a test device before the banner request is loaded.
        AdView mAdView = fragmentView.findViewById(R.id.home_adview);
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(request);
    }

    /**
     * Takes up to three routes: the Play Store's URL handler activity, a generic market intent
     * when the store app is missing, and an https store page when no activity handles the market
     * link.
     */
    public void goToPlayStore() {
        try {

            // getLaunchIntentForPackage returns null when the store package is not installed,
            // which picks the generic branch.
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.android.vending");
            if (intent != null) {
                // A Google Play Store app is present on the device.
                intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                intent.setData(Uri.parse("market://details?id=" + "com.cairometro"));
            } else {
                // No Google Play Store app is available.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.cairometro"));

            }

            // Throws ActivityNotFoundException when nothing can handle the intent, which sends
            // control to the web fallback below.
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.cairometro"));
            startActivity(goToMarket);

        }
    }

    private void setupHomeItems() {
        // Each ID passed here has a click listener set, and onClick has a case for each ID.
        initHomeItem(R.id.metro_lines_item, ContextCompat.getDrawable(getActivity(), R.drawable.lines_icon), getString(R.string.metro_lines_dashboard));
        initHomeItem(R.id.from_to_item, ContextCompat.getDrawable(getActivity(), R.drawable.from_to_icon), getString(R.string.from_to_dashboard));
        initHomeItem(R.id.nearest_station_to_me_item, ContextCompat.getDrawable(getActivity(), R.drawable.nearest_station_icon), getString(R.string.nearest_station_dashboard));
        initHomeItem(R.id.metro_map_item, ContextCompat.getDrawable(getActivity(), R.drawable.metro_map), getString(R.string.metro_map_dashboard));
        initHomeItem(R.id.ticket_price_item, ContextCompat.getDrawable(getActivity(), R.drawable.ticket_icon), getString(R.string.ticket_price_home_item));
        initHomeItem(R.id.nearest_station_to_google_place_item, ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_place_24), getString(R.string.nearest_station_to_specific_place_dashboard));
        initHomeItem(R.id.about_app_button, ContextCompat.getDrawable(getActivity(), R.drawable.about_icon), getString(R.string.about));
        initHomeItem(R.id.change_language_button, ContextCompat.getDrawable(getActivity(), R.drawable.e_to_a), getString(R.string.change_app_language));
        initHomeItem(R.id.support_us_item, ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_monetization_on_24), getString(R.string.support_us_dashboard));
        initHomeItem(R.id.subscription_item, ContextCompat.getDrawable(getActivity(), R.drawable.subscriptions_icon), getString(R.string.subscriptions_dashboard));
    }

    /**
     * Each tile layout must contain views with the IDs image_view and text_view. The fragment is
     * set as the tile's click listener, so onClick gets the tile's own ID.
     */
    private void initHomeItem(int itemId, Drawable drawable, String title) {
        View view = fragmentView.findViewById(itemId);
        ImageView imageView = view.findViewById(R.id.image_view);
        imageView.setImageDrawable(drawable);
        TextView titleView = view.findViewById(R.id.text_view);
        titleView.setText(title);
        view.setOnClickListener(this);

        // Only the support tile gets the looping fade animation on its icon.
        if(itemId == R.id.support_us_item){
            imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_fade_out));
        }
    }

    /**
     * Builds ten HomeItem entries from string and drawable resource IDs, in an order different
     * from the tile setup in setupHomeItems.
     */
    private void initItemsData() {
        items = new ArrayList<>();
        HomeItem metro_lines = new HomeItem(R.string.metro_lines_dashboard, R.drawable.lines_icon);
        HomeItem from_to = new HomeItem(R.string.from_to_dashboard, R.drawable.from_to_icon);
        HomeItem Metro_map = new HomeItem(R.string.metro_map_dashboard, R.drawable.metro_map);
        HomeItem nearestStationToMe = new HomeItem(R.string.nearest_station_dashboard, R.drawable.nearest_station_icon);
        HomeItem nearestStationToPlace = new HomeItem(R.string.nearest_station_to_specific_place_dashboard, R.drawable.ic_baseline_place_24);
        HomeItem support = new HomeItem(R.string.support_us_dashboard, R.drawable.ic_baseline_monetization_on_24);
        HomeItem subscription = new HomeItem(R.string.subscriptions_dashboard, R.drawable.subscriptions_icon);
        HomeItem ticketPrice = new HomeItem(R.string.ticket_price_home_item, R.drawable.ticket_icon);
        HomeItem about = new HomeItem(R.string.about, R.drawable.about_icon);
        HomeItem changeLang = new HomeItem(R.string.change_app_language, R.drawable.a_to_e);


        items.add(metro_lines);
        items.add(from_to);
        items.add(Metro_map);
        items.add(nearestStationToMe);
        items.add(ticketPrice);
        items.add(about);
        items.add(changeLang);
        items.add(nearestStationToPlace);
        items.add(support);
        items.add(subscription);


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Assumes the host is HomeActivity; any other host throws ClassCastException at this cast.
        HomeActivity act = ((HomeActivity) getActivity());
        switch (view.getId()) {
            case R.id.metro_lines_item:
                act.openMetroLinesFragment(view);
                break;
            case R.id.from_to_item:
                act.openFromToFragment(view);
                break;
            case R.id.nearest_station_to_me_item:
                // A null intent selects the own-location mode, with its permission check, in
                // openNearestStationFragment.
                act.openNearestStationFragment(view, null);
                break;
            case R.id.metro_map_item:
                act.openMetroMapImageFragment(view);
                break;
            case R.id.ticket_price_item:
                act.openTicketPriceDialog();
                break;
            case R.id.subscription_item:
                act.openSubscriptionsFragment(view);
                break;
            case R.id.nearest_station_to_google_place_item:
                // Only the non-null check is used, so this empty intent selects place mode;
                // nothing inside it is read.
                act.openNearestStationFragment(view, new Intent());
                break;
            case R.id.about_app_button:
                act.onAboutClicked();
                break;
            case R.id.change_language_button:
                act.onChangeAppLanguageClicked();
                break;
            case R.id.support_us_item:
                loadRewardedVideoAd();
                break;

        }

    }

    private void loadRewardedVideoAd() {

    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
