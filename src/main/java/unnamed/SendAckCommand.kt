/*
 * Wraps one of two suspended actions chosen by kind. Kind 0 runs a scroll on a controller inside
 * the receiving coroutine scope. Kind 1 posts a command acknowledgement carrying a status and an
 * optional value, using a string token. The public constructors fix the kind and place their
 * arguments into the shared first and second slots, which invoke casts back by kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException

class SendAckCommand private constructor(
    private val kind: Int,
    private val owner: Any,
    private val commandId: Long,
    private val first: Any?,
    private val second: Any?,
) {
    constructor(session: TvRepository, commandId: Long, status: CommandStatus, pendingValue: String?) :
        this(1, session, commandId, status, pendingValue)

    constructor(controller: ScrollController, target: ScrollTarget, spec: ScrollSpec, commandId: Long) :
        this(0, controller, commandId, target, spec)

    suspend operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = owner as ScrollController
                val completion = controller.completion
                val job = (value as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                try {
                    controller.isScrolling = true
                    controller.scrollLogic.scroll(
                        ScrollPriority.Default,
                        ScrollStep(first as ScrollTarget, controller, second as ScrollSpec, commandId, job, null)
                    )
                    // finish runs only when the scroll returns normally; the finally block then
                    // passes a null cancellation to complete.
                    completion.finish()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    // Always reset the scroll flags; the completion learns whether the run was cancelled.
                    controller.isScrolling = false
                    completion.complete(cancellation)
                    controller.scrollRequested = false
                }
                return Unit
            }
            else -> {
                // For this kind the invoke argument is the token passed to buildRequest, not a
                // scope.
                val token = value as String
                val client = (owner as TvRepository).client
                val body = CommandOutcome(first as CommandStatus, second as String?)
                // The command id goes into the path, so command 42 is acknowledged at
                // tv/commands/42/ack.
                val path = "tv/commands/$commandId/ack"
                return client.execute(
                    client.buildRequest(path, Json.encodeToString(CommandOutcome.serializer(), body), token),
                    CommandAckResponse.serializer()
                )
            }
        }
    }
}
