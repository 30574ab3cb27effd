/*
 * Stand-in for androidx.lifecycle:lifecycle-viewmodel-ktx (not served here): a view model's
 * coroutine scope, made on first use, on the main thread, and cancelled when the view model is
 * cleared (the view model closes the Closeable values that it keeps under its tags).
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

private const val SCOPE_TAG = "androidx.lifecycle.viewModelScope"

val ViewModel.viewModelScope: CoroutineScope
    get() = getTag<CoroutineScope>(SCOPE_TAG)
        ?: setTagIfAbsent(SCOPE_TAG, ClosingScope(SupervisorJob() + Dispatchers.Main.immediate))

private class ClosingScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() = coroutineContext.cancel()
}
