/*
 * Library functions that R8 merged into LocationHelpers, un-merged from the app's file: they stay
 * out of the build (no public API to compile them against, and nothing in the app calls them).
 */
package app.location

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CHANNEL_DEFAULT_CAPACITY
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import m1.o_2

/**
 * Creates a channel with the specified [capacity] and [onBufferOverflow] strategy.
 * The [capacity] is either a positive integer or one of [UNLIMITED], [CONFLATED], [RENDEZVOUS], [BUFFERED].
 */
fun <E> Channel(capacity: Int = RENDEZVOUS, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<E> =
        when (capacity) {
            // BUFFERED with a dropping strategy falls back to a one-element buffer rather than the
            // default capacity.
            BUFFERED -> if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel<E>(CHANNEL_DEFAULT_CAPACITY) else ConflatedBufferedChannel(1, onBufferOverflow)
            // This branch never looks at onBufferOverflow, so any strategy passed with UNLIMITED
            // has no effect.
            UNLIMITED -> BufferedChannel<E>(Integer.MAX_VALUE)
            RENDEZVOUS -> {
                // A rendezvous channel has no buffer to drop from, so a dropping strategy is given
                // a one-element buffer instead.
                if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel<E>(0) else ConflatedBufferedChannel(1, onBufferOverflow)
            }
            CONFLATED -> {
                // CONFLATED keeps only the latest element by dropping the oldest. It accepts only
                // the default SUSPEND strategy.
                if (onBufferOverflow == BufferOverflow.SUSPEND) ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                else throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            else -> {
                // Any other capacity is used as the buffer size, and the overflow strategy decides
                // which of the two channel kinds holds it.
                if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel<E>(capacity) else ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
        }

/**
 * startIndex 6 and endIndexExclusive 8 read the two lowest bytes of x and fill dest[destOff]
 * through dest[destOff + 3].
 */
fun writeLongAsShortsCommon(x: Long, dest: ByteArray, destOff: Int, startIndex: Int, endIndexExclusive: Int) {
    var off = destOff

    // bytes are taken from the most significant end; each table entry holds two output bytes
    for (i in startIndex..<endIndexExclusive) {
        // The shift parses as (7 - i) shl 3, so i = 0 takes bits 56..63 and i = 7 the lowest byte.
        // Each index writes two bytes, high byte first, so dest needs 2 * (endIndexExclusive -
        // startIndex) bytes from destOff.
        val wstr = sd.c_2.a[((x shr (7 - i shl 3)) and 0xffL).toInt()]
        dest[off++] = (wstr shr 8).toByte()
        dest[off++] = wstr.toByte()
    }
}

/**
 * Returns the r5.b_2 cached in refHolder.j while its i equals database. Otherwise it builds one
 * for database and stores it in refHolder.j, replacing any earlier entry, so alternating databases
 * rebuild each time.
 */
fun getDatabaseRef(refHolder: o_2, database: SQLiteDatabase): r5.b_2 {
    val refObj = refHolder.j as r5.b_2?
    if (refObj != null && refObj.i == database) {
        return refObj
    }
    val created = r5.b_2(database)
    refHolder.j = created
    return created
}

/**
 * A fresh hf.g_2 is handed to source.i.p0, and that same object is returned after the source has
 * been closed.
 */
suspend fun collectLocationOnce(locationSource: y7.r_2): hf.g_2 {
    // use closes the source even when reading throws.
    return locationSource.use { source ->
        val result = hf.g_2()
        source.i.p0(result)
        result
    }
}
