/*
 * Packs many unrelated adapters into one class: each constructor stores a role code in kind and a
 * backing object in target, and every method casts target to the type its role needs. The methods
 * cover level-filtered logging, map style sources and layers, profile-install results, menu
 * popups, reconnect events, pointer-event merging, a depth-sorted node set and retried array
 * updates. Methods only work on an instance built for their role. No role needs its methods called
 * in a set order, except pointer merging and popup hiding, which keep state between calls in
 * target.
 */
package a3

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View

import androidx.profileinstaller.ProfileInstallReceiver

import java.io.IOException
import java.util.Arrays

import k.f1_2

import k2.c2_2

import org.maplibre.android.maps.m0_2
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.sources.CustomGeometrySource
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.ImageSource
import org.maplibre.android.style.sources.RasterSource
import org.maplibre.android.style.sources.Source
import org.maplibre.android.style.sources.VectorSource

import x0.d1_2
import x0.o2

import yd.q0

/**
 * Has no dispatch table: the constructor chosen decides which of these interfaces actually work.
 * Calling a method meant for a different role makes its cast of target fail with
 * ClassCastException, or with NullPointerException where the cast is non-null and target was left
 * null.
 */
open class MultiAdapter : b5.f_2, qe.e_2, bg.c_2, pb.g_2, p5.b_2, ha.y_2, ag.a_2, hb.m_2, f1_2, j.n_2, g1.d_2 {

    /**
     * Role code set by every constructor; in the shown code only toString and the byte constructor
     * read it.
     */
    @JvmField
    val kind: Int

    /**
     * The object this adapter delegates to; its real type depends on the constructor used.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only the role code; marker is ignored and target stays null until assigned from
     * outside.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Holds an open helper that openFile later reads through l0().
     */
    constructor(openHelper: q5.d_2) {
        kind = 0x10
        target = openHelper
    }

    /**
     * Starts with an IntArray of count zeros wrapped by yd.h0_2.b.
     */
    constructor(count: Int) {
        kind = 0xa
        target = yd.h0_2.b(IntArray(count) { 0 })
    }

