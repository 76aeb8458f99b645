/*
 * One AtomicBoolean shared by every observer decides delivery. setValue raises it, and the wrapper
 * built around each observer lowers it with compareAndSet before it calls through. So the first
 * observer that the LiveData notifies takes the value, and any other observer, whether added
 * earlier, later or registered again, gets nothing for that value.
 */
package com.lorsalia.util.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each value that is set or posted reaches one observer once; an observer that comes back, or a
 * new one, does not get it again.
 */
class SingleEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, once(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(once(observer))
    }

    // postValue ends here too, on the main thread.
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    private fun once(observer: Observer<in T>) = Observer<T> { value ->
        if (pending.compareAndSet(true, false)) observer.onChanged(value)
    }
}
