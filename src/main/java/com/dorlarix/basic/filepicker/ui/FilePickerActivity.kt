package com.dorlarix.basic.filepicker.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.databinding.ActivityFilePickerBinding
import com.dorlarix.basic.filepicker.filter.FileFilter
import com.dorlarix.basic.filepicker.filter.HiddenFilter
import com.dorlarix.basic.filepicker.filter.PatternFilter
import com.dorlarix.basic.filepicker.utils.FileUtils
import java.io.File
import java.util.regex.Pattern

/**
 * The file picker screen: lists the folders and matching files below the start path; tapping a
 * folder opens it, tapping a file toggles it. Send returns the picked files as a Parcelable
 * ArrayList of [FileData] under [RESULT_FILE_PATH]. In choose mode a tapped file is returned at
 * once.
 */
class FilePickerActivity : BaseActivity<ActivityFilePickerBinding>() {

    private lateinit var startDir: File

    private lateinit var currentDir: File

    private lateinit var filter: FileFilter

    private val selected = linkedMapOf<String, FileData>()

    private val recyclerView by lazy { RecyclerView(this) }

    override fun createBinding() = ActivityFilePickerBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        recyclerView.layoutManager = LinearLayoutManager(this)
        binding.container.addView(recyclerView)
    }

    override fun initData() {
        startDir = File(intent.getStringExtra(EXTRA_START_PATH).orEmpty())
        val pattern = intent.getSerializableExtra(EXTRA_FILE_FILTER) as? Pattern
        val patternFilter = pattern?.let { PatternFilter(it, false) }
        val showHidden = intent.getBooleanExtra(EXTRA_SHOW_HIDDEN, false)
        filter = FileFilter { file ->
            (showHidden || HiddenFilter().accept(file)) && (patternFilter?.accept(file) ?: true)
        }
        openDirectory(startDir)
    }

    override fun initListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.sendButton.setOnClickListener { finishWith(ArrayList(selected.values)) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val parent = FileUtils.getParentOrNull(currentDir)
        if (currentDir != startDir && parent != null) {
            openDirectory(parent)
        } else {
            super.onBackPressed()
        }
    }

    private fun openDirectory(dir: File) {
        currentDir = dir
        binding.subtitleText.text = dir.absolutePath
        val files = FileUtils.listSortedFiles(dir, filter, selected.keys.toList())
        val maxSelection = if (intent.getBooleanExtra(EXTRA_MULTI_MODE, false)) Int.MAX_VALUE else 1
        val adapter = DirectoryAdapter(files, maxSelection)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item = adapter.getItem(position)
                if (item.file.isDirectory) {
                    openDirectory(item.file)
                } else if (intent.getBooleanExtra(EXTRA_CHOOSE_MODE, false)) {
                    finishWith(arrayListOf(item))
                }
            }

            override fun onSelectionChanged(isSelected: Boolean, position: Int, selectedSize: Int) {
                val item = adapter.getItem(position)
                if (isSelected) selected[item.path] = item else selected.remove(item.path)
            }
        })
        recyclerView.adapter = adapter
    }

    private fun finishWith(files: ArrayList<FileData>) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(RESULT_FILE_PATH, files))
        finish()
    }

    companion object {
        const val RESULT_FILE_PATH = "result_file_path"
        const val EXTRA_START_PATH = "start_path"
        const val EXTRA_TITLE = "title"
        const val EXTRA_MULTI_MODE = "multi_mode"
        const val EXTRA_SHOW_HIDDEN = "show_hidden"
        const val EXTRA_FILE_FILTER = "file_filter"
        const val EXTRA_CHOOSE_MODE = "choose_mode"
    }
}
