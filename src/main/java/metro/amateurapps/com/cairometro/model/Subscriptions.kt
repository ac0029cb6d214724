/*
 * Subscription price data, mapped from JSON through Gson serialized names, plus a helper that
 * reads an asset file as text.
 */
package metro.amateurapps.com.cairometro.model

import android.content.Context
import com.google.gson.annotations.SerializedName

data class Subscriptions(
    val monthly: Monthly,
    val quarterly: Monthly,
    @SerializedName("price_per_type") val pricePerType: PricePerType,
    @SerializedName("yearly_prices") val yearlyPrices: YearlyPrices,
    @SerializedName("old_people_prices") val oldPeoplePrices: OldPeoplePrices
)

/**
 * Reads the whole asset into one string; use closes the reader even if reading throws.
 */
fun Context.readTextFromAsset(fileName: String): String{
    return this.assets.open(fileName).bufferedReader().use { it.readText() }
}
