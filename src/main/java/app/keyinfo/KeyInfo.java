/*
 * Immutable value of a key's status, numeric id, type and prefix, with equality, hashing and a
 * readable string over all four fields.
 */
package app.keyinfo;

import f9.g_2;

import java.util.Objects;

public final class KeyInfo
{

    public final String keyPrefix;
    public final String keyType;
    public final int keyId;
    public final g_2 status;

    /**
     * Arguments arrive as status, id, type, prefix; the two strings map to keyType and keyPrefix
     * in that order.
     */
    public KeyInfo(g_2 keyStatus, int i, String s, String s1)
    {
        status = keyStatus;
        keyId = i;
        keyType = s;
        keyPrefix = s1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof KeyInfo))
        {
            return false;
        } else
        {
            obj = (KeyInfo)obj;
            // status is compared by reference; keyType and keyPrefix of this object must be
            // non-null because their equals is called, while the other object's values may be
            // null.
            return status == ((KeyInfo) (obj)).status && keyId == ((KeyInfo) (obj)).keyId && keyType.equals(((KeyInfo) (obj)).keyType) && keyPrefix.equals(((KeyInfo) (obj)).keyPrefix);
        }
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same four fields that equals compares, so equal instances hash alike.
        return Objects.hash(new Object[] {
            status, Integer.valueOf(keyId), keyType, keyPrefix
        });
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("(status=")).append(status).append(", keyId=").append(keyId).append(", keyType='").append(keyType).append("', keyPrefix='").append(keyPrefix).append("')").toString();
    }
}
