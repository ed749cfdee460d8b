/*
 * Turns wheel pointer events into queued scroll deltas and consumes them in segments.
 * onPointerEvent flips each historical and current packed delta. Any delta with a nonzero axis
 * component is offered to a channel created with capacity Int.MAX_VALUE. runSegment feeds one
 * delta plus everything still queued into per-axis velocity trackers, merges the deltas,
 * dispatches the merged scroll, then reports the tracked velocity to the stop callback.
 */
package unnamed

class WheelScrollHandler(logic: ScrollLogic, callbacks: ScrollCallbacks, density: Density) :
    ScrollInputHandler(logic, callbacks, density) {

    var pendingTask: ScrollTask? = null
    val deltas: DeltaChannel = ReminderSync.create(Int.MAX_VALUE, 6, null)

    fun onPointerEvent(event: PointerEventData): Boolean {
        val change = event.changes.firstOrNull()
        var handled = false
        if (change != null) {
            val history = change.history()
            val size = history.size
            var index = 0
            while (index < size) {
                val sample = history[index] as HistorySample
                // Flip the sign of both packed coordinates.
                val offset = sample.offset xor 0x8000000080000000UL.toLong()
                if (scrollLogic.axisValue(scrollLogic.adjustOffset(offset)) != 0.0f) {
                    // Once any offer succeeds, handled stays true; a later failed offer does not
                    // clear it.
                    handled = deltas.offer(WheelDelta(offset, sample.uptimeMillis, false)) !is SendFailure || handled
                }
                index++
            }
            val offset = change.scrollDelta xor 0x8000000080000000UL.toLong()
            // An event of kind 12 is queued even with a zero delta, and is marked immediate.
            val immediate = event.kind == 12
            if (scrollLogic.axisValue(scrollLogic.adjustOffset(offset)) != 0.0f || immediate) {
                handled = deltas.offer(WheelDelta(offset, change.uptimeMillis, immediate)) !is SendFailure || handled
            }
        }
        // forceConsume can claim the event even when nothing was queued.
        return handled || forceConsume
    }

    companion object {
        @JvmStatic
        suspend fun runSegment(handler: WheelScrollHandler, logic: ScrollLogic, delta: WheelDelta) {
            val trackers = handler.trackers
            val latest = ValueRef()
            latest.value = delta
            val time = delta.timeMillis
            val offset = delta.offset
            (trackers.first as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((offset shr 32).toInt()), time)
            (trackers.second as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()), time)
            // Draining here folds deltas that were queued while earlier work ran into this
            // segment, so a burst of wheel ticks is dispatched once.
            val pending = combineAll(handler.deltas)
            if (pending != null) {
                val pendingTime = pending.timeMillis
                val pendingOffset = pending.offset
                (trackers.first as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((pendingOffset shr 32).toInt()), pendingTime)
                (trackers.second as AxisVelocityTracker).addSample(java.lang.Float.intBitsToFloat((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                latest.value = (latest.value as WheelDelta).merge(pending)
            }
            // latest is a reference cell, so the dispatch block receives the merged delta rather
            // than the original one.
            handler.dispatch(ScrollDispatch(handler, logic, latest, null, 7))
            val onStopped = handler.onStopped
            val velocity = VelocityPacking.pack(
                (trackers.first as AxisVelocityTracker).computeVelocity(Float.MAX_VALUE),
                (trackers.second as AxisVelocityTracker).computeVelocity(Float.MAX_VALUE)
            )
            onStopped(Velocity(velocity))
        }

        // Drains the queued deltas and merges them into one, or returns null when none are queued.
        @JvmStatic
        fun combineAll(channel: DeltaChannel): WheelDelta? {
            val source = ChannelPoller(channel, 1)
            var combined: WheelDelta? = null
            val iterator = SequenceBuilders.iterator(DrainBlock(source, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as WheelDelta
                if (combined != null) {
                    // Merging keeps the earlier delta as the receiver, so queued deltas a, b, c
                    // combine as (a merge b) merge c.
                    next = combined.merge(next)
                }
                combined = next
            }
            return combined
        }
    }
}
