/*
 * Holds a value for a fragment or activity and sets it to null when that host is destroyed, so the
 * value is not kept past the host's lifetime. The constructor picks the lifecycle to watch: a
 * Fragment's own lifecycle, or that of the activity found from a Context, and any other host
 * throws at construction. Reading through the delegate throws IllegalStateException while no value
 * is held, whereas elseOf returns a fallback instead.
 */
package com.solnevik.common.utils

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.solnevik.common.ContextWrapper

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val host: Any) : ReadWriteProperty<Fragment, T> {

    private var _value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }

    fun updateValue(value: T?) {
        _value = value
    }

    /**
     * Returns the fallback only when no value is held, for example before the first set or after
     * the host is destroyed.
     */
    fun elseOf(data: T?): T? {
        return _value ?: data
    }

    init {
        if (host is Fragment) {
            host.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    _value = null
                }
            })
        } else if (host is Context) {
            val activity: Activity? = ContextWrapper.getActivityContext(host)
            if (activity is LifecycleOwner) {
                activity.lifecycle.addObserver(object : GenericLifecycleObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // This observer receives every event of the activity, and only ON_DESTROY
                        // clears the value.
                        if (source == activity && event == Lifecycle.Event.ON_DESTROY) {
                            _value = null
                        }
                    }
                })
            } else {
                throw RuntimeException("this host must be activity or fragment")
            }
        } else {
            throw RuntimeException("this host must be activity or fragment")
        }

    }
}

fun <T : Any> Fragment.autoCleared() :AutoClearedValue<T>{
    return AutoClearedValue(this)
}
