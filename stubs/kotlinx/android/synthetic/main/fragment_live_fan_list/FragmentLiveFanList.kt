// Stand-in for kotlinx.android.synthetic (kotlin-android-extensions, gone in Kotlin 2.1): the views of layout fragment_live_fan_list, looked up by id.
package kotlinx.android.synthetic.main.fragment_live_fan_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvetra.app_brand.R

val Fragment.rv_fan_list: RecyclerView
    get() = requireView().findViewById(R.id.rv_fan_list)
