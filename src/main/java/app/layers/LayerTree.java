/*
 * Keeps a stylesheet's layers in step with a tree whose children are layer nodes. Insert, remove
 * and move callbacks go to a LayerManager as attach and detach calls that carry the child index.
 * The constructor builds a LayerTreeState that points back at this tree and indexes the
 * stylesheet's sources by id. It then creates the LayerManager and ImageManager, and both receive
 * this tree. onCleared closes the state's channel if there is one, then walks the manager's nodes
 * in order and adds each node not yet added to the stylesheet, placed relative to other layers
 * with the same anchor.
 */
package app.layers;

import androidx.lifecycle.LayerTreeState;

import anchors.Anchor;

import app.logging.LogConfig;
import app.logging.Severity;
import app.logging.TaggedLogger;
import app.plugins.LayerManager;

import channels.BufferedChannel;

import content.ComposableLambda;

import errors.NoBranchMatchedException;

import factory.ListFactory;

import images.ImageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import layer.Layer;

import app.source.BaseSource;

import style.LayerStylesheet;

import text.LocaleSets;

import util.Intrinsics;

public final class LayerTree extends TreeNode {
    public final LayerManager layerManager;
    /**
     * Shared with the LayerManager and with tasks that add or remove sources; its tree field
     * points back here.
     */
    public final LayerTreeState state;
    public final LayerStylesheet style;
    public final TaggedLogger logger;
    public final ImageManager imageManager;

