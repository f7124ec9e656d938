// Stand-in for the accessors Kotlin Android Extensions generated for layout view_search_tag (the
// plugin is gone from Kotlin 1.8 on): each view of the layout by its id, under the view it was
// inflated into.
package kotlinx.android.synthetic.main.view_search_tag.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.R

val View.imgSearch: AppCompatImageView get() = findViewById(R.id.imgSearch)
val View.llSearch: LinearLayout get() = findViewById(R.id.llSearch)
val View.tagSearch: AppCompatTextView get() = findViewById(R.id.tagSearch)
