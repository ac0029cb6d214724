/*
 * Inflates the how-to-subscribe layout and requests native ads that are shown in a single
 * TemplateView inside it. Each ad delivered to the loaded listener gets a default template style,
 * is made visible on the template and becomes the one ad kept in shownAd. shownAd is the only
 * state shared between the loader callback and onDestroyView, which releases whatever ad is still
 * held when the view goes away.
 */
package metro.amateurapps.com.cairometro.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

import metro.amateurapps.com.cairometro.R
import metro.amateurapps.com.cairometro.base.ui.BaseFragment
import metro.amateurapps.com.cairometro.utils.Log

class HowToSubscribeFragment : BaseFragment() {
    /**
     * Holds the ad currently set on the template so it can be destroyed when a newer ad arrives or
     * the view is torn down; it is null before any ad loads and after onDestroyView.
     */
    private var shownAd: UnifiedNativeAd? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_how_to_subscribe, container, false)

        val adLoader = AdLoader.Builder(
            activity,
            "ca-app-pub-0000000000000000/0000000000"
        )
            .forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    val styles = NativeTemplateStyle.Builder()
                        .build()
                    // The view captured by the closure is the one this onCreateView call returns,
                    // so each callback writes into that layout.
                    val template = view.findViewById<TemplateView>(R.id.nativeTemplateView)
                    template.setStyles(styles)
                    template.visibility = View.VISIBLE
                    template.setNativeAd(unifiedNativeAd)
                    // The ad it replaces is released.
                    shownAd?.destroy()
                    shownAd = unifiedNativeAd
                    // Release the ad if the fragment is no longer visible.
                    if (isVisible.not()) {
                        unifiedNativeAd.destroy();

                    }
                }


            })
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i("failed to load ad ")
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .build()
            )
            .build()

        // Asks for up to five ads in one call, and each one reaches the listener separately, so
        // later ads replace earlier ones in the same template.
        adLoader.loadAds(AdRequest.Builder().build(), 5)

        return view
    }

    override fun onDestroyView() {
        shownAd?.destroy()
        shownAd = null
        super.onDestroyView()
    }
}
