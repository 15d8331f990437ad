// Stand-in for kotlinx.android.synthetic (kotlin-android-extensions, gone in Kotlin 2.1): the views of layout live_goods_management_dialog, looked up by id.
package kotlinx.android.synthetic.main.live_goods_management_dialog

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvetra.app_brand.R

val Dialog.rv_goods: RecyclerView
    get() = findViewById(R.id.rv_goods)

val Dialog.goods_close: ImageView
    get() = findViewById(R.id.goods_close)

val Dialog.goods_management: TextView
    get() = findViewById(R.id.goods_management)

val Dialog.goods_num: TextView
    get() = findViewById(R.id.goods_num)
