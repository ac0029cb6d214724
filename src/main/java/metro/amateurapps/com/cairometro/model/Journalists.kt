package metro.amateurapps.com.cairometro.model

import com.google.gson.annotations.SerializedName

/**
 * Four string values by region count; SerializedName lets Gson read snake_case JSON keys such as
 * one_region.
 */
data class Journalists(
    @SerializedName("one_region") val oneRegion: String,
    @SerializedName("two_regions") val twoRegions: String,
    @SerializedName("three_regions") val threeRegions: String,
    @SerializedName("four_regions") val fourRegions: String
)
