/*
 * Builds one shared Codec from CborOptions when the class first loads.
 */
package app.layers;

import cbor.CborOptions;

import runtime.Codec;

public abstract class Defaults {
    public static final Codec defaultCodec;

    static {
        CborOptions cborOptions = new CborOptions(19);
        defaultCodec = new Codec(cborOptions);
    }
}
