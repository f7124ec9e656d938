/*
 * Float menu listener that, once all items are removed, takes the activity's floating icon off its
 * content root; clicks do nothing.
 */
package com.calnevio.base.view.act

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.view.dialog.FloatMenuDialog

class FloatMenuListener : FloatMenuDialog.OnFloatMenuListener {

    /**
     * Must be assigned before onAllRemoved runs, as reading an unset lateinit throws.
     */
    lateinit var activity: BaseMvvmActivity<ViewBinding>

    override fun onItemClick(position: Int) {
    }

    override fun onBackgroundClick(position: Int) {
    }

    override fun onAllRemoved() {
        tryOrNull {
            val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
            rootView.removeView(BaseMvvmActivity.getFloatIconOf(activity))
        }
    }
}
