/*
 * Implements one two-argument function whose behaviour is chosen by an integer selector set at
 * construction. The stored receiver supplies the object each branch works on. invoke casts the
 * receiver and both arguments to the types its branch expects, then returns that branch's result.
 * Some branches are Compose content bodies that take a Composer and an Int flags value. Others
 * append header values to a Ktor builder, find the next delimiter in text, compare two rectangles
 * through a TextInclusionStrategy, or pass the first argument to a callback. Any selector without
 * a case throws IllegalStateException.
 */
package app.dispatch;

import app.core.TaskContinuation;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextInclusionStrategy;

import app.onloc.android.ui.ringer.RingerActivity;
import app.onloc.android.ui.ringer.RingerScreenKt;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.util.StringValuesBuilder;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ui.adapters.ComposeAdapters;

public final class MultiFunction implements Function2 {
    /**
     * Picks the branch in invoke. Only 6, 8, 9, 12, 14, 19, 20, 27 and 28 have bodies.
     */
    public final int selector;
    /**
     * Its runtime type must match the cast in the selected branch, otherwise invoke fails with
     * ClassCastException.
     */
    public final Object receiver;

    /**
     * The first int is not stored, so both constructors produce the same state.
     */
    public MultiFunction(int unused, int selector, Object receiver) {
        this.selector = selector;
        this.receiver = receiver;
    }
    public MultiFunction(int selector, Object receiver) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Object result = null;
        switch (this.selector) {
            case 6:
                RingerActivity activity = (RingerActivity) this.receiver;
                Composer composer3 = (Composer) a;
                // The low two bits of the flags feed shouldExecute. For example, flags 2 gives
                // false and 0, and flags 3 gives true and 1.
                int flags = ((Integer) b).intValue();
                Unit unit = Unit.INSTANCE;
                // The body runs only when shouldExecute accepts the flags; otherwise nothing
                // is emitted.
                if (composer3.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Context context = (Context) composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    boolean invalidated = composer3.changedInstance(activity);
                    Object cached = composer3.rememberedValue();
                    // The TaskContinuation is rebuilt when changedInstance reports a change for the
                    // activity or nothing is cached yet. It is then remembered so later passes
                    // reuse it.
                    if (invalidated || cached == Composer.Companion.getEmpty()) {
                        cached = new TaskContinuation(activity, 13);
                        composer3.updateRememberedValue(cached);
                    }
                    // Keying the effect on the constant Unit starts it once for this place in the
                    // composition and does not restart it on recomposition.
                    EffectsKt.LaunchedEffect(unit, (Function2) cached, composer3, 6);
                    // The scaffold lambda is wrapped by rememberComposableLambda under a fixed
                    // key, so its identity is kept across recompositions before AppTheme.Theme
                    // receives it.
                    app.theme.AppTheme.Theme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-768236412, true, RingerScreenKt.ringerScaffold(activity, context), composer3, 54), composer3, 384);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;

            case 8:
                TextClassification classification = (TextClassification) this.receiver;
                Composer composer5 = (Composer) a;
                ((Integer) b).intValue();
                // The label is read inside a replace group that is opened and closed around it, so
                // the composer's groups stay balanced.
                composer5.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text "null" instead of throwing.
                String label2 = String.valueOf(classification.getLabel());
                composer5.endReplaceGroup();
                return label2;

            case 9:
                RemoteAction action = (RemoteAction) this.receiver;
                Composer composer6 = (Composer) a;
                ((Integer) b).intValue();
                composer6.startReplaceGroup(-1376593684);
                // toString is called directly on the title, so a null title would throw
                // NullPointerException.
                String title = action.getTitle().toString();
                composer6.endReplaceGroup();
                return title;

            case 12:
                HttpRequestBuilder headerSink = (HttpRequestBuilder) this.receiver;
                String name = (String) a;
                List value = (List) b;
                // These checks throw before the headers are touched if the name or the list is
                // null.
                Intrinsics.checkNotNullParameter(name, "key");
                Intrinsics.checkNotNullParameter(value, "values");
                // appendAll adds to any values already held under the name instead of replacing
                // them.
                headerSink.getHeaders().appendAll(name, value);
                return Unit.INSTANCE;

            case 14:
                char[] delimiters = (char[]) this.receiver;
                CharSequence text = (CharSequence) a;
                int offset = ((Integer) b).intValue();
                Intrinsics.checkNotNullParameter(text, "$this$DelimitedRangesSequence");
                // The search starts at offset and is case-sensitive because ignoreCase is false.
                int index = StringsKt.indexOfAny(text, delimiters, offset, false);
                // Each delimiter is one char, so a match has length 1. With delimiters {','}, text
                // "a,b" and offset 0, the result is Pair(1, 1). The result is null when no
                // delimiter occurs at or after offset.
                return index >= 0 ? new Pair(Integer.valueOf(index), 1) : null;

            case 19:
                String text2 = (String) this.receiver;
                Composer composer10 = (Composer) a;
                int flags2 = ((Integer) b).intValue();
                // The flags are tested the same way as in the case 6 body.
                if (composer10.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    // Empty text still opens and closes a group, under a different key, so both
                    // branches keep the group start and end paired.
                    if (text2.length() > 0) {
                        composer10.startReplaceGroup(223169265);
                        // The text fills the full width and takes a colour that
                        // ComposeAdapters.error derives from the current ColorScheme.
                        ComposeAdapters.text(text2, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ComposeAdapters.error((ColorScheme) composer10.consume(ColorSchemeKt.getLocalColorScheme())), composer10, 48);
                        composer10.endReplaceGroup();
                    } else {
                        composer10.startReplaceGroup(223359016);
                        composer10.endReplaceGroup();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 20:
                TextInclusionStrategy merger = (TextInclusionStrategy) this.receiver;
                RectF rect1 = (RectF) a;
                RectF rect2 = (RectF) b;
                // Both RectF values are converted to compose Rects before isIncluded compares them.
                return merger.isIncluded(RectHelper_androidKt.toComposeRect(rect1), RectHelper_androidKt.toComposeRect(rect2));

            case 27:
                Function1 callback = (Function1) this.receiver;
                // Only the first argument reaches the callback. The callback's return value is
                // discarded and Unit is returned.
                Object disposeHandle = b;
                callback.invoke(a);
                return Unit.INSTANCE;

            case 28:
                StringValuesBuilder store = (StringValuesBuilder) this.receiver;
                String key2 = (String) a;
                List headerValues = (List) b;
                Intrinsics.checkNotNullParameter(key2, "name");
                Intrinsics.checkNotNullParameter(headerValues, "values");
                // This matches the case 12 body, but it appends straight to the given
                // StringValuesBuilder instead of going through a request's headers.
                store.appendAll(key2, headerValues);
                return Unit.INSTANCE;

            default:
                // The message carries the selector that had no case.
                throw new IllegalStateException("no body " + this.selector);
        }
    }
}
