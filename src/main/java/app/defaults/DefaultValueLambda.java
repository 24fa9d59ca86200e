/*
 * Each invoke creates a new mutable state that holds false and compares by structural equality, so
 * no two callers ever share one state object, whatever id they pass.
 */
package app.defaults;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Initial value of a saveable flag: id 5 is the map screen's device-sheet flag, closed at first.
 */
public final class DefaultValueLambda implements Function0 {
    public final int id;

    public DefaultValueLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
