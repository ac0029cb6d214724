package metro.amateurapps.com.cairometro.model

/**
 * A price, a trip price and a discount percentage, all stored as strings.
 */
data class FiveRegions(val price: String, val tripPrice: String, val discountPercentage: String)
