/*
 * Generic callback that reports the clicked view, its position and its typed data.
 */
package com.lorsalia.util.base

import android.view.View

interface ItemClickListener<T> {
    fun onItemClick(view: View, position: Int, data: T)
}
