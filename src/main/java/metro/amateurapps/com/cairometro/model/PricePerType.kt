/*
 * Groups prices for four rider types, all of type Journalists; Gson maps the two snake_case JSON
 * keys.
 */
package metro.amateurapps.com.cairometro.model

import com.google.gson.annotations.SerializedName

data class PricePerType(
    val public: Journalists,
    @SerializedName("students_disabled") val studentsDisabled: Journalists,
    @SerializedName("revolution_members") val revolutionMembers: Journalists,
    val journalists: Journalists
)
