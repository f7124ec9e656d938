package com.calnevio.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.image.edit.ImageEditor
import com.calnevio.image.edit.R
import com.calnevio.image.edit.adapter.BaseAdapter
import com.calnevio.image.edit.core.EditImageMode
import com.calnevio.image.edit.ui.EditImageActivity
import com.calnevio.image.edit.ui.EditImageView
import com.caltedor.libEdImage.k
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageEditorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun editorOpensForAPictureAndRefusesOtherFiles() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val errors = ArrayList<Exception>()
        caller.k(tmp.newFile("photo.jpg"), 800) { errors.add(it) }
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(EditImageActivity::class.java.name, started.intent.component?.className)
        assertEquals(800, started.requestCode)
        assertEquals(emptyList<Exception>(), errors)

        // The started screen inflates with the default tools: doodle, mosaic, clip, text, arrow.
        val controller = Robolectric.buildActivity(EditImageActivity::class.java, started.intent)
        controller.get().setTheme(R.style.EditImageTheme)
        val editor = controller.setup().get()
        assertEquals(5, editor.findViewById<RecyclerView>(R.id.editImageToolsList).adapter?.itemCount)

        caller.k(tmp.newFile("notes.txt"), 800) { errors.add(it) }
        assertEquals("不支持的图片资源", errors.single().message)
        assertNull(shadowOf(caller).nextStartedActivityForResult)
    }

    private fun EditImageView.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun doodleRotationAndCropEndUpInTheResult() {
        val view = EditImageView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 100)
        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })

        // The 100x50 picture is shown at twice its size: view (20, 50) is picture (10, 25).
        view.setMode(EditImageMode.ARROW)
        view.setPenColor(Color.RED)
        view.touch(MotionEvent.ACTION_DOWN, 20f, 50f)
        view.touch(MotionEvent.ACTION_MOVE, 180f, 50f)
        view.touch(MotionEvent.ACTION_UP, 180f, 50f)
        val arrow = view.image.arrows.single()
        assertEquals(listOf(10f, 25f, 90f, 25f), listOf(arrow.start.x, arrow.start.y, arrow.end.x, arrow.end.y))
        assertEquals(Color.RED, arrow.paint.color)

        // Turned a quarter, the picture is 50x100 and shown 1:1 centred: view (85, 10) is picture
        // (10, 40), since the picture's left edge now runs along the top.
        view.rotate(90f)
        val turned = view.resultBitmap()!!
        assertEquals(listOf(50, 100), listOf(turned.width, turned.height))
        view.setMode(EditImageMode.ARROW)
        view.touch(MotionEvent.ACTION_DOWN, 85f, 10f)
        assertEquals(listOf(10f, 40f), view.image.arrows.last().start.let { listOf(it.x, it.y) })
        view.undoArrow()

        // Dragging the bottom-right crop corner (view 125, 100) up to view 125, 50 halves the height.
        view.setMode(EditImageMode.CLIP)
        view.touch(MotionEvent.ACTION_DOWN, 125f, 100f)
        view.touch(MotionEvent.ACTION_MOVE, 125f, 50f)
        view.applyCrop()
        val cropped = view.resultBitmap()!!
        assertEquals(listOf(50, 50), listOf(cropped.width, cropped.height))
        assertEquals(EditImageMode.NONE, view.mode)

        // Cropping draws the marks into the new picture and starts over.
        assertEquals(0, view.image.arrows.size)
        assertNotNull(view.image.bitmap)
    }

    /** The editor's one-layout adapter makes its rows from the layout it is given and binds each. */
    @Test
    fun theOneLayoutAdapterMakesAndBindsItsRows() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bound = ArrayList<String>()
        val rows = RecyclerView(page).apply { layoutManager = LinearLayoutManager(page) }
        rows.adapter = BaseAdapter<String>(R.layout.item_filter_layout).apply {
            bindListener = object : BaseAdapter.OnBind<String> {
                override fun onBind(holder: BaseAdapter.Holder, position: Int, data: String) { bound.add(data) }
            }
            setDatas(mutableListOf("Mono", "Warm"))
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 400, 800)
        assertEquals(listOf("Mono", "Warm"), bound)
    }

    @Test
    fun contentUriIsKeptAsTheInput() {
        val config = ImageEditor.EditConfig().withImagePath("content://media/external/images/media/7")

        assertEquals("", config.errorMessage)
        assertEquals("content://media/external/images/media/7", config.inputUri.toString())
    }
}
