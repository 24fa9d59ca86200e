/*
 * Leaf tree node holding a layer, its anchor, an added flag and two jd.c_2 slots named onAttach
 * and onDetach; it accepts no children.
 */
package app.layers;

import kd.k_2;

public final class LayerNode extends TreeNode {
    public final fa.a_2 anchor;
    public boolean added;
    public jd.c_2 onAttach;
    public jd.c_2 onDetach;
    public final ia.d_2 layer;

    public LayerNode(ia.d_2 layer, fa.a_2 anchor) {
        k_2.f("layer", layer);
        k_2.f("anchor", anchor);
        this.layer = layer;
        this.anchor = anchor;
    }

    @Override
    public final boolean accepts(TreeNode treeNode) {
        k_2.f("node", treeNode);
        return false;
    }

    public final String toString() {
        return "LayerNode(layer=" + this.layer.a() + ", anchor=" + this.anchor + ", added=" + this.added + ")";
    }
}
