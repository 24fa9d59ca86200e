package app.onloc.android.models

import annotations.StabilityMarker
import json.JsonFieldName

/**
 * JSON keys are snake_case and map to these fields; timestamps are kept as raw strings.
 */
@StabilityMarker
data class Connection(
    val id: Int,
    @JsonFieldName("requester_id") val requesterId: Int,
    @JsonFieldName("addressee_id") val addresseeId: Int,
    val status: String,
    @JsonFieldName("created_at") val createdAt: String,
    @JsonFieldName("updated_at") val updatedAt: String
)
