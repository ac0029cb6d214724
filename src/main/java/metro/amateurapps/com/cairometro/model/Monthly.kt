package metro.amateurapps.com.cairometro.model

/**
 * Groups FiveRegions values for one, two, three and five regions.
 */
data class Monthly(
    val oneRegion: FiveRegions,
    val twoRegions: FiveRegions,
    val threeRegions: FiveRegions,
    val fiveRegions: FiveRegions
)
