/*
 * Holds one connection record between a requester and an addressee. Gson maps the snake_case JSON
 * keys onto these properties, and the status and timestamps stay raw strings.
 */
package app.onloc.android.models

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class Connection(
    val id: Int,
    @SerializedName("requester_id") val requesterId: Int,
    @SerializedName("addressee_id") val addresseeId: Int,
    val status: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
