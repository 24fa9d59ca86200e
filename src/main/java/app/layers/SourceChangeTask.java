/*
 * A deferred Function0 that changes the sources of the stylesheet owned by a LayerTreeState's
 * tree. Kind 0 removes the source and closes the state's channel if one is set. Any other kind
 * adds the source. Both paths log at Info when the tree's logger exists and allows that level, and
 * both return Unit.
 */
package app.layers;

import androidx.lifecycle.LayerTreeState;

import app.logging.LogConfig;
import app.logging.Severity;
import app.logging.TaggedLogger;

import channels.BufferedChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.source.BaseSource;

import text.LocaleSets;

public final class SourceChangeTask implements Function0 {
    /**
     * Chooses the action when the task runs: 0 means remove, and every other value means add.
     */
    public final int kind;
    public final LayerTreeState state;
    public final BaseSource source;

    public SourceChangeTask(LayerTreeState layerTreeState, BaseSource baseSource, int i) {
        this.kind = i;
        this.state = layerTreeState;
        this.source = baseSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        LayerTreeState layerTreeState = this.state;
        BaseSource baseSource = this.source;
        switch (i) {
            case 0:
                TaggedLogger taggedLogger = ((LayerTree) layerTreeState.tree).logger;
                if (taggedLogger != null) {
                    String tag = taggedLogger.getTag();
                    Severity severity = Severity.Info;
                    if (((LogConfig) taggedLogger.config).severity.compareTo(severity) <= 0) {
                        taggedLogger.log(tag, LocaleSets.concat("Removing source ", baseSource.getId()), null, severity);
                    }
                }
                ((LayerTree) layerTreeState.tree).style.remove(baseSource);
                // The channel is closed only after the source has been removed. A null channel is
                // skipped.
                BufferedChannel bufferedChannel = (BufferedChannel) layerTreeState.channel;
                if (bufferedChannel != null) {
                    bufferedChannel.close();
                }
                return Unit.INSTANCE;
            // The add path leaves the channel alone and only calls add on the stylesheet.
            default:
                TaggedLogger taggedLogger2 = ((LayerTree) layerTreeState.tree).logger;
                if (taggedLogger2 != null) {
                    String tag2 = taggedLogger2.getTag();
                    Severity severity2 = Severity.Info;
                    if (((LogConfig) taggedLogger2.config).severity.compareTo(severity2) <= 0) {
                        taggedLogger2.log(tag2, LocaleSets.concat("Adding source ", baseSource.getId()), null, severity2);
                    }
                }
                ((LayerTree) layerTreeState.tree).style.add(baseSource);
                return Unit.INSTANCE;
        }
    }
}
