/*
 * Holds the attribute id arrays that style parsing reads by position: each array lists the ids for
 * one kind of element, and an id's index in its array is the index used to fetch that attribute
 * from the parsed style. The class is abstract and declares only static fields, so the arrays are
 * reached through the class name without any instance.
 */
package app.attrs;

/**
 * Styleable attribute id arrays.
 */
public abstract class AttributeIds {
    /**
     * Ids run in ascending order, smaller values first; inserting or reordering entries shifts the
     * index of every later id, so code that reads an attribute by its position here must be
     * updated with the array.
     */
    public static final int[] mapAttrs = {
        16843039, 16843040, 16843840, 2130903124, 2130903150, 2130903151, 2130903152,
        2130903153, 2130903154, 2130903155, 2130903157, 2130903158, 2130903159, 2130903160, 2130903630, 2130903952,
        2130903953, 2130903954, 2130904114, 2130904116, 2130904117, 2130904121, 2130904200, 2130904211, 2130904223
    };

    public static final int[] compassAttrs = {
        2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215,
        2130903216, 2130903217, 2130903218, 2130903219
    };

    /**
     * One id can sit at different positions in different arrays: 16843039 is at index 0 in
     * mapAttrs but at index 4 here, so an index taken from one array is not valid for another.
     */
    public static final int[] cameraAttrs = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903229,
        2130903230, 2130903234, 2130903235, 2130903238, 2130903239, 2130903240, 2130903242, 2130903243, 2130903244,
        2130903245, 2130903246, 2130903247, 2130903248, 2130903253, 2130903254, 2130903255, 2130903257, 2130903272,
        2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903511, 2130903654, 2130903672,
        2130903677, 2130904178, 2130904200, 2130904211, 2130904229, 2130904412, 2130904427
    };

    public static final int[] markerAttrs = {2130903268, 2130903271};

    public static final int[] symbolAttrs = {2130903269, 2130903986, 2130904198};

    public static final int[] layerAttrs = {2130903148, 2130903149};

    /**
     * A one-entry array gives index 0 for its only id, which is also the first id of layerAttrs.
     */
    public static final int[] lightAttrs = {2130903148};

    public static final int[] fillAttrs = {16843017, 16843264, 2130903627};

    public static final int[] circleAttrs = {
        16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903124,
        2130903125, 2130903411, 2130903491, 2130903671, 2130903673, 2130903675, 2130903676, 2130903678, 2130903679,
        2130904110, 2130904178, 2130904200, 2130904211, 2130904294, 2130904295, 2130904478
    };

    public static final int[] lineAttrs = {16842766, 16843027, 2130903196, 2130903700, 2130904200, 2130904211};

    public static final int[] heatmapAttrs = {
        16842766, 16843027, 2130903227, 2130903700, 2130904197, 2130904200, 2130904211,
        2130904242
    };

    public static final int[] rasterAttrs = {2130903456, 2130903458, 2130903459, 2130903461, 2130903751};

    /**
     * These two ids are also the last two of lineAttrs, where they sit at indices 4 and 5 instead
     * of 0 and 1.
     */
    public static final int[] textAttrs = {2130904200, 2130904211};

    public static final int[] iconAttrs = {2130903438, 2130904293};

    public static final int[] zoomAttrs = {16843958, 16844144, 16844159, 2130903623, 2130903829};

    public static final int[] tileAttrs = {2130903849, 2130903851, 2130904093, 2130904304, 2130904463};

    public static final int[] hillshadeAttrs = {2130903986};

    public static final int[] sourceAttrs = {2130903156};

    /**
     * The values here are consecutive except for a gap after 2130903410, so index 5 holds
     * 2130903412.
     */
    public static final int[] dialogAttrs = {
        2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903412, 2130903413,
        2130903414, 2130903415, 2130903416
    };

    public static final int[] progressAttrs = {
        16843039, 16843040, 16843840, 2130903124, 2130903150, 2130903405, 2130904200,
        2130904211
    };

    public static final int[] buttonAttrs = {
        16843039, 2130903076, 2130903097, 2130903121, 2130903124, 2130903125, 2130903491,
        2130904012, 2130904200, 2130904211
    };

    public static final int[] switchAttrs = {2130904551};

    public static final int[] sliderAttrs = {2130904417};

    public static final int[] fragmentAttrs = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903172,
        2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181,
        2130903182, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903425, 2130903426,
        2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903513,
        2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903520, 2130903521, 2130903529, 2130903649,
        2130903650, 2130903651, 2130903652, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130904125,
        2130904126, 2130904127, 2130904128, 2130904129, 2130904139, 2130904140, 2130904141, 2130904148, 2130904149,
        2130904150, 2130904200, 2130904211, 2130904271, 2130904272, 2130904273, 2130904274, 2130904275, 2130904276,
        2130904277, 2130904309, 2130904310, 2130904311
    };

    /**
     * The first id here is also the first of cameraAttrs, at index 0 in both, while the other two
     * ids follow at indices 1 and 2.
     */
    public static final int[] toolbarAttrs = {16842804, 2130903509, 2130903510};
}
