package metro.amateurapps.com.cairometro.model

import com.google.gson.annotations.SerializedName

/**
 * quarterly reuses the Monthly shape; unannotated properties map to identically named JSON keys.
 */
data class Subscriptions(
    val monthly: Monthly,
    val quarterly: Monthly,
    @SerializedName("price_per_type") val pricePerType: PricePerType,
    @SerializedName("yearly_prices") val yearlyPrices: YearlyPrices,
    @SerializedName("old_people_prices") val oldPeoplePrices: OldPeoplePrices
)
