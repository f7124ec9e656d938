package com.calnevio.user.activity.set

import android.widget.CompoundButton
import com.calnevio.base.BatApplication2
import com.calnevio.user.R
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.SpHoldHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The common settings screen: a switch the user taps is saved and shown again on the next visit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class SetCommonActivityTest {

    @Test
    fun enterKeySendsSwitchIsSavedAndShownAgain() {
        BatApplication.setPrivacyAgreed(false)
        SpHoldHelper.enterKeySendMessage = false
        val first = Robolectric.buildActivity(SetCommonActivity::class.java).setup().get()
        val switch = first.findViewById<android.view.View>(R.id.itemEnterKeySendMsg)
            .findViewById<CompoundButton>(R.id.switchCompat)
        switch.isPressed = true
        switch.performClick()
        assertTrue(SpHoldHelper.enterKeySendMessage)

        val again = Robolectric.buildActivity(SetCommonActivity::class.java).setup().get()
        assertTrue(again.findViewById<android.view.View>(R.id.itemEnterKeySendMsg)
            .findViewById<CompoundButton>(R.id.switchCompat).isChecked)
    }
}
