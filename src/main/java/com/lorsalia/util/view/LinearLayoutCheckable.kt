/*
 * A LinearLayout that holds a checked flag and exposes it as drawable state, so backgrounds can
 * react to state_checked. toggle and setChecked update the flag and then refresh the drawable
 * state. That refresh runs onCreateDrawableState, which adds state_checked only while checked.
 */
package com.lorsalia.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

open class LinearLayoutCheckable:LinearLayout,Checkable {
    private var isChecked = false
    private val CHECKED_STATE_SET = intArrayOf(
        android.R.attr.state_checked
    )
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle:Int) : super(context, attributeSet, defStyle)

    override fun isChecked(): Boolean {
        return this.isChecked
    }

    override fun toggle() {
        setChecked(!isChecked)
    }
    override fun setChecked(checked: Boolean) {
        this.isChecked = checked
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One slot is requested beyond extraSpace so the merged state_checked entry fits.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }
}
