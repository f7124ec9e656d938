package com.calnevio.user.activity.vip

import android.view.View
import android.widget.CompoundButton
import com.calnevio.base.BatApplication2
import com.calnevio.user.R
import com.dorlarix.basic.BatApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The VIP privileges screen stays gated: without VIP a privilege switch springs back and the open-VIP notice shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class VipPermissionSetActivityTest {

    @Test
    fun aUserWithoutVipCannotTurnOnAPrivilege() {
        BatApplication.setPrivacyAgreed(false)
        val activity = Robolectric.buildActivity(VipPermissionSetActivity::class.java).setup().get()
        val switch = activity.findViewById<View>(R.id.itemHideOnlineTime).findViewById<CompoundButton>(R.id.switchCompat)
        switch.isPressed = true
        switch.performClick()

        assertFalse(switch.isChecked)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
