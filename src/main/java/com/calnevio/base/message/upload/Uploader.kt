/*
 * Runs file uploads one at a time from a FIFO queue on a cached executor. submit turns a bundle's
 * files into UploadTasks and starts a drain loop unless one is active. Each finished task is
 * removed from uploadingTasks, reported to the outer listener, and then the next task is polled,
 * until the queue is empty. The uploadQueue monitor guards both task collections, and the
 * Uploader's own monitor guards running.
 */
package com.calnevio.base.message.upload

import androidx.annotation.WorkerThread
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.utils.FileApiUtil
import java.util.LinkedList
import java.util.Queue

/**
 * uploadListener gets every forwarded completion and progress event, plus a failure for each
 * queued task dropped during cancellation.
 */
class Uploader(private val uploadListener: UploadTask.OnUploadTaskListener) {

    private val uploadExecutors by lazy {
        AsyncTaskExecutors.instance.newCachedExecutor("Uploader")
    }

    /**
     * True while a drain loop is active; written only under this object's monitor and volatile so
     * unlocked reads see it.
     */
    @Volatile
    private var running = false

    private val uploadQueue: Queue<UploadTask> by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        LinkedList<UploadTask>()
    }

    /**
     * Holds tasks taken from the queue but not yet completed; it is guarded by the uploadQueue
     * monitor, not its own.
     */
    private val uploadingTasks: MutableCollection<UploadTask> by lazy{
        ArrayList<UploadTask>()
    }

    /**
     * unique becomes the taskId of every task built from files, and both cancelBundle and the
     * duplicate check match on it.
     */
    data class UploadBundle(
        val unique: Long,
        val files: ArrayList<UploadPack>
    )

    // Starts the next queued task; once it completes, the queue is processed again.
    @WorkerThread
    private fun processQueue() {
        val uploadTask: UploadTask?
        synchronized(uploadQueue) {
            // An empty queue ends the loop; clearing running lets the next submit start a new one.
            if (uploadQueue.isEmpty()) {
                synchronized(this) {
                    running = false
                }
                return
            }
            uploadTask = uploadQueue.poll()
        }
        if (uploadTask == null) {
            synchronized(this) {
                running = false
            }
            return
        }
        synchronized(uploadQueue) {
            uploadingTasks.add(uploadTask)
        }
        uploadTask.start(object : UploadTask.OnUploadTaskListener {
            override fun onCompleted(
                isOk: Boolean,
                id: Long,
                upload: UploadPack,
                task: UploadTask?
            ) {
                task?.run {
                    synchronized(uploadQueue) {
                        uploadingTasks.remove(this)
                    }
                }

                uploadListener.onCompleted(isOk, id, upload)
                // Calling processQueue directly on the main thread would start the next upload
                // there, so that step goes to the executor; on any other thread it continues in
                // place.
                if (ThreadUtils.instance.isMainThread()) {
                    uploadExecutors.execute {
                        processQueue()
                    }
                } else {
                    processQueue()
                }
            }

            override fun onProgress(sent: Long, total: Long, upload: UploadPack) {
                uploadListener.onProgress(sent, total, upload)
            }
        })
    }

    fun cancelBundle(unique: Long) {
        synchronized(uploadQueue) {
            uploadQueue.iterator().also {
                while (it.hasNext()) {
                    val task = it.next()
                    if (task.taskId == unique)
                        // A task whose cancel returns false is reported as failed and removed,
                        // while one returning true stays in the queue.
                        if (!task.cancel()) {
                            uploadListener.onCompleted(false, task.taskId, task.uploadPack)
                            it.remove()
                        }
                }
            }
            // A copy is iterated, so a completion callback that removes a task during cancel
            // cannot break the iteration.
            uploadingTasks.toList().forEach { task ->
                if (task.taskId == unique) task.cancel()
            }
        }
    }

    /**
     * Same rules as cancelBundle, applied to every task regardless of taskId.
     */
    fun cancelAll() {
        synchronized(uploadQueue) {
            uploadQueue.iterator().also {
                while (it.hasNext()) {
                    val task = it.next()
                    if (!task.cancel()) {
                        uploadListener.onCompleted(false, task.taskId, task.uploadPack)
                        it.remove()
                    }
                }
            }
            uploadingTasks.toList().forEach { task -> task.cancel() }
        }
    }

    fun submit(bundle: UploadBundle) {
        synchronized(uploadQueue) {
            bundle.files.forEach {
                // Skip files that are already queued for this bundle.
                val isExist =
                    uploadQueue.any { t ->
                        t.taskId == bundle.unique &&
                                t.uploadPack.type == it.type &&
                                t.uploadPack.filePath == it.filePath &&
                                t.uploadPack.size == it.size
                    }
                // Only queued tasks are checked, not uploading ones. Example: resubmitting bundle
                // 7 with a.jpg of size 100 while its task is still queued adds nothing.
                if (!isExist) {
                    uploadQueue.offer(
                        UploadTask(
                            bundle.unique,
                            it,
                            FileApiUtil.instance.getFileExtension(it.filePath),
                            uploadExecutors
                        )
                    )
                }
            }
        }

        // An active loop will reach the new tasks when it next polls, so no new loop is started.
        synchronized(this) {
            if (running) return
        }
        uploadExecutors.execute {
            // Checked again under the lock because several submits can pass the earlier check
            // before any block sets running.
            synchronized(this) {
                if (running) return@execute
                running = true
            }
            processQueue()
        }
    }
}
