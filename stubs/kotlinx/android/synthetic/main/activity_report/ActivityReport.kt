// Stand-in for kotlinx.android.synthetic (kotlin-android-extensions, gone in Kotlin 2.1): the views of layout activity_report, looked up by id.
package kotlinx.android.synthetic.main.activity_report

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvetra.app_brand.R

val Activity.rv_report: RecyclerView
    get() = findViewById(R.id.rv_report)

val Activity.rtv_tijiao: TextView
    get() = findViewById(R.id.rtv_tijiao)
