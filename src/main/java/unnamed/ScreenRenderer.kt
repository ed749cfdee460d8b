/*
 * Acts as a flow collector whose behaviour is fixed by an integer kind chosen at construction.
 * Kind 0 forwards only values that differ from the last one forwarded. Kind 1 stores the first
 * value a predicate accepts and aborts collection. Kind 2 rebuilds the whole activity layout from
 * a screen state, and any other kind moves a position animator to an emitted packed offset. The
 * secondary constructors choose kinds 0 and 1, and source and delegate are cast per kind, so each
 * kind needs its matching pair of objects.
 */
package unnamed

import android.view.ViewGroup
import android.widget.Button
import com.briviza.tv.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Source and delegate are untyped; pairing them wrongly for the kind fails with a
 * ClassCastException on the first emit, not at construction.
 */
class ScreenRenderer(private val kind: Int, private val source: Any?, private val delegate: Any?) : FlowCollector<Any?> {

    /**
     * The flow argument is not stored; only the last-value holder and the downstream collector are
     * kept.
     */
    constructor(flow: DistinctFlow, last: ValueRef, downstream: FlowCollector<Any?>) : this(0, last, downstream)

    constructor(predicate: suspend (Any?) -> Any?, result: ValueRef) : this(1, result, predicate)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Forward only values that differ from the last one forwarded.
                val last = source as ValueRef
                val previous = last.value
                // The UNSET check lets the first value through unconditionally, and afterwards
                // equality decides, so emitting 5, 5, 7 forwards 5 and then 7.
                if (previous === Markers.UNSET || previous != value) {
                    last.value = value
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                // Store the first matching value and stop the collection.
                val predicate = delegate as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (source as ValueRef).value = value
                    // Throwing ends collection at the first match, so later values never reach the
                    // predicate.
                    throw AbortCollection(this)
                }
            }
            // Each emission builds a fresh root and replaces the activity's content view, so
            // nothing from the previous state's layout carries over.
            2 -> {
                val state = value as TvScreenState
                val activity = source as MainActivity
                val viewModel = delegate as TvPairingViewModel
                // These bound method references are created once per emission and shared by every
                // retry or back button built below.
                val onRetry = viewModel::retry
                val onBack = viewModel::restorePendingState
                val root: ViewGroup = Views.createRoot(activity)
                // The branding label is added before the state-specific views, so it is always the
                // first child of the root.
                root.addView(Views.label(activity, "PLAYDESK", 18.0f, true, -10035037))
                when (state) {
                    is PreparingState -> {
                        root.addView(Views.headline(activity, state.title, 28.0f, 16))
                        root.addView(Views.label(activity, "Menyiapkan layar rental\u2026", 18.0f, false, -5260878))
                    }
                    is PairingState -> {
                        root.addView(Views.label(activity, "Kode pairing TV", 22.0f, false, -5260878))
                        val code = state.code
                        // Non-digits are dropped before truncating to six, so a code like 12-34 56
                        // becomes 123456 and shows as 123 456; fewer than six digits are shown
                        // without the split.
                        val digits = StringBuilder()
                        for (char in code) {
                            if (Character.isDigit(char)) {
                                digits.append(char)
                            }
                        }
                        val formatted = StringUtils.take(digits.toString(), 6)
                        root.addView(
                            Views.headline(
                                activity,
                                if (formatted.length == 6) StringUtils.take(formatted, 3) + " " + StringUtils.drop(formatted, 3) else formatted,
                                54.0f,
                                16
                            )
                        )
                        root.addView(Views.label(activity, "Berlaku ${Views.formatDuration(state.expiresInSeconds)}", 18.0f, true, -10035037))
                        root.addView(Views.label(activity, state.details, 15.0f, false, -5260878))
                        root.addView(Views.spacer(activity, 18))
                        val button: Button = Views.button(activity, "Coba lagi", onRetry)
                        root.addView(button)
                        // The focus request is posted, so it runs after the root holding this
                        // button has been set as the content view below.
                        button.post(Runnable { button.requestFocus() })
                    }
                    is ReadyState -> {
                        root.addView(Views.label(activity, state.deviceName, 20.0f, true, -5260878))
                        root.addView(Views.label(activity, state.subtitle, 16.0f, false, -5260878))
                        root.addView(Views.headline(activity, state.headline, 42.0f, 16))
                        val message = state.message
                        // A null or blank message adds no row, so the layout then ends at the
                        // headline.
                        if (message != null && !StringUtils.isBlank(message)) {
                            root.addView(Views.label(activity, message, 18.0f, false, -5260878))
                        }
                    }
                    is SessionState -> {
                        root.addView(Views.label(activity, state.deviceName, 20.0f, true, -5260878))
                        root.addView(Views.label(activity, state.subtitle, 16.0f, false, -5260878))
                        root.addView(Views.label(activity, "SEDANG BERMAIN", 22.0f, true, -10035037))
                        root.addView(Views.headline(activity, Views.formatDuration(state.remainingSeconds), 56.0f, 16))
                    }
                    is NotPaidState -> {
                        root.addView(Views.headline(activity, state.title, 42.0f, 16))
                        root.addView(Views.label(activity, state.message, 20.0f, false, -5260878))
                    }
                    is WaitingState -> {
                        root.addView(Views.headline(activity, state.title, 42.0f, 16))
                        root.addView(Views.label(activity, state.message, 20.0f, false, -5260878))
                    }
                    is OfflineState -> {
                        root.addView(Views.headline(activity, state.headline, 34.0f, 16))
                        root.addView(Views.label(activity, state.message, 19.0f, false, -5260878))
                        val remaining = state.sessionSecondsLeft
                        // The remaining-time headline is added only when the state carries a
                        // session time left.
                        if (remaining != null) {
                            root.addView(Views.headline(activity, "Sisa waktu ${Views.formatDuration(remaining.toLong())}", 28.0f, 16))
                        }
                        root.addView(Views.button(activity, "Coba lagi", onRetry))
                    }
                    is ConnectionErrorState -> {
                        root.addView(Views.headline(activity, state.headline, 34.0f, 16))
                        root.addView(Views.label(activity, state.message, 18.0f, false, -5260878))
                        root.addView(Views.button(activity, "Coba lagi", onRetry))
                    }
                    is RestoringState -> {
                        root.addView(Views.headline(activity, "Memulihkan perangkat", 32.0f, 16))
                        root.addView(Views.label(activity, state.message, 18.0f, false, -5260878))
                        root.addView(Views.button(activity, "Coba lagi", onRetry))
                    }
                    is PinLockState -> {
                        root.addView(Views.headline(activity, "Pengaturan server", 32.0f, 16))
                        root.addView(
                            Views.label(
                                activity,
                                "Untuk Android 8, pengaturan server lanjutan tetap gunakan konfigurasi build Playdesk.",
                                18.0f,
                                false,
                                -5260878
                            )
                        )
                        // Both settings states offer only a back button wired to
                        // restorePendingState, never retry.
                        root.addView(Views.button(activity, "Kembali", onBack))
                    }
                    is ServerSettingsState -> {
                        root.addView(Views.headline(activity, "Alamat server", 32.0f, 16))
                        root.addView(Views.label(activity, state.serverUrl, 18.0f, false, -5260878))
                        root.addView(Views.button(activity, "Kembali", onBack))
                    }
                }
                activity.setContentView(root)
            }
            else -> {
                // The value is treated as a packed offset whose 64 bits hold two float halves.
                val packed = (value as PackedOffset).packed
                val animator = source as PositionAnimator
                // 9205357640488583168 (both halves NaN) marks an unspecified offset.
                if (((animator.motion.valueHolder.value as PackedOffset).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    java.lang.Float.intBitsToFloat(((animator.motion.valueHolder.value as PackedOffset).packed and 0xffffffffL).toInt()) !=
                    java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
                ) {
                    // Animation is launched in the delegate scope only when both the current and
                    // new offsets are specified and their low 32-bit float halves differ.
                    CoroutineLauncher.launch(delegate as CoroutineScope, null, SmoothStep(animator, packed, null), 3)
                } else {
                    // Otherwise the target is applied by a snap step, run while holding the
                    // animator's mutex.
                    val target = PackedOffset(packed)
                    val mutex = animator.mutex
                    val step = SnapStep(animator, target, null)
                    ScopeRunner.run(LockedBlock(mutex, step, null, 2))
                }
            }
        }
    }
}
