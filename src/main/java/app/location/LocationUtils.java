/*
 * Draws one device's location on a MapLibre Compose map: an optional bearing cone, a translucent
 * accuracy circle, a puck symbol and the device name label, with the circle and puck layers tied
 * to a GeoJSON source holding a single point at the location. The puck is either the user's
 * avatar, fetched with Coil and shown only after it loads, or a triangle drawn twice, tinted with
 * the device colour over a white layer. Each layer id built here is suffixed with the given id.
 * Tapping or long-pressing a puck layer runs onClick or onLongClick and consumes the event.
 */
package app.location;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.models.Avatar;
import app.models.Device;
import app.models.LocationQuery;
import app.models.User;
import app.onloc.android.R;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.compose.AsyncImagePainter;
import coil3.request.ImageRequest;
import coil3.request.ImageRequestsKt;
import coil3.request.ImageRequests_androidKt;
import coil3.transform.CircleCropTransformation;
import coil3.transform.Transformation;

import dev.sargunv.maplibrecompose.compose.ClickResult;
import dev.sargunv.maplibrecompose.compose.layer.CircleLayerKt;
import dev.sargunv.maplibrecompose.compose.layer.SymbolLayerKt;
import dev.sargunv.maplibrecompose.compose.source.GeoJsonSourceKt;
import dev.sargunv.maplibrecompose.core.source.GeoJsonData;
import dev.sargunv.maplibrecompose.core.source.GeoJsonOptions;
import dev.sargunv.maplibrecompose.core.source.GeoJsonSource;
import dev.sargunv.maplibrecompose.expressions.ast.Expression;
import dev.sargunv.maplibrecompose.expressions.dsl.DslKt;

import io.github.dellisd.spatialk.geojson.Point;
import io.github.dellisd.spatialk.geojson.Position;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.adapters.ComposeAdapters;

/**
 * The map screen's device puck. The library code R8 merged into this class is kept out of the
 * build in LocationUtilsLibrary.
 */
