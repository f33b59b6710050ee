package unnamed

import kotlin.coroutines.Continuation

/**
 * Turns a coroutine's completion state into the Result its continuation is resumed with: a Throwable
 * state is a failure, any other state the value.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is Throwable) Result.failure(state) else Result.success(state as T)
