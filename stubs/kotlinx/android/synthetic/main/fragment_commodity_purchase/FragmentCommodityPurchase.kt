// Stand-in for kotlinx.android.synthetic (kotlin-android-extensions, gone in Kotlin 2.1): the views of layout fragment_commodity_purchase, looked up by id.
package kotlinx.android.synthetic.main.fragment_commodity_purchase

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvetra.app_brand.R

val Fragment.rv_goods: RecyclerView
    get() = requireView().findViewById(R.id.rv_goods)