    /**
     * The state must be assigned before the LayerManager and ImageManager are built, since both
     * are handed this tree and may reach it through the state.
     */
    public LayerTree(LayerStylesheet layerStylesheet, TaggedLogger taggedLogger) {
        this.style = layerStylesheet;
        this.logger = taggedLogger;
        LayerTreeState layerTreeState = new LayerTreeState();
        layerTreeState.tree = this;
        Iterable<BaseSource> layers = this.style.layers();
        // Sizes the map from the source count, using 10 when the iterable is not a Collection. For
        // example, 5 sources give mapCapacity 7, which the floor below raises to 16, while 12
        // sources give 17.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(layers, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // A LinkedHashMap keeps the stylesheet's source order; if two sources share an id, the
        // later one replaces the earlier one.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (BaseSource baseSource : layers) {
            linkedHashMap.put(baseSource.getId(), baseSource);
        }
        layerTreeState.map = linkedHashMap;
        layerTreeState.factory = new ListFactory(3);
        layerTreeState.content = new ComposableLambda("source");
        this.state = layerTreeState;
        this.layerManager = new LayerManager(this);
        this.imageManager = new ImageManager(this);
    }

    @Override // app.layers.TreeNode
    public final boolean accepts(TreeNode treeNode) {
        Intrinsics.checkNotNullParameter("node", treeNode);
        return treeNode instanceof LayerNode;
    }

    @Override // app.layers.TreeNode
    public final void onCleared() {
        BufferedChannel bufferedChannel = (BufferedChannel) this.state.channel;
        if (bufferedChannel != null) {
            bufferedChannel.close();
        }
        LayerManager layerManager = this.layerManager;
        layerManager.getClass();
        // Maps each anchor to the id of the most recently added layer seen for that anchor in node
        // order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Collects nodes, per anchor, that could not be placed yet because no layer for that
        // anchor had been added.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        Iterator it = ((ArrayList) layerManager.nodes).iterator();
        while (it.hasNext()) {
            LayerNode layerNode = (LayerNode) it.next();
            Layer layer = layerNode.layer;
            Anchor anchor = layerNode.anchor;
            // When an already-added node appears after pending nodes of its anchor, those pending
            // nodes are inserted below it. For example, with nodes B and C pending and added node
            // A, B and then C go below A.
            if (layerNode.added && linkedHashMap2.containsKey(anchor)) {
                Object remove = linkedHashMap2.remove(anchor);
                Intrinsics.checkNotNull(remove);
                for (LayerNode layerNode2 : (List<LayerNode>) remove) {
                    TaggedLogger taggedLogger = ((LayerTree) layerManager.tree).logger;
                    if (taggedLogger != null) {
                        String tag = taggedLogger.getTag();
                        Severity severity = Severity.Info;
                        // Log lines are written only when a logger exists and its configured
                        // severity is at or below Info; the same test guards every message in this
                        // class.
                        if (((LogConfig) taggedLogger.config).severity.compareTo(severity) <= 0) {
                            taggedLogger.log(tag, "Adding layer " + layerNode2.layer.getId() + " below " + layer.getId(), null, severity);
                        }
                    }
                    ((LayerTree) layerManager.tree).style.insertBelow(layer.getId(), layerNode2.layer);
                    layerNode2.added = true;
                }
            }
            // An unplaced node goes below the last added layer of its anchor if there is one.
            // Otherwise it waits in the pending list.
            if (!layerNode.added) {
                String str = (String) linkedHashMap.get(anchor);
                if (str != null) {
                    TaggedLogger taggedLogger2 = ((LayerTree) layerManager.tree).logger;
                    if (taggedLogger2 != null) {
                        String tag2 = taggedLogger2.getTag();
                        Severity severity2 = Severity.Info;
                        if (((LogConfig) taggedLogger2.config).severity.compareTo(severity2) <= 0) {
                            taggedLogger2.log(tag2, "Adding layer " + layer.getId() + " below " + str, null, severity2);
                        }
                    }
                    ((LayerTree) layerManager.tree).style.addBelow(str, layer);
                    layerNode.added = true;
                } else {
                    Object obj = linkedHashMap2.get(anchor);
                    if (obj == null) {
                        obj = new ArrayList();
                        linkedHashMap2.put(anchor, obj);
                    }
                    ((List) obj).add(layerNode);
                }
            }
            // Recording the id here means each later node with this anchor goes below this one.
            // For example, A added, then B and C, gives addBelow(A, B) followed by addBelow(B, C).
            if (layerNode.added) {
                linkedHashMap.put(anchor, layer.getId());
            }
        }
        // Anchors still pending have no added layer, so one of their nodes has to start the stack.
        Iterator it2 = linkedHashMap2.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            Anchor anchor2 = (Anchor) entry.getKey();
            List list = (List) entry.getValue();
            // The last pending node is the one initialized in the stylesheet, and the remaining
            // nodes are inserted below it in list order. Each list here holds at least one node,
            // because a list is only created together with its first entry.
            LayerNode layerNode3 = (LayerNode) list.remove(list.size() - 1);
            TaggedLogger taggedLogger3 = ((LayerTree) layerManager.tree).logger;
            if (taggedLogger3 != null) {
                String tag3 = taggedLogger3.getTag();
                Severity severity3 = Severity.Info;
                if (((LogConfig) taggedLogger3.config).severity.compareTo(severity3) <= 0) {
                    String id = layerNode3.layer.getId();
                    taggedLogger3.log(tag3, "Initializing anchor " + anchor2 + " with layer " + id, null, severity3);
                }
            }
            // A null anchor key fails this test and throws NoBranchMatchedException.
            if (!(anchor2 instanceof Anchor)) {
                throw new NoBranchMatchedException(0);
            }
            ((LayerTree) layerManager.tree).style.initialize(layerNode3.layer);
            layerNode3.added = true;
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                LayerNode layerNode4 = (LayerNode) it3.next();
                TaggedLogger taggedLogger4 = ((LayerTree) layerManager.tree).logger;
                if (taggedLogger4 != null) {
                    String tag4 = taggedLogger4.getTag();
                    Severity severity4 = Severity.Info;
                    if (((LogConfig) taggedLogger4.config).severity.compareTo(severity4) <= 0) {
                        taggedLogger4.log(tag4, "Adding layer " + layerNode4.layer.getId() + " below " + layerNode3.layer.getId(), null, severity4);
                    }
                }
                ((LayerTree) layerManager.tree).style.insertBelow(layerNode3.layer.getId(), layerNode4.layer);
                layerNode4.added = true;
            }
        }
    }

    @Override // app.layers.TreeNode
    public final void onInserted(int i, TreeNode treeNode) {
        // The index is the child position in this tree and is passed straight to the manager.
        Intrinsics.checkNotNullParameter("node", treeNode);
        this.layerManager.attach((LayerNode) treeNode, i);
    }

    @Override // app.layers.TreeNode
    public final void onMoved(int i, int i2, TreeNode treeNode) {
        Intrinsics.checkNotNullParameter("node", treeNode);
        LayerNode layerNode = (LayerNode) treeNode;
        LayerManager layerManager = this.layerManager;
        layerManager.getClass();
        TaggedLogger taggedLogger = ((LayerTree) layerManager.tree).logger;
        if (taggedLogger != null) {
            String tag = taggedLogger.getTag();
            Severity severity = Severity.Info;
            if (((LogConfig) taggedLogger.config).severity.compareTo(severity) <= 0) {
                taggedLogger.log(tag, "Moving layer " + layerNode.layer.getId() + " from " + i + " to " + i2, null, severity);
            }
        }
        // A move is a detach at the old index followed by an attach at the new one, logged before
        // and after.
        layerManager.detach(layerNode, i);
        layerManager.attach(layerNode, i2);
        TaggedLogger taggedLogger2 = ((LayerTree) layerManager.tree).logger;
        if (taggedLogger2 != null) {
            String tag2 = taggedLogger2.getTag();
            Severity severity2 = Severity.Info;
            if (((LogConfig) taggedLogger2.config).severity.compareTo(severity2) <= 0) {
                taggedLogger2.log(tag2, LocaleSets.concat("Done moving layer ", layerNode.layer.getId()), null, severity2);
            }
        }
    }

    @Override // app.layers.TreeNode
    public final void onRemoved(int i, TreeNode treeNode) {
        Intrinsics.checkNotNullParameter("node", treeNode);
        this.layerManager.detach((LayerNode) treeNode, i);
    }
}
