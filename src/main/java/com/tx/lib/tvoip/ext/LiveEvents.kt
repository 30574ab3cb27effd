/*
 * Each registered observer is wrapped. Every setValue first queues the list in all wrappers, and
 * then LiveData dispatches it. A wrapper passes its observer the flattened queue only while a
 * value is pending. So an inactive observer loses nothing: after [a] and then [b, c] are set while
 * its owner is stopped, it gets [a, b, c] once it is active again. A new observer is not sent
 * values set before it registered.
 */
package com.tx.lib.tvoip.ext

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 以列表形式分发的LiveData事件
 * 每个观察者缓存尚未收到的事件，在下一次回调时合并后一次性发送，避免事件丢失
 */
class LiveEvents<T> : MutableLiveData<List<T>>() {
  /**
   * Each wrapper queues every value set, whether or not its observer is currently active.
   */
  private val observers = HashSet<ObserverWrapper<in T>>()
  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<in List<T>>) {
    // 防止多次监听
    val find = observers.find { it.observer === observer }
    if (find == null) {
      // The wrapper, not the caller's observer, is what LiveData sees.
      val buffered = ObserverWrapper<T>(observer)
      observers.add(buffered)
      super.observe(owner, buffered)
    }
  }

  @MainThread
  override fun observeForever(observer: Observer<in List<T>>) {
    // 防止多次监听
    val find = observers.find { it.observer === observer }
    if (find == null) {
      val buffered = ObserverWrapper<T>(observer)
      observers.add(buffered)
      super.observeForever(buffered)
    }
  }

  @MainThread
  override fun removeObserver(observer: Observer<in List<T>>) {
    // 直接是包装类，就先移除
    if (observer is ObserverWrapper<*> && observers.remove(observer)) {
      super.removeObserver(observer)
    } else {
      // 不是包装类时，遍历进行移除
      val iterator = observers.iterator()
      while (iterator.hasNext()) {
        val next = iterator.next()
        if (next.observer == observer) {
          iterator.remove()
          super.removeObserver(next)
          return
        }
      }
    }
  }

  @MainThread
  override fun setValue(value: List<T>?) {
    observers.forEach { it.addValue(value) }
    super.setValue(value)
  }

  class ObserverWrapper<T>(val observer: Observer<in List<T>>) : Observer<List<T>> {
    // 未发送过的list数据
    private val pending = mutableListOf<List<T>>()

    // 观察下一个数据
    private val awaitNext = AtomicBoolean(false)

    override fun onChanged(value: List<T>?) {
      // Without a pending flag, the replay of the current value that LiveData sends to a newly
      // active wrapper is ignored.
      if (awaitNext.compareAndSet(true, false)) {
        observer.onChanged(pending.flatten())
        pending.clear()
      }
    }

    fun addValue(value: List<T>?) {
      // A null value still sets the flag, so the observer then receives whatever is queued,
      // possibly an empty list.
      awaitNext.set(true)
      if (value != null) {
        pending.add(value)
      }
    }
  }
}
