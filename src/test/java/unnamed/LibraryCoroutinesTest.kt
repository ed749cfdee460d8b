/*
 * Exercises the scroll, animation and flow helpers directly inside runBlocking, with offsets and
 * velocities packed as two floats in one Long. pack, x and y keep x in the high 32 bits and y in
 * the low 32. offsets converts between PackedOffset and MotionVector so that PositionAnimator can
 * animate packed values. Each test feeds in input and then checks the target position, the
 * animator's motion record or the completion flags.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CancellationException

/** The library-internal Kotlin files. */
class LibraryCoroutinesTest {
    private fun pack(x: Float, y: Float) = VelocityPacking.pack(x, y)
    /**
     * Reads the float stored in the high 32 bits of a packed pair.
     */
    private fun x(p: Long) = java.lang.Float.intBitsToFloat((p shr 32).toInt())
    /**
     * toInt keeps the low 32 bits, which hold y.
     */
    private fun y(p: Long) = java.lang.Float.intBitsToFloat(p.toInt())
    private val offsets = VectorConverter({ MotionVector(x((it as PackedOffset).packed), y(it.packed)) }, { PackedOffset(pack(it.values[0], it.values[1])) })

    @Test
    fun wheelScrollHandlerQueuesFlippedDeltasAndRunsSegments() = runBlocking {
        val target = ScrollTarget()
        val logic = ScrollLogic(target, false, false)
        var stopped: Velocity? = null
        // stopped receives the velocity reported when a segment ends.
        val handler = WheelScrollHandler(logic, ScrollCallbacks { stopped = it }, Density())
        // a history sample with no vertical movement is skipped; the rest are queued with both signs flipped
        val change = PointerChangeData(pack(0f, 5f), 20, listOf(HistorySample(pack(4f, 0f), 5), HistorySample(pack(1f, 3f), 10)))
        assertTrue(handler.onPointerEvent(PointerEventData(listOf(change), 0)))
        // Worked: the kept sample (1, 3) plus the current change (0, 5) flip to (-1, -8), and the
        // time is the latest, 20. Combining drains the queue, so the next call returns null.
        val merged = WheelScrollHandler.combineAll(handler.deltas)!!
        assertEquals(-1f, x(merged.offset), 0f)
        assertEquals(-8f, y(merged.offset), 0f)
        assertEquals(20L, merged.timeMillis)
        assertNull(WheelScrollHandler.combineAll(handler.deltas))
        // no movement: nothing queued unless the event is kind 12, or forceConsume
        val still = PointerChangeData(pack(0f, 0f), 30, emptyList())
        assertFalse(handler.onPointerEvent(PointerEventData(listOf(still), 0)))
        assertFalse(handler.onPointerEvent(PointerEventData(emptyList(), 0)))
        // Kind 12 queues a delta even without movement, and that delta is marked immediate.
        assertTrue(handler.onPointerEvent(PointerEventData(listOf(still), 12)))
        assertTrue(WheelScrollHandler.combineAll(handler.deltas)!!.immediate)
        handler.forceConsume = true
        assertTrue(handler.onPointerEvent(PointerEventData(listOf(still), 0)))

        handler.deltas.offer(WheelDelta(pack(0f, -20f), 200, false))
        // The queued -20 and the segment's -10 both apply, giving -30, and the queue is left
        // empty.
        WheelScrollHandler.runSegment(handler, logic, WheelDelta(pack(0f, -10f), 100, false))
        assertEquals(-30f, target.position, 0f)
        assertNull(WheelScrollHandler.combineAll(handler.deltas))
        assertEquals(0f, x(stopped!!.packed), 0f)
        assertEquals(-200f, y(stopped!!.packed), 0.01f) // -20 px over 100 ms
    }

