// Stand-in for the accessors Kotlin Android Extensions generated for layout view_bottle_net_item
// (the plugin is gone from Kotlin 1.8 on): each view of the layout by its id, under the view it
// was inflated into.
package kotlinx.android.synthetic.main.view_bottle_net_item.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R

val View.imgHead: AppCompatImageView get() = findViewById(R.id.imgHead)
val View.tvBottleOwner: AppCompatTextView get() = findViewById(R.id.tvBottleOwner)
val View.clContent: ConstraintLayout get() = findViewById(R.id.clContent)
val View.imgTag: AppCompatImageView get() = findViewById(R.id.imgTag)
val View.tvBottleTitle: AppCompatTextView get() = findViewById(R.id.tvBottleTitle)
val View.tvSubm: AppCompatTextView get() = findViewById(R.id.tvSubm)
val View.btnTimes: AppCompatTextView get() = findViewById(R.id.btnTimes)
val View.tvNoFind: AppCompatTextView get() = findViewById(R.id.tvNoFind)
val View.btnReport: AppCompatTextView get() = findViewById(R.id.btnReport)
val View.btnBottleBack: AppCompatTextView get() = findViewById(R.id.btnBottleBack)
val View.btnAnswerNet: AppCompatTextView get() = findViewById(R.id.btnAnswerNet)
