/*
 * Carries the prices for older riders as strings, which Gson reads from JSON; the SerializedName
 * annotations map its snake_case keys onto the camelCase properties.
 */
package metro.amateurapps.com.cairometro.model

import com.google.gson.annotations.SerializedName

/**
 * One, two and three regions each get a single-ticket price plus two subscription variants; hint
 * has no mapped key, so Gson matches it by its own name.
 */
data class OldPeoplePrices(
    val hint: String,
    @SerializedName("one_region") val oneRegion: String,
    @SerializedName("one_region_m_subscription") val oneRegionMSubscription: String,
    @SerializedName("one_region_q_subscription") val oneRegionQSubscription: String,
    @SerializedName("two_regions") val twoRegions: String,
    @SerializedName("two_region_subscription") val twoRegionSubscription: String,
    @SerializedName("two_region_q_subscription") val twoRegionQSubscription: String,
    @SerializedName("three_regions") val threeRegions: String,
    @SerializedName("three_region_subscription") val threeRegionSubscription: String,
    @SerializedName("three_region_q_subscription") val threeRegionQSubscription: String
)
