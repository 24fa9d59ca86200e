/*
 * Immutable value for a device record: two required ints and a required name, plus ten optional
 * fields that are null when missing from the input. The constructor used by the serializer reads a
 * bit mask of the fields that were read. It rejects input that lacks a required field and nulls
 * out each optional field whose bit is clear. equals, hashCode and toString cover all thirteen
 * fields in declaration order.
 */
package app.models;

import app.core.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class Device {
    public static final DeviceCompanion Companion = new DeviceCompanion();
    /**
     * id, userId and name are required, and every field from color onward may be null.
     */
    public final int id;
    public final int userId;
    public final String name;
    public final String color;
    public final Boolean canRing;
    public final Boolean canLock;
    public final Boolean canFlash;
    public final String icon;
    public final LocationQuery latestLocation;
    public final String createdAt;
    public final String updatedAt;
    public final DeviceShare deviceShare;
    /**
     * Boolean rather than boolean lets an absent flag be null instead of false.
     */
    public final Boolean isConnected;

    // Used by the generated serializer; the low three bits mark the required fields,
    // higher bits mark which optional fields were present.
    public Device(int seenFields, int id, int userId, String name, String color, Boolean canRing, Boolean canLock,
            Boolean canFlash, String icon, LocationQuery latestLocation, String createdAt, String updatedAt,
            DeviceShare deviceShare, Boolean isConnected) {
        // Bits 1, 2 and 4 stand for id, userId and name. For example, seenFields 3 lacks bit 4, so
        // a device with no name fails here.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, DeviceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.userId = userId;
        this.name = name;
        // The optional bits are 8 for color, 0x10 canRing, 0x20 canLock, 0x40 canFlash, 0x80 icon,
        // 0x100 latestLocation, 0x200 createdAt, 0x400 updatedAt, 0x800 deviceShare and 0x1000
        // isConnected. For example, seenFields 0x10F keeps color and latestLocation, and sets the
        // other eight to null whatever values were passed.
        if ((seenFields & 8) == 0) {
            this.color = null;
        } else {
            this.color = color;
        }
        if ((seenFields & 0x10) == 0) {
            this.canRing = null;
        } else {
            this.canRing = canRing;
        }
        if ((seenFields & 0x20) == 0) {
            this.canLock = null;
        } else {
            this.canLock = canLock;
        }
        if ((seenFields & 0x40) == 0) {
            this.canFlash = null;
        } else {
            this.canFlash = canFlash;
        }
        if ((seenFields & 0x80) == 0) {
            this.icon = null;
        } else {
            this.icon = icon;
        }
        if ((seenFields & 0x100) == 0) {
            this.latestLocation = null;
        } else {
            this.latestLocation = latestLocation;
        }
        if ((seenFields & 0x200) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seenFields & 0x400) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seenFields & 0x800) == 0) {
            this.deviceShare = null;
        } else {
            this.deviceShare = deviceShare;
        }
        if ((seenFields & 0x1000) == 0) {
            this.isConnected = null;
        } else {
            this.isConnected = isConnected;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Device)) {
            return false;
        } else {
            Device device = (Device) other;
            // The ints are compared first, then each nullable field with a null-safe check. Two
            // devices that both hold null in an optional field count as equal on that field.
            if (this.id != device.id) {
                return false;
            } else if (this.userId != device.userId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, device.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.color, device.color)) {
                return false;
            } else if (!Intrinsics.areEqual(this.canRing, device.canRing)) {
                return false;
            } else if (!Intrinsics.areEqual(this.canLock, device.canLock)) {
                return false;
            } else if (!Intrinsics.areEqual(this.canFlash, device.canFlash)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, device.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.latestLocation, device.latestLocation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, device.createdAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updatedAt, device.updatedAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceShare, device.deviceShare)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.isConnected, device.isConnected);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each optional field adds its hash, or 0 when null, and the running value is multiplied
        // by 31 before the next field. isConnected, the last field, is added without a trailing
        // multiply.
        int hash = Integer.hashCode(this.id) * 31;
        // userId and name are folded in by the helpers before any optional field.
        int nameHash = DataClassHelpers.mixStringHash(DataClassHelpers.mixIntHash(this.userId, hash, 31), 31, this.name);
        String color = this.color;
        int colorHash = (nameHash + (color == null ? 0 : color.hashCode())) * 31;
        Boolean canRing = this.canRing;
        int canRingHash = (colorHash + (canRing == null ? 0 : canRing.hashCode())) * 31;
        Boolean canLock = this.canLock;
        int canLockHash = (canRingHash + (canLock == null ? 0 : canLock.hashCode())) * 31;
        Boolean canFlash = this.canFlash;
        int canFlashHash = (canLockHash + (canFlash == null ? 0 : canFlash.hashCode())) * 31;
        String icon = this.icon;
        int iconHash = (canFlashHash + (icon == null ? 0 : icon.hashCode())) * 31;
        LocationQuery latestLocation = this.latestLocation;
        int locationHash = (iconHash + (latestLocation == null ? 0 : latestLocation.hashCode())) * 31;
        String createdAt = this.createdAt;
        int createdHash = (locationHash + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String updatedAt = this.updatedAt;
        int updatedHash = (createdHash + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        DeviceShare deviceShare = this.deviceShare;
        int shareHash = (updatedHash + (deviceShare == null ? 0 : deviceShare.hashCode())) * 31;
        Boolean isConnected = this.isConnected;
        return shareHash + (isConnected != null ? isConnected.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Every field is printed in declaration order, null ones included.
        return DataClassHelpers.beginToString("Device(id=", this.id, ", userId=", this.userId, ", name=")
                .append(this.name)
                .append(", color=")
                .append(this.color)
                .append(", canRing=")
                .append(this.canRing)
                .append(", canLock=")
                .append(this.canLock)
                .append(", canFlash=")
                .append(this.canFlash)
                .append(", icon=")
                .append(this.icon)
                .append(", latestLocation=")
                .append(this.latestLocation)
                .append(", createdAt=")
                .append(this.createdAt)
                .append(", updatedAt=")
                .append(this.updatedAt)
                .append(", deviceShare=")
                .append(this.deviceShare)
                .append(", isConnected=")
                .append(this.isConnected)
                .append(")")
                .toString();
    }
}
