/*
 * Empty defaults for two TextWatcher callbacks leave implementers only onTextChanged to write.
 */
package com.calnevio.base.imp

import android.text.Editable
import android.text.TextWatcher

interface InputChangedWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
