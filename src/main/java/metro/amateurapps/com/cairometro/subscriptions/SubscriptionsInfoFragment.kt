/*
 * Shows subscription prices: Gson parses the JSON text from the app's assets into a Subscriptions
 * object and hands it to the data-bound layout. The layout's button pushes the how-to-subscribe
 * screen.
 */
package metro.amateurapps.com.cairometro.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson

import metro.amateurapps.com.cairometro.base.ui.BaseActivity
import metro.amateurapps.com.cairometro.base.ui.BaseFragment
import metro.amateurapps.com.cairometro.databinding.MetroSubscriptionBinding
import metro.amateurapps.com.cairometro.model.Subscriptions
import metro.amateurapps.com.cairometro.model.readTextFromAsset

/**
 * Shows the subscription prices read from assets/subscriptions.json and opens the
 * how-to-subscribe instructions from its button.
 */
class SubscriptionsInfoFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = MetroSubscriptionBinding.inflate(inflater, container, false)

        // The asset is read again each time the view is created. requireContext throws if the
        // fragment is not attached.
        val json = requireContext().readTextFromAsset("subscriptions.json")
        // Setting this binding variable is what fills the layout's bound fields.
        binding.subscription = Gson().fromJson(json, Subscriptions::class.java)

        binding.howToSubscribeButton.setOnClickListener {
            (activity as BaseActivity).addFragmentToView(HowToSubscribeFragment(), true)
        }

        return binding.root
    }
}
