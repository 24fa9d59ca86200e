/*
 * Applies insert, move and remove notifications to a TreeNode's children list and then calls that
 * node's matching hook for each affected child, keeping the list and the hooks in step.
 */
package app.layers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.k_2;

import vc.m_2;

import y7.g_2;

public final class TreeUpdateCallback extends m9.d_2 {
    public TreeUpdateCallback(Object obj) {
        super(obj);
    }

    @Override
    public final void a(int i, Object obj) {
        k_2.f("instance", (TreeNode) obj);
    }

    /**
     * accepts is checked first, so a refusing parent throws IllegalArgumentException with its list
     * unchanged; onInserted runs only once the node is in place.
     */
    @Override
    public final void d(int i, Object obj) {
        TreeNode treeNode = (TreeNode) obj;
        k_2.f("instance", treeNode);
        if (!((TreeNode) this.k).accepts(treeNode)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ((TreeNode) this.k).children.add(i, treeNode);
        ((TreeNode) this.k).onInserted(i, treeNode);
    }

    @Override
    public final void e() {
        ((TreeNode) this.i).onCleared();
    }

    @Override
    public final void f(int i, int i2, int i3) {
        ArrayList arrayList = ((TreeNode) this.k).children;
        List movedNodes = m_2.h0(arrayList, g_2.e0(i, i + i3));
        ArrayList arrayList3 = ((TreeNode) this.k).children;
        // Moving down subtracts the block size: moving 2 nodes from 1 to 5 gives 3, so after
        // indices 1 and 2 are removed, the block lands right before the node that was at index 5.
        int i4 = i > i2 ? i2 : i2 - i3;
        if (i3 == 1) {
            // A single node next to its target is swapped with set; other single moves use remove
            // and add.
            if (i + 1 == i2 || i - 1 == i2) {
                arrayList3.set(i, arrayList3.set(i2, arrayList3.get(i)));
            } else {
                arrayList3.add(i4, arrayList3.remove(i));
            }
        } else {
            List sublist = arrayList3.subList(i, i + i3);
            ArrayList arrayList4 = m_2.m0(sublist);
            sublist.clear();
            arrayList3.addAll(i4, arrayList4);
        }
        // Each moved node gets the same from and to indices, in ascending order when moving down
        // and in the pd.f_2 progression's order otherwise.
        Iterator it = (i < i2 ? g_2.e0(0, i3) : new pd.f_2(i3 - 1, 0, -1)).iterator();
        while (true) {
            pd.g_2 progression = (pd.g_2) it;
            if (!progression.k) {
                return;
            }
            int nextInt = progression.nextInt();
            ((TreeNode) this.k).onMoved(i, i2, (TreeNode) movedNodes.get(nextInt));
        }
    }

    @Override
    public final void h(int i, int i2) {
        ArrayList arrayList = ((TreeNode) this.k).children;
        Iterable removedNodes = m_2.h0(arrayList, g_2.e0(i, i + i2));
        ArrayList arrayList2 = ((TreeNode) this.k).children;
        // Every onRemoved call receives the start index i, not the node's own former index.
        if (i2 == 1) {
            arrayList2.remove(i);
        } else {
            arrayList2.subList(i, i + i2).clear();
        }
        Iterator it = removedNodes.iterator();
        while (it.hasNext()) {
            ((TreeNode) this.k).onRemoved(i, (TreeNode) it.next());
        }
    }

    @Override
    public final void r() {
        // All children are removed in one call, so onRemoved sees index 0 for each of them.
        h(0, ((TreeNode) this.k).children.size());
    }
}
