/*
 * Tracks registered activities in a shared list so that clear can finish them all at once; null
 * arguments to put and remove are ignored.
 */
package com.solnevik.common.utils

import android.app.Activity

import java.util.LinkedList

/**
 * 存储一组activity方便清除
 */

class ActivityHelper {

    companion object {
        val activities: LinkedList<Activity> = LinkedList()
        fun put(activity: Activity?) {
            if (activity == null) {
                return
            }
            activities.add(activity)
        }

        fun remove(activity: Activity?) {
            if (activity == null) {
                return
            }
            activities.remove(activity)
        }

        /**
         * Only calls finish, so entries stay in the list until remove is called for each one.
         */
        fun clear() {
            activities.forEach {
                if (!it.isFinishing) {
                    it.finish()
                }
            }
        }
    }
}