    /**
     * Each logging method here does nothing when target is null. Otherwise it forwards only when
     * the threshold held in logger.i compares at or below the call's severity. For example, with a
     * Warn threshold, logDebug is dropped and logError is passed to s.
     */
    override fun logDebug(tag: String, message: String) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Debug
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, null, severity)
            }
        }
    }

    override fun logWarn(tag: String, message: String) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Warn
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, null, severity)
            }
        }
    }

    override fun logInfo(tag: String, message: String) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Info
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, null, severity)
            }
        }
    }

    override fun logError(tag: String, message: String) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Error
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, null, severity)
            }
        }
    }

    override fun logVerbose(tag: String, message: String) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Verbose
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, null, severity)
            }
        }
    }

    /**
     * Same filtering as logDebug, but also passes the throwable, which may be null, through to the
     * logger.
     */
    override fun logDebugWithError(tag: String, message: String, throwable: Throwable?) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Debug
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, throwable, severity)
            }
        }
    }

    override fun logWarnWithError(tag: String, message: String, throwable: Throwable?) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Warn
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, throwable, severity)
            }
        }
    }

    override fun logInfoWithError(tag: String, message: String, throwable: Throwable?) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Info
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, throwable, severity)
            }
        }
    }

    override fun logErrorMessage(tag: String, message: String, throwable: Throwable?) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Error
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, throwable, severity)
            }
        }
    }

    /**
     * Unlike the other variants, this one takes a non-null throwable.
     */
    override fun logVerboseMessage(tag: String, message: String, throwable: Throwable) {
        val logger = target as n7.i_2?
        if (logger != null) {
            val severity = n7.j_2.Verbose
            if ((logger.i as n7.d_2).a.compareTo(severity) <= 0) {
                logger.s(tag, message, throwable, severity)
            }
        }
    }

    /**
     * Copies values into a growable n.x_2 buffer, or creates an empty one built with 16 when
     * values is null.
     */
    constructor(values: LongArray?) {
        kind = 0x17
        val copy: n.x_2
        if (values != null) {
            // The input is copied first, so later changes by the caller to values do not reach the
            // buffer.
            val original = Arrays.copyOf(values, values.size)
            copy = n.x_2(original.size)
            val bufferStart = copy.b
            // A negative write position is rejected before any copy is made.
            if (bufferStart < 0) {
                o.a_2.d("")
                throw NullPointerException()
            }
            if (original.size != 0) {
                val necessary = original.size + bufferStart
                val a = copy.a
                // Grows to the larger of the needed size and 1.5 times the current capacity. For
                // example, capacity 4 with 2 used and 5 new values needs 7, and max(7, 6) = 7.
                if (a.size < necessary) {
                    copy.a = Arrays.copyOf(a, maxOf(necessary, a.size * 3 / 2))
                }
                val a2 = copy.a
                val b = copy.b
                // Moves any elements past the insertion point out of the way; this has to happen
                // before the new values are written over that range.
                if (bufferStart != b) {
                    a2.copyInto(a2, original.size + bufferStart, bufferStart, b)
                }
                original.copyInto(a2, bufferStart, 0, original.size)
                // Advances the fill count so the appended values become part of the buffer.
                copy.b += original.size
            }
        } else {
            copy = n.x_2(16)
        }
        target = copy
    }

    /**
     * Wraps the view in n0.k_2 and also stores the view in its k_3 field.
     */
    constructor(view: View) {
        kind = 12
        val wrapper = n0.k_2(view, 17)
        wrapper.k_3 = view
        target = wrapper
    }

    /**
     * The source and layer methods all unwrap their wrapper with b() and pass the raw object to
     * the style held in target.
     */
    override fun addSource(source: ja.f_2) {
        (target as m0_2).k(source.b())
    }

    override fun addLayer(layer: ia.d_2) {
        (target as m0_2).j(layer.b())
    }

    /**
     * Places the layer relative to the layer named by anchorId, using the style's c call.
     */
    override fun insertLayer(anchorId: String, layer: ia.d_2) {
        (target as m0_2).c(layer.b(), anchorId)
    }

    /**
     * Turns a profile-install result code into its name and stores the code on the receiver. Codes
     * not listed, such as 9, log an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val result = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the profile-not-found, IO and parse failures (codes 6 to 8) log at error level with
        // data as the throwable. Any other data passed in with those codes must be a Throwable or
        // null, or the cast fails.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            Log.e("ProfileInstaller", result, data as Throwable?)
        }
        (target as ProfileInstallReceiver).resultCode = code
    }

    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Matching is decided by the argument's u check against the stored content type, not the other
     * way round.
     */
    override fun matchesContentType(contentType: pb.f_2): Boolean {
        return contentType.u(target as pb.f_2)
    }

    /**
     * Always reports the action as not handled.
     */
    fun onActionHandled(
        callbackType: Int,
        items: Int,
        result: Bundle?
    ): Boolean {
        return false
    }

    /**
     * Hands the collector to the q0 in target; the return type says this call never completes
     * normally.
     */
    suspend fun invokeCoroutine(collector: e0.i0_2): Nothing {
        (target as q0).b(collector)
    }

    override fun onMenuChanged(
        menu: j.i_2,
        closeAll: Boolean
    ) {
        // For a j.s_2 menu, calls c(false) on the object from menu.w.j() before the presenter's
        // callback sees the change.
        if (menu is j.s_2) {
            menu.w.j().c(false)
        }
        val callback = (target as k.i_2).m
        callback?.onMenuChanged(menu, closeAll)
    }

    /**
     * Refuses selection of the presenter's own menu k. Otherwise the callback m decides, and with
     * no callback the answer is false.
     */
    override fun canSelect(menu: j.i_2): Boolean {
        val presenter = target as k.i_2
        if (menu === presenter.k) {
            return false
        }
        (menu as j.s_2).x
        val callback = presenter.m
        if (callback != null) {
            return callback.canSelect(menu)
        }
        return false
    }

    /**
     * Removes only callbacks posted with this menu as the token, which is the token scheduleHide
     * uses, so a pending delayed hide for that menu is dropped.
     */
    override fun cancelPending(menu: j.i_2, key: MenuItem?) {
        (target as j.f_2).n.removeCallbacksAndMessages(menu)
    }

    /**
     * The file name is not used; every call wraps whatever the open helper's l0() returns.
     */
    override fun openFile(fileName: String): p5.a_2 {
        return h5.a_2((target as q5.d_2).l0())
    }

    override fun removeLayer(layer: ia.d_2) {
        (target as m0_2).b(layer.b())
    }

    override fun getLayers2(): List<ia.f_2> {
        // Wraps each layer the style returns in ia.f_2, keeping the style's order.
        val layers: Iterable<Layer> = (target as m0_2).g()
        return layers.map { ia.f_2(it) }
    }

    override fun removeSource(id: String) {
        (target as m0_2).i(id)
    }

    override fun setStyleImage(
        id: String,
        image: s1.d_2,
        sdf: Boolean
    ) {
        (target as m0_2).a(id, s1.x_2.j(image), sdf)
    }

    override fun moveLayer(
        id: String,
        layer: ia.d_2
    ) {
        (target as m0_2).d(layer.b(), id)
    }

    override fun getSources2(): List<ja.f_2> {
        // The type checks run in order, so a source matches the first branch its class fits.
        val sources: Iterable<Source> = (target as m0_2).h()
        // Wrap each source according to its concrete type
        return sources.map { source ->
            when (source) {
                is VectorSource -> ja.a_2(source, 4)
                is GeoJsonSource -> ja.d_2(source)
                is RasterSource -> ja.a_2(source, 2)
                is ImageSource -> ja.a_2(source, 1)
                is CustomGeometrySource -> ja.a_2(source, 0)
                else -> ja.a_2(source, 3)
            }
        }
    }

    override fun removeSourceByObject(other: ja.f_2) {
        (target as m0_2).e(other.b())
    }

    /**
     * The IOException is converted by r0.a_2.i before being passed to k on the target.
     */
    override fun onFailure(
        call: ue.n_2,
        e: IOException
    ) {
        (target as vd.k_2).k(r0.a_2.i(e))
    }

    override fun logMessage(message: String) {
        (target as og.b_2).d(message)
    }

    /**
     * Reports the outcome of a reconnect attempt to the jc.k_2 manager reached through the
     * target's callback. Both paths clear the manager's m flag.
     */
    fun onReconnect(error: gb.a_2?) {
        val callback = (target as androidx.lifecycle.z_2).j as jc.f_2
        if (error != null) {
            // On failure, y() runs before the reconnect_error event is emitted with the error.
            jc.k_2.z.fine("reconnect attempt error")
            val manager = callback.j as jc.k_2
            manager.m = false
            manager.y()
            (callback.j as jc.k_2).j("reconnect_error", error)
            return
        }
        jc.k_2.z.fine("reconnect success")
        val manager = callback.j as jc.k_2
        // The attempt count is read before the backoff counter is reset, so listeners get the real
        // number. For example, success after 3 tries emits reconnect with 3 and leaves d at 0.
        val backoff = manager.p
        val attempts = backoff.d
        manager.m = false
        backoff.d = 0
        manager.j("reconnect", attempts)
    }

    /**
     * Passes the key to f on the target together with the fixed b8.e_2.i value.
     */
    override fun dispatchResult(
        call: ue.n_2,
        key: qe.b0_2
    ) {
        (target as vd.k_2).f(key, b8.e_2.i)
    }

    /**
     * When p4.i_2.a().c() returns 1, gives back an already-made d3.l_2(true). Otherwise it creates
     * an x0.q_2.w(false) value, registers d3.h for it and this adapter with the instance, and
     * returns that value.
     */
    fun getFutureResult(): o2 {
        val instance = p4.i_2.a()
        if (instance.c() == 1) {
            return d3.l_2(true)
        }
        val loaded: d1_2 = x0.q_2.w(false)
        instance.h(d3.h(loaded, this))
        return loaded
    }

    /**
     * Both lookups always return null, whatever the key or id.
     */
    fun getNodeAt(key: Int): g4.g_2? {
        return null
    }

    fun getNodeById(id: Int): g4.g_2? {
        return null
    }

    /**
     * Ignores every argument.
     */
    fun onCallbackEvent(
        screenAble: Int,
        callback: g4.g_2?,
        screenName: String?,
        mappedKeys: Bundle?
    ) {
    }

    override fun toString(): String {
        // Only role 27 describes its depth-sorted set; every other role uses the default object
        // text.
        return when (kind) {
            27 -> {
                (target as c2_2).toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * Raises by one the entry for each index listed in tableIds, using a retry loop on the q0 in
     * target.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            val flow = target as q0
            var state: Any?
            var array: IntArray
            // Each pass builds a new array from the current value and retries while flow.i(state,
            // array) returns false, so updates from other threads are not lost. For example,
            // [3,0,5] with ids {0,2,9} becomes [4,0,6]; id 9 is outside the array and is ignored.
            do {
                state = flow.value
                val storage = state as IntArray
                array = IntArray(storage.size)
                for (entry in storage.indices) {
                    array[entry] = if (tableIds.contains(entry)) storage[entry] + 1 else storage[entry]
                }
                if (state == null) {
                    state = zd.c_2.b
                }
            } while (!flow.i(state, array))
        }
    }

    /**
     * Clears every pending callback on the handler, including ones for other menus, then finds the
     * entry whose menu b is this menu.
     */
    override fun scheduleHide(menu: j.i_2, item: j.j_2) {
        val popup = target as j.f_2
        val handler: Handler = popup.n
        handler.removeCallbacksAndMessages(null)
        val p = popup.p
        var index = p.indexOfFirst { (it as j.e_2).b === menu }
        // If the menu is not listed, it returns after the clear and nothing is posted.
        if (index == -1) {
            return
        }
        // The entry after the matched one is passed on, or null when the matched entry is last.
        index++
        val next: j.e_2? = if (index < p.size) p[index] as j.e_2 else null
        // Posted 200 ms ahead with the menu as the token so that cancelPending can remove it.
        handler.postAtTime(j.d_2(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L)
    }

    companion object {

        @JvmStatic
        fun countGroups(n: Int, maxGroupSize: Int): Int {
            var groupCount = 0  // number of groups created
            var i = 0
            var j = 0

            while (i < n) {
                j++
                if (j == maxGroupSize) {
                    groupCount++
                    j = 0
                } else if (j > maxGroupSize) {
                    groupCount++
                    j = 1
                }
                i++
            }
            if (j + 1 > maxGroupSize) {
                groupCount++
            }
            return groupCount
        }

    }

    /**
     * Picks the target for role codes that need no outside object; any code not matched by a
     * branch gets a handler on the main looper.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            6 -> {
                target = SparseIntArray()
                SparseIntArray()
            }
            9 -> target = n.q_2(null)
            11 -> target = f2.b_2()
            14 -> target = g4.h(this)
            21 -> {
                // Role 21 gets a logger named after xa.b_2. When og.d_2.d is set, it also checks
                // that the class asking for the logger matches that name.
                val typ = xa.b_2::class.java
                val name = typ.name
                val logger = og.d_2.b().c().a(name)
                if (og.d_2.d) {
                    var context = org.slf4j.helpers.l_2.a
                    if (context == null) {
                        if (org.slf4j.helpers.l_2.b) {
                            context = null
                        } else {
                            context = null
                            // The class-context helper is created at most once. A
                            // SecurityException leaves it null, and b is set either way so
                            // creation is not tried again.
                            try {
                                context = org.slf4j.helpers.k_2()
                            } catch (e: SecurityException) {
                            }
                            org.slf4j.helpers.l_2.a = context
                            org.slf4j.helpers.l_2.b = true
                        }
                    }
                    // Find the class two frames above the helper in the call stack
                    var kClass: Class<*>? = null
                    if (context != null) {
                        val classContext = context.classContext
                        val helperName = org.slf4j.helpers.l_2::class.java.name
                        var index = 0
                        while (index < classContext.size && helperName != classContext[index].name) {
                            index++
                        }
                        // The caller is taken two frames above the helper in the class context. If
                        // the helper or those frames are missing, an IllegalStateException is
                        // thrown.
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        kClass = classContext[index + 2]
                    }
                    // A mismatch only prints warnings; the logger is still stored.
                    if (kClass != null && !kClass.isAssignableFrom(typ)) {
                        org.slf4j.helpers.g_2.f("Detected logger name mismatch. Given name: \"" + logger.name + "\"; computed name: \"" + kClass.name + "\".")
                        org.slf4j.helpers.g_2.f("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                target = logger
            }
            27 -> target = c2_2(k2.l_2.a)
            29 -> {
                val store = g1.c_2()
                target = store
                // Enters the store once, marking k. If k is already set without j, an error about
                // entering composition twice is reported first.
                if (!store.j) {
                    if (store.k) {
                        h1.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.k = true
                }
            }
            else -> target = Handler.createAsync(Looper.getMainLooper())
        }
    }

    /**
     * Unattached nodes are reported through h2.a_2.b; the add and remove still run afterwards.
     */
    fun removeNode(node: k2.i0_2): Boolean {
        if (!node.I()) {
            h2.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (target as c2_2).remove(node)
    }

    fun addNode(node: k2.i0_2) {
        if (!node.I()) {
            h2.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (target as c2_2).add(node)
    }

    /**
     * Builds a new map of change records that pair each pointer's current data with its stored
     * previous data, then updates the stored map held in target. Calls must come in event order,
     * because each call changes what the next one sees as previous.
     */
    fun mergeEntries(event: n0.k_2, positionCalculator: l2.v_2): e2.i_2 {
        val previous = target as n.q_2
        val changes = event.j as List<*>
        val merged = n.q_2(changes.size)
        val size = changes.size
        for (index in 0 until size) {
            val change = changes[index] as e2.z_2
            val id = change.a
            val old = previous.b(id) as e2.y_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored entry uses its own current time and position as the
            // previous values, and counts as previously up.
            if (old == null) {
                previousTime = change.b
                previousPosition = change.d
                previousDown = false
            } else {
                previousTime = old.a
                previousDown = old.c
                // The stored position goes through positionCalculator.H before it is used as the
                // previous position.
                previousPosition = positionCalculator.H(old.b)
            }
            val key = change.a
            merged.e(
                key,
                e2.x_2(
                    key, change.b, change.d, change.e, change.f, previousTime, previousPosition,
                    previousDown, change.g, change.i, change.j, change.k
                )
            )
            val down = change.e
            // Pointers still down keep an entry with their time, position and down state, and
            // pointers now up are removed. So a pointer that is lifted and then pressed again
            // starts fresh.
            if (down) {
                previous.e(id, e2.y_2(change.b, change.c, down))
            } else {
                previous.f(id)
            }
        }
        return e2.i_2(merged, event)
    }

    /**
     * Each component of maximumVelocity must be positive, otherwise h2.a_2.b is called. The x part
     * goes through the tracker in bVar.b and the y part through bVar.c, and rf.b_2.f combines the
     * two results.
     */
    fun getMaxVelocity(maximumVelocity: Long): Long {
        val bVar = target as f2.b_2
        if (!(h3.q_2.b(maximumVelocity) > 0.0f && h3.q_2.c(maximumVelocity) > 0.0f)) {
            h2.a_2.b("maximumVelocity should be a positive value. You specified=" + h3.q_2.g(maximumVelocity))
        }
        return rf.b_2.f(
            (bVar.b as f2.e_2).b(h3.q_2.b(maximumVelocity)),
            (bVar.c as f2.e_2).b(h3.q_2.c(maximumVelocity))
        )
    }
}
