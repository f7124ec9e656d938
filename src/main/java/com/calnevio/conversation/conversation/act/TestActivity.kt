/*
 * Wires two buttons to a CancelableStateProgressBar so it can be switched by hand between a
 * circular progress display set to 30 and a spinning display.
 */
package com.calnevio.conversation.conversation.act

import android.view.View
import android.widget.Button
import com.calnevio.base.view.act.BaseActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.CancelableStateProgressBar

class TestActivity : BaseActivity() {

    override fun onPreInit() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_test
    }

    override fun initView() {
    }

    override fun onInitData() {
        super.onInitData()
        // The View argument that each click handler receives is unused.
        findViewById<Button>(R.id.btnProgress).setOnClickListener(this::onProgressClick)
        findViewById<Button>(R.id.btnAnimate).setOnClickListener(this::onAnimateClick)
    }

    private fun onProgressClick(view: View) {
        // The bar is looked up again by id on each click. Circle mode is switched on before the
        // progress value is set.
        findViewById<CancelableStateProgressBar>(R.id.progressBar).showCircleProgress()
        findViewById<CancelableStateProgressBar>(R.id.progressBar).setProgress(30)
    }

    private fun onAnimateClick(view: View) {
        findViewById<CancelableStateProgressBar>(R.id.progressBar).showSpinProgress()
    }

}
