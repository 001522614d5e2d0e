package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends, then resumes the caller with [exception] from a task dispatched on
 * [Dispatchers.Default], so that the exception is always thrown after a suspension.
 */
suspend fun suspendAndThrow(exception: Exception): Nothing {
    // Returning COROUTINE_SUSPENDED makes the caller wait; the exception is thrown only when the
    // dispatched task resumes it.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() resumes through the context's own dispatcher, not on the Default
            // thread.
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
