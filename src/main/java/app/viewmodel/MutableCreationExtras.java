/*
 * Copies another set of extras into a new, separate map, so later additions to either instance
 * leave the other unchanged.
 */
package app.viewmodel;

import java.util.LinkedHashMap;

import kd.k_2;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initialExtras) {
        k_2.f("initialExtras", initialExtras);
        super();
        LinkedHashMap initialMap = initialExtras.extras;
        k_2.f("initialExtras", initialMap);
        this.extras.putAll(initialMap);
    }
}
