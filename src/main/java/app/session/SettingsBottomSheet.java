package app.session;

import android.content.Context;

import app.onloc.android.R;

import app.core.BranchingLambda;
import app.core.ClickHandler;
import app.coroutines.BringIntoViewAction;
import app.location2.LocationHelpers;
import app.models.Device;

import app.onloc.permissions.ScreensKt;

import java.util.List;

import s.p1_2;

import ui.k6_2;
import ui.l0_2;
import ui.m7_2;
import ui.o0_2;
import ui.o7_2;
import ui.r0_2;
import ui.v3_2;
import ui.v6_2;

import v2.s0_2;

import x.t1_2;
import x.u1_2;
import x.y1_2;

import x0.j1_2;
import x0.o2;
import x0.p2_2;
import x0.r2_2;
import x0.t0_2;

/**
 * Sheet body: a scrollable column holding the location switch row, the device name when location
 * is off, the settings header, the slider card, the permissions screen and the device selection
 * sheet.
 */
public final class SettingsBottomSheet implements jd.f_2 {
    public final float elevation;
    public final Context context;
    public final t0_2 sheetState;
    public final SessionViewModel viewModel;
    public final boolean isLocationEnabled;
    public final String deviceName;
    public final o2 interval;
    public final o2 realtimeEnabled;
    public final o2 locationFlag;
    public final t0_2 onDismiss;
    public final t0_2 onSave;
    public final t0_2 devices;
    public final t0_2 selectedDevice;

