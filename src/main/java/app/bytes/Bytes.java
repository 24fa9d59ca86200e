/*
 * Holds its own copy of a byte array, compared and hashed by content and printed in hex.
 */
package app.bytes;

import java.util.Arrays;

import app.location.LocationUtils;

public final class Bytes {
    public final byte[] bytes;

    /**
     * Copies the first length bytes only, e.g. length 2 over {1, 2, 3} keeps {1, 2}; a length past
     * the array end makes arraycopy throw.
     */
    public Bytes(int length, byte[] bytes) {
        byte[] bytes2 = new byte[length];
        System.arraycopy(bytes, 0, bytes2, 0, length);
        this.bytes = bytes2;
    }

    public static Bytes of(byte[] bytes) {
        if (bytes != null) {
            return new Bytes(bytes.length, bytes);
        }
        throw new NullPointerException("data must be non-null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Bytes)) {
            return false;
        }
        return Arrays.equals(((Bytes) obj).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + LocationUtils.bytesToHex(this.bytes) + ")";
    }

}
