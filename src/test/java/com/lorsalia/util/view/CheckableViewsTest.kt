/*
 * Checks that ButtonCheckable and LinearLayoutCheckable, each built through both constructors,
 * start unchecked. Setting or toggling the checked state must show in drawableState as
 * android.R.attr.state_checked, so selectors in drawables follow it.
 */
package com.lorsalia.util.view

import android.view.View
import android.widget.Checkable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckableViewsTest {

    @Test
    fun checkedStateReachesDrawableState() {
        val context = RuntimeEnvironment.getApplication()
        val attributes = Robolectric.buildAttributeSet().build()
        listOf(
            ButtonCheckable(context), ButtonCheckable(context, attributes),
            LinearLayoutCheckable(context), LinearLayoutCheckable(context, attributes)
        ).forEach { view ->
            val checkable = view as Checkable
            assertEquals(false, checkable.isChecked)
            checkable.isChecked = true
            // drawableState is read right after the change, so a checked drawable state must be
            // present without any layout pass.
            assertEquals(true, hasCheckedState(view))
            checkable.toggle()
            assertEquals(false, checkable.isChecked)
            assertEquals(false, hasCheckedState(view))
        }
    }

    private fun hasCheckedState(view: View) = android.R.attr.state_checked in view.drawableState
}
