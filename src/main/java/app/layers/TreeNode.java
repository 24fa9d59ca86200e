/*
 * Base node whose children list TreeUpdateCallback edits; accepts gates each insert, and the hooks
 * run after each change, with default bodies that only call k_2.f.
 */
package app.layers;

import java.util.ArrayList;

import kd.k_2;

public abstract class TreeNode {
    public final ArrayList children = new ArrayList();

    public abstract boolean accepts(TreeNode treeNode);

    public void onCleared() {
    }

    public void onInserted(int i, TreeNode treeNode) {
        k_2.f("node", treeNode);
    }

    public void onMoved(int i, int i2, TreeNode treeNode) {
        k_2.f("node", treeNode);
    }

    public void onRemoved(int i, TreeNode treeNode) {
        k_2.f("node", treeNode);
    }
}
