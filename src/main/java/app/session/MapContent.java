package app.session;

import android.content.Context;

import app.core.ClickHandler;
import app.models.Device;
import app.models.LocationQuery;

import i2.r0_2;

import java.util.List;

import ui.v3_2;

import x.n1_2;
import x.p1_2;
import x.y1_2;

import x0.f2_2;
import x0.j1_2;
import x0.o2;
import x0.r2_2;
import x0.t0_2;
import x0.y0_2;

/**
 * Renders the map filling its box, with three button columns and a scale element laid over it. All
 * values it captures come from the constructor and are never reassigned.
 */
public final class MapContent implements jd.f_2 {
    public final String assetName;
    public final da.j_2 mapSource;
    public final da.p_2 mapState;
    public final float padding;
    public final List layers;
    public final t0_2 visibleState;
    public final vd.a0_2 styleSource;
    public final t0_2 mapLoaded;
    public final t0_2 locationState;
    public final t0_2 zoomState;
    public final t0_2 placeState;
    public final o2 cameraState;
    public final Context context;
    public final t0_2 buttonState;
    public final o2 orientationState;
    public final t0_2 labelState;
    public final t0_2 notifyState;
    public final SessionViewModel themeState;
    public final t0_2 overlayState;

    public MapContent(String assetName, da.j_2 mapSource, da.p_2 mapState, float padding, List layers, t0_2 visibleState, vd.a0_2 styleSource, t0_2 mapLoaded, t0_2 locationState, t0_2 zoomState, t0_2 placeState, t0_2 cameraState, Context context, t0_2 buttonState, t0_2 orientationState, t0_2 labelState, t0_2 notifyState, SessionViewModel themeState, t0_2 overlayState) {
        this.assetName = assetName;
        this.mapSource = mapSource;
        this.mapState = mapState;
        this.padding = padding;
        this.layers = layers;
        this.visibleState = visibleState;
        this.styleSource = styleSource;
        this.mapLoaded = mapLoaded;
        this.locationState = locationState;
        this.zoomState = zoomState;
        this.placeState = placeState;
        this.cameraState = cameraState;
        this.context = context;
        this.buttonState = buttonState;
        this.orientationState = orientationState;
        this.labelState = labelState;
        this.notifyState = notifyState;
        this.themeState = themeState;
        this.overlayState = overlayState;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        n1_2 contentProvider = (n1_2) scopeArg;
        x0.p_2 composer = (x0.p_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        kd.k_2.f("it", contentProvider);
        // The body runs unless the flags masked with 17 equal 16. Otherwise S() skips it.
        if (composer.P(intValue & 1, (intValue & 17) != 16)) {
            ha.n_2 mapUrl = new ha.n_2(qa.b_2.f("asset://map_styles/", this.assetName, ".json"));
            x.c0_2 fillMax = y1_2.c;
            ha.u_2 style = ha.u_2.k;
            ha.q_2 options = new ha.q_2(59);
            ha.r_2 ornaments = new ha.r_2(options, style, 1);
            f1.g_2 mapContent = f1.m_2.c(1675070358, new MapContent2(this.layers, this.visibleState, this.styleSource, this.mapSource, this.mapLoaded, this.locationState, this.zoomState, this.placeState, this.cameraState, this.context, this.buttonState, this.orientationState, this.labelState), composer);
            da.p_2 mapState = this.mapState;
            c6.w_2.c(fillMax, mapUrl, this.mapSource, null, null, mapState, null, null, null, ornaments, null, null, null, mapContent, composer, 2097158);
            l1.p_2 padded = x.b_2.u(fillMax, this.padding);
            float f3 = 48;
            // The overlay box gets padding on every side, plus 48 more in the fourth padding
            // position only. The other three extra values are 0.
            l1.p_2 paddedBottom = x.b_2.x(padded, 0.0f, 0.0f, 0.0f, f3, 7);
            l1.h alignment = l1.c_2.i;
            r0_2 boxPolicy = x.n_2.d(alignment, false);
            int hashCode = Long.hashCode(composer.T);
            j1_2 localMap = composer.m();
            l1.p_2 boxModifier = l1.a_2.c(paddedBottom, composer);
            // Every b0() here opens a node that a later q(true) closes. The box opened here closes
            // last, after the three columns. The setter calls that follow must stay in this order
            // for each node.
            composer.b0();
            if (composer.S) {
                composer.l(k2.g_2.b);
            } else {
                composer.l0();
            }
            r2_2.c(boxPolicy, k2.g_2.f, composer);
            r2_2.c(localMap, k2.g_2.e, composer);
            r2_2.a(composer, Integer.valueOf(hashCode), k2.g_2.g);
            r2_2.b(composer, k2.g_2.h);
            r2_2.c(boxModifier, k2.g_2.d, composer);
            y0_2 sourceInfo = this.mapSource.e;
            sourceInfo.getClass();
            // The scale value is read from sourceInfo.j on every pass and is not cached.
            double scale = ((f2_2) j1.o_2.t(sourceInfo.j, sourceInfo)).c;
            x.q_2 boxScope = x.q_2.b;
            l1.m_2 modifier = l1.m_2.b;
            pa.a_2.e(scale, boxScope.e(modifier, alignment), null, 0L, 0L, 0.0f, 0.0f, null, null, composer, 0);
            t0_2 mutableState = this.notifyState;
            boolean isTrue = ((Boolean) mutableState.getValue()).booleanValue();
            Object cached = composer.M();
            x0.e_2 empty = x0.l_2.a;
            // This handler is created only when nothing is stored and has no change keys. It keeps
            // the notifyState it first captured.
            if (cached == empty) {
                cached = new ClickHandler(mutableState, 3);
                composer.i0(cached);
            }
            pa.a_2.d(isTrue, (jd.a_2) cached, mapState, boxScope.e(y1_2.c(modifier, f3), l1.c_2.q), null, null, LocationScreenKt.markerLambda, null, null, null, null, composer, 1573424);
            l1.p_2 columnAlign = boxScope.e(modifier, l1.c_2.k);
            float f5 = 8;
            x.f_2 spacing = x.h.g(f5);
            l1.f_2 horizontalAlignment = l1.c_2.u;
            x.u_2 columnPolicy = x.s_2.a(spacing, horizontalAlignment, composer, 6);
            int hashCode1 = Long.hashCode(composer.T);
            j1_2 localMap1 = composer.m();
            l1.p_2 columnModifier = l1.a_2.c(columnAlign, composer);
            composer.b0();
            if (composer.S) {
                composer.l(k2.g_2.b);
            } else {
                composer.l0();
            }
            r2_2.c(columnPolicy, k2.g_2.f, composer);
            r2_2.c(localMap1, k2.g_2.e, composer);
            r2_2.a(composer, Integer.valueOf(hashCode1), k2.g_2.g);
            r2_2.b(composer, k2.g_2.h);
            r2_2.c(columnModifier, k2.g_2.d, composer);
            // Every button uses 48 through both c and l, with zero content padding.
            l1.p_2 buttonSize = y1_2.l(y1_2.c(modifier, f3), f3);
            float f6 = 0;
            p1_2 noPadding = new p1_2(f6, f6, f6, f6);
            o2 overlay = this.overlayState;
            boolean isTrue2 = ((Boolean) overlay.getValue()).booleanValue();
            SessionViewModel sessionViewModel = this.themeState;
            // The toggle action is keyed on the view model, visibleState, styleSource and
            // mapSource. zoomState and placeState are captured but do not trigger a rebuild.
            boolean changed = composer.i(sessionViewModel) | composer.g(this.visibleState) | composer.i(this.styleSource) | composer.i(this.mapSource);
            Object cached2 = composer.M();
            if (changed || cached2 == empty) {
                cached2 = new SlideToggleLambda(sessionViewModel, this.visibleState, this.styleSource, this.mapSource, this.zoomState, this.placeState);
                composer.i0(cached2);
            }
            v3_2.f((jd.a_2) cached2, buttonSize, isTrue2, null, null, null, noPadding, f1.m_2.c(-1661462694, new ToggleIconContent(0, overlay, this.zoomState), composer), composer, 817889328, 376);
            pa.a_2.c(this.mapSource, null, null, null, null, 0.0f, null, null, null, 0L, null, null, null, 0.0d, composer, 0);
            composer.q(true);
            l1.p_2 columnAlign2 = boxScope.e(modifier, l1.c_2.l);
            x.u_2 columnPolicy2 = x.s_2.a(x.h.g(f5), horizontalAlignment, composer, 6);
            int hashCode2 = Long.hashCode(composer.T);
            j1_2 localMap2 = composer.m();
            l1.p_2 columnModifier2 = l1.a_2.c(columnAlign2, composer);
            composer.b0();
            if (composer.S) {
                composer.l(k2.g_2.b);
            } else {
                composer.l0();
            }
            r2_2.c(columnPolicy2, k2.g_2.f, composer);
            r2_2.c(localMap2, k2.g_2.e, composer);
            r2_2.a(composer, Integer.valueOf(hashCode2), k2.g_2.g);
            r2_2.b(composer, k2.g_2.h);
            r2_2.c(columnModifier2, k2.g_2.d, composer);
            // The two zoom actions share keys and class, and differ only in the trailing 0 or 1.
            boolean changed3 = composer.i(this.mapSource) | composer.i(this.styleSource);
            Object cached3 = composer.M();
            if (changed3 || cached3 == empty) {
                cached3 = new CameraZoomLambda(this.mapSource, this.styleSource, 0);
                composer.i0(cached3);
            }
            v3_2.f((jd.a_2) cached3, y1_2.l(y1_2.c(modifier, f3), f3), false, null, null, null, new p1_2(f6, f6, f6, f6), LocationScreenKt.listItemLambda, composer, 817889328, 380);
            boolean changed4 = composer.i(this.mapSource) | composer.i(this.styleSource);
            Object cached4 = composer.M();
            if (changed4 || cached4 == empty) {
                cached4 = new CameraZoomLambda(this.mapSource, this.styleSource, 1);
                composer.i0(cached4);
            }
            v3_2.f((jd.a_2) cached4, y1_2.l(y1_2.c(modifier, f3), f3), false, null, null, null, new p1_2(f6, f6, f6, f6), LocationScreenKt.headerLambda, composer, 817889328, 380);
            // The fit action is also keyed on layers, because it captures the list.
            boolean changed5 = composer.i(this.styleSource) | composer.i(this.mapSource) | composer.i(this.layers);
            Object cached5 = composer.M();
            if (changed5 || cached5 == empty) {
                cached5 = new CameraFitLambda(this.mapSource, this.layers, this.styleSource, this.zoomState, this.placeState);
                composer.i0(cached5);
            }
            v3_2.f((jd.a_2) cached5, y1_2.l(y1_2.c(modifier, f3), f3), false, null, null, null, new p1_2(f6, f6, f6, f6), LocationScreenKt.footerLambda, composer, 817889328, 380);
            composer.q(true);
            l1.p_2 columnAlign3 = boxScope.e(modifier, l1.c_2.n);
            x.u_2 columnPolicy3 = x.s_2.a(x.h.g(f5), horizontalAlignment, composer, 6);
            int hashCode3 = Long.hashCode(composer.T);
            j1_2 localMap3 = composer.m();
            l1.p_2 columnModifier3 = l1.a_2.c(columnAlign3, composer);
            composer.b0();
            if (composer.S) {
                composer.l(k2.g_2.b);
            } else {
                composer.l0();
            }
            r2_2.c(columnPolicy3, k2.g_2.f, composer);
            r2_2.c(localMap3, k2.g_2.e, composer);
            r2_2.a(composer, Integer.valueOf(hashCode3), k2.g_2.g);
            r2_2.b(composer, k2.g_2.h);
            r2_2.c(columnModifier3, k2.g_2.d, composer);
            // The open-maps button appears only when a device is selected and it has a latest
            // location.
            Device value = (Device) this.placeState.getValue();
            LocationQuery locationQuery;
            if (value != null) {
                locationQuery = value.latestLocation;
            } else {
                locationQuery = null;
            }
            if (locationQuery == null) {
                // Each branch opens a group with its own key and closes it, so the button's
                // presence never shifts the surrounding content.
                composer.Y(-2059728533);
                composer.q(false);
            } else {
                composer.Y(-2059728532);
                boolean changed6 = composer.i(this.context) | composer.i(locationQuery);
                Object cached6 = composer.M();
                if (changed6 || cached6 == empty) {
                    cached6 = new OpenMapsLambda(locationQuery, this.context, 0);
                    composer.i0(cached6);
                }
                v3_2.f((jd.a_2) cached6, y1_2.l(y1_2.c(modifier, f3), f3), false, null, null, null, new p1_2(f6, f6, f6, f6), LocationScreenKt.buttonLambda, composer, 817889328, 380);
                composer.q(false);
            }
            Device device = (Device) this.placeState.getValue();
            if (device == null) {
                composer.Y(-2059050873);
                composer.q(false);
            } else {
                composer.Y(-2059050872);
                // Ring, lock and flash each show a button only when their flag equals
                // Boolean.TRUE. LocationEventLambda modes 0, 1 and 2 keep the three actions apart.
                if (kd.k_2.b(device.canRing, Boolean.TRUE)) {
                    composer.Y(-343613333);
                    boolean changed7 = composer.i(sessionViewModel) | composer.i(device);
                    Object cached7 = composer.M();
                    if (changed7 || cached7 == empty) {
                        cached7 = new LocationEventLambda(sessionViewModel, device, 0);
                        composer.i0(cached7);
                    }
                    v3_2.f((jd.a_2) cached7, y1_2.l(y1_2.c(modifier, f3), f3), false, null, null, null, new p1_2(f6, f6, f6, f6), LocationScreenKt.dialogLambda, composer, 817889328, 380);
                    composer.q(false);
                } else {
                    composer.Y(-342974268);
                    composer.q(false);
                }
                if (kd.k_2.b(device.canLock, Boolean.TRUE)) {
                    composer.Y(-342905231);
                    boolean changed8 = composer.i(sessionViewModel) | composer.i(device);
                    Object cached8 = composer.M();
                    if (changed8 || cached8 == empty) {
                        cached8 = new LocationEventLambda(sessionViewModel, device, 1);
                        composer.i0(cached8);
                    }
                    v3_2.f((jd.a_2) cached8, y1_2.l(y1_2.c(modifier, f3), f3), false, null, null, null, new p1_2(f6, f6, f6, f6), LocationScreenKt.sheetLambda, composer, 817889328, 380);
                    composer.q(false);
                } else {
                    composer.Y(-342271932);
                    composer.q(false);
                }
                if (kd.k_2.b(device.canFlash, Boolean.TRUE)) {
                    composer.Y(-342201593);
                    boolean changed9 = composer.i(sessionViewModel) | composer.i(device);
                    Object cached9 = composer.M();
                    if (changed9 || cached9 == empty) {
                        cached9 = new LocationEventLambda(sessionViewModel, device, 2);
                        composer.i0(cached9);
                    }
                    v3_2.f((jd.a_2) cached9, y1_2.l(y1_2.c(modifier, f3), f3), false, null, null, null, new p1_2(f6, f6, f6, f6), LocationScreenKt.toolbarLambda, composer, 817889328, 380);
                    composer.q(false);
                } else {
                    composer.Y(-341558684);
                    composer.q(false);
                }
                // Closes the group opened for the non-null device.
                composer.q(false);
            }
            // Closes the third column, then the outer box.
            composer.q(true);
            composer.q(true);
        } else {
            composer.S();
        }
        return uc.z_2.a;
    }
}
