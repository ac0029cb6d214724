/*
 * Holds one subscription's price, per-trip price and discount percentage as floats.
 */
package metro.amateurapps.com.cairometro.model

data class MonthlySubscriptionRow(
    val price: Float,
    val tripPrice: Float,
    val discountPercentage: Float
)
