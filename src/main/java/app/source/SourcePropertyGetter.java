/*
 * Reads one string from the Source returned by the wrapped BaseSource's getSource() each time b()
 * is called, choosing the property by propertyId.
 */
package app.source;

import kd.k_2;

/**
 * Supplies either the id or the attribution of a source.
 */
public final class SourcePropertyGetter implements jd.a_2 {

    public final BaseSource source;
    public final int propertyId;

    public SourcePropertyGetter(BaseSource source, int propertyId) {
        this.propertyId = propertyId;
        this.source = source;
    }

    @Override
    public final Object b() {
        // Only 0 selects the id; 1 and every other value fall to the attribution branch.
        switch (this.propertyId) {
            case 0: {
                String id = this.source.getSource().getId();
                k_2.e("getId(...)", id);
                return id;
            }
            default: {
                String attribution = this.source.getSource().getAttribution();
                k_2.e("getAttribution(...)", attribution);
                return attribution;
            }
        }
    }
}