public abstract class LocationUtils {
    /**
     * Composable entry point that must run inside a composition; changed carries the caller's
     * per-parameter change bits. user is dereferenced before any group starts, so it must not be
     * null, while a null location throws at the explicit check.
     */
    public static final void locationPuck(int id, LocationQuery location, Device device, User user, double metersPerDp, String baseUrl, boolean showAvatar, boolean selected, Function0 onClick, Function0 onLongClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(location, "location");
        Float bearingAccuracy = location.getBearingAccuracy();
        Float bearing = location.getBearing();
        Avatar avatar = user.avatar;
        composer.startRestartGroup(-1323392796);
        // Packs a three-bit slot per parameter, id in the lowest bits and then three bits per
        // argument in order: 4 means the composer saw a new value, 2 means the same one.
        // showAvatar and selected get no test here, so their bits come only from changed.
        int dirty = (composer.changed(id) ? 4 : 2) | changed | (composer.changedInstance(location) ? 0x20 : 16) | (composer.changedInstance(device) ? 0x100 : 0x80) | (composer.changed(user) ? 0x800 : 0x400) | (composer.changed(metersPerDp) ? 0x4000 : 0x2000) | (composer.changed(baseUrl) ? 0x20000 : 0x10000) | (composer.changedInstance(onClick) ? 0x4000000 : 0x2000000) | (composer.changedInstance(onLongClick) ? 0x20000000 : 0x10000000);
        // The body is skipped only when no tested slot reports a change and the force bit is
        // clear; otherwise everything below runs again.
        if(!composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            composer.skipToGroupEnd();
        }
        else {
            double accuracy = location.getAccuracy();
            String name = device.name;
            // A device without a stored colour gets one derived from its name; a stored string
            // goes through Color.parseColor, which throws IllegalArgumentException for text it
            // cannot parse.
            long color = device.color == null ? ComposeAdapters.colorFromString(name) : ColorKt.Color(Color.parseColor(device.color));
            // The cone needs both the bearing and its accuracy; the empty replace group keeps the
            // group structure the same in both branches.
            if(bearing == null || bearingAccuracy == null) {
                composer.startReplaceGroup(-1689038210);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1689382248);
                // The flag argument forwards id's change bits and moves metersPerDp's slot up
                // three bits to match its position in this call.
                MapHelpers.BearingConeLayer(id, location.getLongitude(), location.getLatitude(), bearing, bearingAccuracy, metersPerDp, color, selected, composer, dirty & 14 | dirty << 3 & 0x70000 | 0xC00000);
                composer.endReplaceGroup();
            }
            Position position = new Position(location.getLongitude(), location.getLatitude());
            Point point = new Point(position, null);
            // One remembered source feeds the accuracy circle and every puck layer, so they all
            // sit on the same point.
            GeoJsonSource source = GeoJsonSourceKt.rememberGeoJsonSource(new GeoJsonData.Features(point), new GeoJsonOptions(), composer, 0, 0);
            // The radius below converts metres to dp: an accuracy of 30 m at 2 metres per dp gives
            // a 15 dp circle.
            String accuracyLayerId = "location-accuracy-" + id;
            // Accuracy circle radius in dp
            Expression radius = DslKt.constDp(((float)(accuracy / metersPerDp)));
            Expression opacity = DslKt.constFloat(0.5f);
            Expression fillColor = DslKt.constColor(color);
            // The circle is visible from zoom 0 to 24 and drawn at half opacity in the device
            // colour.
            CircleLayerKt.CircleLayer(accuracyLayerId, source, null, 0.0f, 24.0f, null, false, null, null, null, opacity, fillColor, null, radius, null, null, null, null, null, null, null, composer, 64, 0, 0, 2085884);
            Expression layerFlag = DslKt.constBoolean(true);
            // Sentinel that marks a remembered slot as not yet filled; each click lambda below
            // tests against it before being stored.
            Object empty = Composer.Companion.getEmpty();
            // The avatar path needs showAvatar, a base URL and an avatar with a URL; missing any
            // one falls through to the triangle puck.
            if(showAvatar && baseUrl != null && (avatar != null ? avatar.url : null) != null) {
                composer.startReplaceGroup(-1688527330);
                ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                Context context = (Context)composer.consume(localContext);
                ImageRequest.Builder request = new ImageRequest.Builder(context);
                // The image URL is the base URL and the avatar path joined by a slash, so "base"
                // and "a.png" become "base/a.png".
                request.data(baseUrl + "/" + avatar.url);
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                ImageRequests_androidKt.bitmapConfig(request, config);
                // The image is requested as a 192 by 192 ARGB_8888 bitmap and cropped to a circle.
                request.size(192, 192);
                Transformation[] transformationArray = {new CircleCropTransformation()};
                ImageRequestsKt.transformations(request, transformationArray);
                ImageRequest imageRequest = request.build();
                ImageLoader imageLoader = SingletonImageLoader.get((Context)composer.consume(localContext));
                AsyncImagePainter painter = ComposeAdapters.rememberAsyncImagePainter(imageRequest, imageLoader, composer, 0);
                // Collecting the painter's state flow makes this composable recompose when loading
                // finishes or fails.
                State state = SnapshotStateKt.collectAsState(painter.getState(), null, composer, 0, 1);
                // Only show the avatar puck once the image has loaded
                if(state.getValue() instanceof AsyncImagePainter.State.Success) {
                    composer.startReplaceGroup(-1688050860);
                    String puckLayerId = "location-puck-" + id;
                    Expression icon = ComposeAdapters.image(painter, false);
                    // The click lambda is rebuilt only when the dirty bits mark onClick as changed
                    // or the slot is still empty; otherwise the remembered one is reused.
                    boolean clickChanged = (0xE000000 & dirty) == 0x4000000;
                    Object clickSlot = composer.rememberedValue();
                    if(clickChanged || clickSlot == empty) {
                        clickSlot = (Function1) features -> { onClick.invoke(); return ClickResult.Consume; };
                        composer.updateRememberedValue(clickSlot);
                    }
                    Function1 clickHandler = (Function1)clickSlot;
                    boolean longClickChanged = (dirty & 0x70000000) == 0x20000000;
                    Object longClickSlot = composer.rememberedValue();
                    if(longClickChanged || longClickSlot == empty) {
                        longClickSlot = (Function1) features -> { onLongClick.invoke(); return ClickResult.Consume; };
                        composer.updateRememberedValue(longClickSlot);
                    }
                    SymbolLayerKt.SymbolLayer(puckLayerId, source, null, 0.0f, 24.0f, null, false, null, null, null, null, null, icon, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, layerFlag, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, clickHandler, ((Function1)longClickSlot), composer, 64, 0, 0, 0, 0, 0, 0, 1879044092, Integer.MAX_VALUE, 7);
                    composer.endReplaceGroup();
                }
                else {
                    // While the avatar is loading or after a failure no puck layer is emitted,
                    // leaving the accuracy circle and the name.
                    composer.startReplaceGroup(-1687702978);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            else {
                // Fallback puck: the triangle drawable is drawn first as a white layer with a 1.25
                // size expression, then again in the device colour.
                composer.startReplaceGroup(-1687662740);
                String borderLayerId = "location-puck-border-" + id;
                Expression borderIcon = ComposeAdapters.image(PainterResources_androidKt.painterResource(R.drawable.triangle, composer, 0), true);
                Expression borderSize = DslKt.constFloat(1.25f);
                Expression borderColor = DslKt.constColor(ComposeAdapters.white);
                // These masked bits are computed once and reused by the coloured layer's click
                // lambdas as well.
                int clickBits = dirty & 0xE000000;
                boolean clickChanged = clickBits == 0x4000000;
                Object borderClickSlot = composer.rememberedValue();
                if(clickChanged || borderClickSlot == empty) {
                    borderClickSlot = (Function1) features -> { onClick.invoke(); return ClickResult.Consume; };
                    composer.updateRememberedValue(borderClickSlot);
                }
                Function1 borderClickHandler = (Function1)borderClickSlot;
                int longClickBits = dirty & 0x70000000;
                boolean longClickChanged = longClickBits == 0x20000000;
                Object borderLongClickSlot = composer.rememberedValue();
                if(longClickChanged || borderLongClickSlot == empty) {
                    borderLongClickSlot = (Function1) features -> { onLongClick.invoke(); return ClickResult.Consume; };
                    composer.updateRememberedValue(borderLongClickSlot);
                }
                SymbolLayerKt.SymbolLayer(borderLayerId, source, null, 0.0f, 24.0f, null, false, null, null, null, null, null, borderIcon, null, borderColor, null, null,
                        null, borderSize, null, null, null, null, null, null, null, null, null, layerFlag, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        borderClickHandler, ((Function1)borderLongClickSlot), composer, 64, 0, 0, 0, 0, 0, 0, 1878765564, Integer.MAX_VALUE, 7);
                // The coloured triangle shares the source with the white one but uses its own
                // layer id, so both exist on the map at once.
                String puckLayerId = "location-puck-" + id;
                Expression puckIcon = ComposeAdapters.image(PainterResources_androidKt.painterResource(R.drawable.triangle, composer, 0), true);
                // Packed offset (x = 0 dp, y = 1 dp)
                long offsetBits = (long)Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL;
                // The two floats are packed into one long, x in the high 32 bits and y in the low
                // 32 bits; the mask stops y's bits from spreading into the high half.
                Expression puckOffset = DslKt.constDpOffset(offsetBits);
                Expression puckColor = DslKt.constColor(color);
                boolean puckClickChanged = clickBits == 0x4000000;
                Object puckClickSlot = composer.rememberedValue();
                if(puckClickChanged || puckClickSlot == empty) {
                    puckClickSlot = (Function1) features -> { onClick.invoke(); return ClickResult.Consume; };
                    composer.updateRememberedValue(puckClickSlot);
                }
                Function1 puckClickHandler = (Function1)puckClickSlot;
                boolean puckLongClickChanged = longClickBits == 0x20000000;
                Object puckLongClickSlot = composer.rememberedValue();
                if(puckLongClickChanged || puckLongClickSlot == empty) {
                    puckLongClickSlot = (Function1) features -> { onLongClick.invoke(); return ClickResult.Consume; };
                    composer.updateRememberedValue(puckLongClickSlot);
                }
                SymbolLayerKt.SymbolLayer(puckLayerId, source, null, 0.0f, 24.0f, null, false, null, null, null, null, null, puckIcon, null, puckColor, null, null,
                        null, null, null, null, null, null, null, null, null, puckOffset, null, layerFlag, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        puckClickHandler, ((Function1)puckLongClickSlot), composer, 64, 0, 0, 0, 0, 0, 0, 1811918844, Integer.MAX_VALUE, 7);
                composer.endReplaceGroup();
            }
            // The name label is drawn on every path, avatar loaded or not, and receives id's bits
            // plus the click callbacks' change bits shifted into its own slots.
            ComposeUtils.locationDeviceName(id, location.getLongitude(), location.getLatitude(), name, onClick, onLongClick, composer, dirty & 14 | dirty >> 12 & 0xE000 | dirty >> 12 & 0x70000);
        }
        // endRestartGroup returns a scope only when this call can be recomposed on its own; the
        // stored lambda reruns locationPuck with the same arguments and changed with bit 0 set,
        // forcing that rerun to execute.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope((Function2) (restartComposer, force) -> { locationPuck(id, location, device, user, metersPerDp, baseUrl, showAvatar, selected, onClick, onLongClick, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
