/*
 * Base holder of an insertion-ordered map of extras; equality, hashing and printing all come from
 * that map. Nothing here adds entries, and MutableCreationExtras fills it.
 */
package app.viewmodel;

import java.util.LinkedHashMap;

import kd.k_2;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof CreationExtras) {
            if (k_2.b(this.extras, ((CreationExtras) other).extras)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ')';
    }
}
