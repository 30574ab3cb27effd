package com.tx.lib.tvoip.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KProperty1

/** Hands each event of a delivered batch to [action], in order. */
fun <T> LiveData<List<T>>.observeEvent(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner) { events -> events?.forEach(action) }
}

/** Hands [action] one property of the state, each time that it takes a new value. */
fun <T, A> LiveData<T>.observeState(owner: LifecycleOwner, property: KProperty1<T, A>, action: (A) -> Unit) {
    var last: Any? = Unset
    observe(owner) { state ->
        val value = property.get(state ?: return@observe)
        if (value != last) {
            last = value
            action(value)
        }
    }
}

private object Unset

/** Sends one event, on the main thread. */
fun <T> LiveEvents<T>.post(event: T) = onMain { value = listOf(event) }

/** Replaces the state with what [reducer] makes of it, on the main thread. */
fun <T> MutableLiveData<T>.reduce(reducer: T.() -> T) = onMain { value = value!!.reducer() }

private fun onMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
