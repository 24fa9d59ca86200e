/*
 * Invokes the runner on a request and wraps the outcome. Success data is mapped into a
 * SuccessResult. Failure data, or null when there is none, is mapped into SegmentOptions.
 */
package coroutine

import engine.Runner
import model.Failure
import model.Request
import model.Success

object SuspendMapper {
    suspend fun Runner.invokeWith(request: Request): Any =
        when (val result = this@invokeWith(request)) {
            is Success -> {
                SuccessResult(mapData(result.data, request.options, 1), result)
            }
            is Failure -> {
                val mapped = result.data?.let { mapData(it, request.options, 1) }
                SegmentOptions(mapped, result)
            }
        }
}