    @Test
    fun runWithBoundaryFinishesStopsAtBoundAndResetsOnCancel() = runBlocking {
        val animator = PositionAnimator(offsets, PackedOffset(pack(0f, 0f)))
        // Runs to the target (10, 20). On finishing, the velocity is zeroed, the frame time is
        // reset to Long.MIN_VALUE and the running flag drops.
        val done = RunWithBoundary(animator, PackedOffset(pack(3f, 4f)), TargetAnimation(PackedOffset(pack(10f, 20f))), 160)()
        assertEquals(EndReason.Finished, done.endReason)
        assertEquals(PackedOffset(pack(10f, 20f)), animator.motion.valueHolder.value)
        assertEquals(0f, animator.motion.velocity.values[1], 0f)
        assertEquals(Long.MIN_VALUE, animator.motion.lastFrameNanos)
        assertFalse(animator.runningFlag.value)

        // The bound function clamps y at 10, so a run toward y = 20 ends early with BoundReached
        // at exactly 10.
        val bounded = PositionAnimator(offsets, PackedOffset(pack(0f, 0f))) { PackedOffset(pack(x((it as PackedOffset).packed), minOf(y(it.packed), 10f))) }
        val hit = RunWithBoundary(bounded, PackedOffset(0L), TargetAnimation(PackedOffset(pack(0f, 20f))), 160)()
        assertEquals(EndReason.BoundReached, hit.endReason)
        assertEquals(10f, y((bounded.motion.valueHolder.value as PackedOffset).packed), 0f)

        val cancelled = PositionAnimator(offsets, PackedOffset(0L))
        var thrown: Throwable? = null
        val job = launch {
            try {
                RunWithBoundary(cancelled, PackedOffset(pack(3f, 4f)), TargetAnimation(PackedOffset(pack(0f, 20f))), 1600)()
            } catch (e: CancellationException) {
                thrown = e
                throw e
            }
        }
        // yield lets the launched job start the animation before it is cancelled.
        yield()
        assertTrue(cancelled.runningFlag.value)
        job.cancel()
        job.join()
        // The cancellation is rethrown, and the same cleanup as a finished run still happens.
        assertTrue(thrown is CancellationException)
        assertFalse(cancelled.runningFlag.value)
        assertEquals(0f, cancelled.motion.velocity.values[1], 0f)
        assertEquals(Long.MIN_VALUE, cancelled.motion.lastFrameNanos)
    }

    @Test
    fun screenRendererKinds013() = runBlocking {
        // Only consecutive repeats are dropped, so the later 1 comes through again.
        assertEquals(listOf(1, 2, 1), DistinctFlow(flowOf(1, 1, 2, 2, 1)).toList())

        val found = ValueRef()
        val seen = ArrayList<Any?>()
        val over3: suspend (Any?) -> Any? = { (it as Int) > 3 }
        try {
            // With a predicate, ScreenRenderer stores the first matching value and throws
            // AbortCollection, so 6 is never collected.
            flowOf(1, 4, 6).onEach { seen.add(it) }.collect(ScreenRenderer(over3, found))
        } catch (e: AbortCollection) {
        }
        assertEquals(4, found.value)
        assertEquals(listOf(1, 4), seen)

        val animator = PositionAnimator(offsets, PackedOffset(pack(1f, 1f)))
        val renderer = ScreenRenderer(3, animator, this)
        renderer.emit(PackedOffset(pack(7f, 1f))) // only the high half differs: snapped at once
        assertEquals(PackedOffset(pack(7f, 1f)), animator.motion.valueHolder.value)
        renderer.emit(PackedOffset(pack(7f, 5f))) // low half differs: animated in a launched job
        assertTrue(coroutineContext.job.children.any())
        // Waiting on the launched children lets the animation reach (7, 5).
        coroutineContext.job.children.forEach { it.join() }
        assertEquals(PackedOffset(pack(7f, 5f)), animator.motion.valueHolder.value)
    }

    @Test
    fun sendAckCommandKind0RunsScrollAndResetsFlags() = runBlocking {
        val target = ScrollTarget()
        val controller = ScrollController(ScrollLogic(ScrollTarget(), false, false))
        controller.scrollRequested = true
        // Returns Unit after scrolling the target by the packed y of 7, clearing both flags, and
        // marking completion finished with no cause.
        assertEquals(Unit, SendAckCommand(controller, target, ScrollSpec(), pack(0f, 7f))(this))
        assertEquals(7f, target.position, 0f)
        assertFalse(controller.isScrolling || controller.scrollRequested)
        assertTrue(controller.completion.finished && controller.completion.completed)
        assertNull(controller.completion.cause)

        val cancelledController = ScrollController(ScrollLogic(ScrollTarget(), false, false))
        cancelledController.scrollRequested = true
        // A scope whose job is already cancelled makes the command throw CancellationException.
        val cancelledScope = CoroutineScope(Job().apply { cancel() })
        try {
            SendAckCommand(cancelledController, ScrollTarget(), ScrollSpec(), pack(0f, 7f))(cancelledScope)
        } catch (e: CancellationException) {
        }
        // Even then both flags are cleared, but completion stays unfinished and keeps the
        // cancellation as its cause.
        assertFalse(cancelledController.completion.finished)
        assertTrue(cancelledController.completion.cause is CancellationException)
        assertFalse(cancelledController.isScrolling || cancelledController.scrollRequested)
    }
}
