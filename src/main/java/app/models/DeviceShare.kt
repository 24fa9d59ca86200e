package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a device is shared with the signed-in user (Device.deviceShare). */
@Serializable
@SerialName("app.onloc.android.models.DeviceShare")
data class DeviceShare(
    val id: Int,
    @SerialName("device_id") val deviceId: Int,
    @SerialName("user_id") val userId: Int,
    @SerialName("can_ring") val canRing: Boolean? = null,
    @SerialName("can_lock") val canLock: Boolean? = null,
    @SerialName("can_flash") val canFlash: Boolean? = null,
)