    public SettingsBottomSheet(float elevation, Context context, t0_2 sheetState, SessionViewModel viewModel, boolean isLocationEnabled, String deviceName, t0_2 interval, t0_2 realtimeEnabled, t0_2 locationFlag, t0_2 onDismiss, t0_2 onSave, t0_2 devices, t0_2 selectedDevice) {
        this.elevation = elevation;
        this.context = context;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.isLocationEnabled = isLocationEnabled;
        this.deviceName = deviceName;
        this.interval = interval;
        this.realtimeEnabled = realtimeEnabled;
        this.locationFlag = locationFlag;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.devices = devices;
        this.selectedDevice = selectedDevice;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        x.v_2 BottomSheetScaffold = (x.v_2) obj;
        x0.p_2 $composer = (x0.p_2) obj2;
        int $dirty = (Integer) obj3;
        kd.k_2.f("$this$BottomSheetScaffold", BottomSheetScaffold);
        if ($composer.P($dirty & 1, ($dirty & 17) != 16)) {
            // Scrollable outer column
            p1_2 p1Holder = s.m_2.o($composer);
            l1.p_2 scrollModifier = s.m_2.p(y1_2.c, p1Holder, true);
            // f is reused for the outer modifier, both arrangements and the card.
            float f = this.elevation;
            l1.p_2 modifier = x.b_2.u(scrollModifier, f);
            x.f_2 arrangement = x.h.g(f);
            l1.f_2 horizontal = l1.c_2.u;
            x.u_2 columnMeasurePolicy = x.s_2.a(arrangement, horizontal, $composer, 6);
            int compoundKeyHash = Long.hashCode($composer.T);
            j1_2 currentCompositeLocalMap = $composer.m();
            l1.p_2 materialize = l1.a_2.c(modifier, $composer);
            k2.h.a.getClass();
            k2.f_2 factory = k2.g_2.b;
            $composer.b0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.l0();
            }
            k2.e_2 function2 = k2.g_2.f;
            r2_2.c(columnMeasurePolicy, function2, $composer);
            k2.e_2 function22 = k2.g_2.e;
            r2_2.c(currentCompositeLocalMap, function22, $composer);
            Integer compoundKeyHashValue = compoundKeyHash;
            k2.e_2 function23 = k2.g_2.g;
            r2_2.a($composer, compoundKeyHashValue, function23);
            k2.d_2 function24 = k2.g_2.h;
            r2_2.b($composer, function24);
            k2.e_2 function25 = k2.g_2.d;
            r2_2.c(materialize, function25, $composer);
            // Inner column with the location service switch
            x.u_2 innerMeasurePolicy = x.s_2.a(x.h.c, horizontal, $composer, 0);
            int compoundKeyHash1 = Long.hashCode($composer.T);
            j1_2 currentCompositeLocalMap1 = $composer.m();
            l1.m_2 modifierCompanion = l1.m_2.b;
            l1.p_2 materialize1 = l1.a_2.c(modifierCompanion, $composer);
            $composer.b0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.l0();
            }
            r2_2.c(innerMeasurePolicy, function2, $composer);
            r2_2.c(currentCompositeLocalMap1, function22, $composer);
            r2_2.a($composer, compoundKeyHash1, function23);
            r2_2.b($composer, function24);
            r2_2.c(materialize1, function25, $composer);
            l1.g_2 verticalAlignment = l1.c_2.s;
            u1_2 measure = t1_2.a(x.h.g(f), verticalAlignment, $composer, 54);
            int compoundKeyHash2 = Long.hashCode($composer.T);
            j1_2 currentCompositeLocalMap2 = $composer.m();
            l1.p_2 materialize2 = l1.a_2.c(modifierCompanion, $composer);
            $composer.b0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.l0();
            }
            r2_2.c(measure, function2, $composer);
            r2_2.c(currentCompositeLocalMap2, function22, $composer);
            r2_2.a($composer, compoundKeyHash2, function23);
            r2_2.b($composer, function24);
            r2_2.c(materialize2, function25, $composer);
            String string = rf.b_2.W(R.string.main_location_service_switch_label, $composer);
            p2_2 providableKey = o7_2.a;
            s0_2 typographyTokens = ((m7_2) $composer.k(providableKey)).h;
            boolean z = this.isLocationEnabled;
            long j;
            // The label color follows isLocationEnabled.
            if (!z) {
                $composer.Y(1786928118);
                j = ((o0_2) $composer.k(r0_2.a)).o;
                $composer.q(false);
            } else {
                $composer.Y(1786928885);
                $composer.q(false);
                j = s1.r_2.g;
            }
            v6_2.c(string, null, j, 0L, 0L, null, 0L, 0, false, 0, 0, typographyTokens, $composer, 0, 131066);
            o2 state = this.interval;
            // The switch reads its checked value from the interval field, and its BranchingLambda
            // gets the same state.
            boolean booleanValue = LocationScreenKt.isTrue(state);
            boolean changedState = $composer.g(state);
            SessionViewModel sessionViewModel = this.viewModel;
            // Bitwise | makes both change checks always run. A change in either the state or the
            // view model rebuilds the lambda.
            boolean changed = changedState | $composer.i(sessionViewModel);
            Object rememberedValue = $composer.M();
            x0.e_2 empty = x0.l_2.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = new BranchingLambda(4, sessionViewModel, state);
                $composer.i0(rememberedValue);
            }
            // isLocationEnabled is also passed to k6_2.a as its fourth argument.
            k6_2.a(booleanValue, (jd.c_2) rememberedValue, null, z, null, $composer, 0);
            $composer.q(true);
            // The device name is shown only while location is disabled.
            if (!z) {
                $composer.Y(467394721);
                long j3 = ((o0_2) $composer.k(r0_2.a)).w;
                v6_2.c(this.deviceName, null, j3, 0L, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 262138);
                $composer.q(false);
            } else {
                $composer.Y(467505236);
                $composer.q(false);
            }
            $composer.q(true);
            v6_2.c(rf.b_2.W(R.string.main_settings_header, $composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    ((m7_2) $composer.k(providableKey)).g, $composer, 0, 131070);
            // Box holding the interval and realtime settings card
            l1.p_2 weight = y1_2.b(modifierCompanion, 1.0f);
            i2.r0_2 boxMeasurePolicy = x.n_2.d(l1.c_2.i, false);
            int compoundKeyHash3 = Long.hashCode($composer.T);
            j1_2 currentCompositeLocalMap3 = $composer.m();
            l1.p_2 materialize3 = l1.a_2.c(weight, $composer);
            $composer.b0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.l0();
            }
            r2_2.c(boxMeasurePolicy, function2, $composer);
            r2_2.c(currentCompositeLocalMap3, function22, $composer);
            r2_2.a($composer, compoundKeyHash3, function23);
            r2_2.b($composer, function24);
            r2_2.c(materialize3, function25, $composer);
            l0_2 shape = v3_2.u(62, 6);
            v3_2.h(y1_2.b(modifierCompanion, 1.0f), null, v3_2.t(((o0_2) $composer.k(r0_2.a)).F, $composer), shape,
                    f1.m_2.c(1420072291, new IntervalSliderCard(f, sessionViewModel, this.realtimeEnabled, this.locationFlag, state), $composer),
                    $composer, 24582);
            $composer.q(true);
            Context context = this.context;
            boolean invalid = $composer.i(context);
            Object rememberedValue2 = $composer.M();
            // Only a change of context rebuilds this action. onDismiss and onSave stay as taken by
            // the instance that first built it.
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new BringIntoViewAction(context, this.onDismiss, this.onSave, 1);
                $composer.i0(rememberedValue2);
            }
            ScreensKt.PermissionsScreen(null, (jd.a_2) rememberedValue2, $composer, 0);
            // Device selection sheet
            List output = (List) this.devices.getValue();
            Device output2 = (Device) this.selectedDevice.getValue();
            // When no device is selected, the id is null.
            Integer valueOf = output2 != null ? Integer.valueOf(output2.id) : null;
            t0_2 mutableState = this.sheetState;
            // sheetState must hold a non-null Boolean, or unboxing throws.
            boolean sheetVisible = (Boolean) mutableState.getValue();
            boolean changed2 = $composer.g(mutableState);
            Object rememberedValue3 = $composer.M();
            if (changed2 || rememberedValue3 == empty) {
                rememberedValue3 = new ClickHandler(mutableState, 1);
                $composer.i0(rememberedValue3);
            }
            jd.a_2 actionCallback = (jd.a_2) rememberedValue3;
            // ClickHandler is rebuilt only when sheetState changes. BranchingLambda is rebuilt
            // when either sheetState or the view model changes, and both checks always run.
            boolean changed3 = $composer.i(sessionViewModel) | $composer.g(mutableState);
            Object rememberedValue4 = $composer.M();
            if (changed3 || rememberedValue4 == empty) {
                rememberedValue4 = new BranchingLambda(5, sessionViewModel, mutableState);
                $composer.i0(rememberedValue4);
            }
            LocationHelpers.DeviceSelectionSheet(output, valueOf, sheetVisible, actionCallback, (jd.c_2) rememberedValue4, $composer, 0);
            $composer.q(true);
        } else {
            $composer.S();
        }
        return uc.z_2.a;
    }
}
