/*
 * Holds four monthly subscription rows, one for each band of regions a trip spans.
 */
package metro.amateurapps.com.cairometro.model

data class MonthlySubscription(
    val oneRegion: MonthlySubscriptionRow,
    val twoRegions: MonthlySubscriptionRow,
    val threeOrFourRegions: MonthlySubscriptionRow,
    val fiveOrSixRegions: MonthlySubscriptionRow
)
