/*
 * Sets a layout as its content; initPage and httpExample have empty bodies. CoroutineScope is
 * delegated to MainScope, so coroutines launched on this activity run on the main dispatcher.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fennenex.lib_ganghood.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class HttpExampleActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_http_example_layout)
    }

    fun initPage() {
    }

    fun httpExample(view: View) {
    }

}
