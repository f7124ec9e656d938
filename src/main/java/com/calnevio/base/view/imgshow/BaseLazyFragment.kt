/*
 * Defers a one-time data load until the activity is created and the fragment is marked visible to
 * the user. Both callbacks route into one flag-guarded check.
 */
package com.calnevio.base.view.imgshow

import android.os.Bundle
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment

abstract class BaseLazyFragment : Fragment() {

    open fun onFragmentReset() {}

    @UiThread
    abstract fun onLazyLoad()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.preparedLoad = true
        this.tryLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.tryLazyLoad()
    }

    /**
     * Whichever of the two events comes second triggers onLazyLoad, which then runs only once. The
     * loaded flag is set only after onLazyLoad returns.
     */
    private fun tryLazyLoad() {
        if (this.userVisibleHint && this.preparedLoad && !this.hasLoadedData) {
            this.onLazyLoad()
            this.hasLoadedData = true
        }
    }

    private var hasLoadedData = false
    private var preparedLoad = false
}
