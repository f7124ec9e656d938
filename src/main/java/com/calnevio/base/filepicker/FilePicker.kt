package com.calnevio.base.filepicker

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dorlarix.basic.filepicker.ui.FilePickerActivity
import java.util.regex.Pattern

/**
 * Opens the file picker screen for a fragment; the picked files come back in the fragment's
 * onActivityResult(requestCode) under "result_file_path".
 */
class FilePicker {

    private var fragment: Fragment? = null

    private var requestCode = 0

    private val intentExtras = Intent()

    fun withSupportFragment(fragment: Fragment) = apply { this.fragment = fragment }

    fun withMultiMode(multiMode: Boolean) = apply { intentExtras.putExtra(FilePickerActivity.EXTRA_MULTI_MODE, multiMode) }

    fun withStartPath(path: String) = apply { intentExtras.putExtra(FilePickerActivity.EXTRA_START_PATH, path) }

    fun withShowHidden(showHidden: Boolean) = apply { intentExtras.putExtra(FilePickerActivity.EXTRA_SHOW_HIDDEN, showHidden) }

    fun withFileFilter(pattern: Pattern) = apply { intentExtras.putExtra(FilePickerActivity.EXTRA_FILE_FILTER, pattern) }

    /** In choose mode a tapped file is returned at once. */
    fun withChooseMode(chooseMode: Boolean) = apply { intentExtras.putExtra(FilePickerActivity.EXTRA_CHOOSE_MODE, chooseMode) }

    fun withTitle(title: String) = apply { intentExtras.putExtra(FilePickerActivity.EXTRA_TITLE, title) }

    fun withRequestCode(requestCode: Int) = apply { this.requestCode = requestCode }

    fun start() {
        val fragment = fragment ?: return
        val intent = Intent(fragment.requireContext(), FilePickerActivity::class.java).putExtras(intentExtras)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }
}
