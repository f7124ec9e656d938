package com.calnevio.user

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.user.activity.set.SetSecurityQuestionActivity
import com.calnevio.user.pay.PayKit
import com.calnevio.user.vm.SecurityQuestionVM
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.view.wight.ItemQuesSelectView
import com.dorlarix.im.PbBottle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On the question page a picker, opened by its "Selected" row, lists the questions one
 * under another; after a pick it shows the picked question and opens again without it, and a second
 * pick changes it and clears the typed answer.
 * With three questions picked and answered the title bar's Save shows; another question
 * on a picker clears its answer and hides Save until that answer is typed again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class SecurityQuestionPickerLoginTest {
    @Test
    fun aPickerListsTheQuestionsAndKeepsItsPick() {
        agreeToTheNotice()
        PayKit.signUp("13800001291")
        val page = PayKit.open(SetSecurityQuestionActivity::class.java, Intent().putExtra("setQuesType", PbBottle.SecurityType.SecurityNone))
        val vm = VmInjector.getViewModel(SecurityQuestionVM::class.java)
        PayKit.idleUntil { vm.ldSecuQues.value != null }
        val questions = vm.otherQuestions.map { it.content }
        val picker = PayKit.view<ItemQuesSelectView>(page.window.decorView, "itemQues1")
        val selected = PayKit.view<TextView>(picker, "tvSelected")

        // Taps the picker's "Selected" row; the rows of its list, each laid out with a size under the one before.
        fun openPicker(p: ItemQuesSelectView = picker): List<TextView> {
            PayKit.view<TextView>(p, "tvSelected").performClick()
            PayKit.idleUntil(1_000) { false }
            val list = PayKit.view<ViewGroup>(p, "lLayoutChoose")
            var bottom = 0
            return (0 until list.childCount).map { list.getChildAt(it) as TextView }.onEach { row ->
                val at = IntArray(2).also { row.getLocationInWindow(it) }
                assertTrue("'${row.text}' ${row.width}x${row.height} at ${at[0]},${at[1]}, the row before ending at y $bottom",
                    row.isShown && row.width > 0 && row.height > 0 && at[1] >= bottom)
                bottom = at[1] + row.height
            }
        }
        fun pick(row: TextView) {
            row.performClick()
            PayKit.idleUntil(1_000) { false }
        }

        pick(openPicker().also { assertEquals(questions, it.map { row -> row.text.toString() }) }[1])
        assertTrue("the picker after a pick is ${selected.width}x${selected.height}, shown=${selected.isShown}", selected.isShown && selected.width > 0)
        assertEquals(questions[1], selected.text.toString())
        picker.et.setText("blue")

        val again = openPicker()
        assertEquals(questions - questions[1], again.map { it.text.toString() })
        pick(again[2])
        assertEquals(questions[3], selected.text.toString())
        assertEquals("the typed answer after another pick", "", picker.et.text.toString())

        val pickers = listOf(picker) + listOf("itemQues2", "itemQues3").map { PayKit.view<ItemQuesSelectView>(page.window.decorView, it) }
        val save = PayKit.view<View>(page.window.decorView, "groupRight")
        pickers.drop(1).forEach { pick(openPicker(it)[0]) }
        pickers.forEachIndexed { i, p -> p.et.setText("u2-$i") }
        fun seen() = "Save ${PayKit.texts(save)} shown=${save.isShown}, the answers ${pickers.joinToString(" | ") { "'${it.et.text}'" }}"
        assertTrue("three picked and answered: ${seen()}", save.isShown)
        pick(openPicker(pickers[2])[0])
        assertEquals("the third answer after another question", "", pickers[2].et.text.toString())
        assertFalse("the third question changed: ${seen()}", save.isShown)
        pickers[2].et.setText("u2-2")
        assertTrue("the third answer typed again: ${seen()}", save.isShown)
    }
}
