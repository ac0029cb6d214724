/*
 * Builds the About screen: it inflates the layout, shows a version text made from localized labels
 * and fixed numbers, wires a share button that sends a store-download message through
 * UIController, and loads a banner ad. Every step runs inside onCreateView, and the view is kept
 * in a field so initAds can find the banner afterwards.
 */
package metro.amateurapps.com.cairometro.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;
import metro.amateurapps.com.cairometro.managers.UIController;

public class AboutAppFragment extends BaseFragment {
    private View fragmentView;
    private TextView appInfoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_about_app, container, false);
        appInfoView = fragmentView.findViewById(R.id.about_app_info);

        // The label and number are joined without a separator, so the text reads as the first
        // label followed by "1.0.52" and then the second label followed by "52".
        String versionCodeNumber = getString(R.string.version_name_about) + "1.0.52";
        String versionName = getString(R.string.version_code_about) + "52";
        String appInfo = versionCodeNumber + versionName;
        appInfoView.setText(appInfo);

        Button shareButton = fragmentView.findViewById(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared message has three parts separated by newlines: the localized download
                // prompt, the Play Store listing URL, and the localized app description.
                StringBuilder stringBuilder = new StringBuilder(getString(R.string.download_cairo_metro_app)).
                        append("\n").append("https://play.google.com/store/apps/details?id=metro.amateurapps.com.cairometro")
                        .append("\n").append(getString(R.string.app_desc));
                UIController.shareText(getActivity(), stringBuilder.toString());
            }
        });

        // This must run after fragmentView is assigned, because initAds looks up the banner inside
        // it.
        initAds();
        return fragmentView;
    }

    private void initAds() {
        AdView adView = fragmentView.findViewById(R.id.about_app_banner);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
