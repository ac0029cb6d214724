/*
 * Yearly prices for two-line and three-line subscriptions, mapped from snake_case JSON keys.
 */
package metro.amateurapps.com.cairometro.model

import com.google.gson.annotations.SerializedName

data class YearlyPrices(
    @SerializedName("two_lines") val twoLines: FiveRegions,
    @SerializedName("three_lines") val threeLines: FiveRegions
)
