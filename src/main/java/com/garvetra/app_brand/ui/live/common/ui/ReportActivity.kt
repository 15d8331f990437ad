/*
 * Lets a viewer report a live stream by choosing one or more violation types. onCreate reads the
 * stream's VideoModel from the "liveInfo" intent extra. initData fetches the violation list into
 * the adapter and makes each row toggle its is_check flag when tapped. The submit button set up in
 * initView gathers the checked ids and posts them together with liveId. initData registers the row
 * click handler through ?., so the handler is only set if initView has already created the
 * adapter.
 */
package com.garvetra.app_brand.ui.live.common.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.garvetra.app_brand.R
import com.garvetra.app_brand.http.constant.ApiConstants
import com.garvetra.app_brand.model.VideoModel
import com.garvetra.app_brand.ui.live.adapter.ReportListAdapter
import com.garvetra.app_brand.ui.live.common.msg.RepostEntity
import com.garvetra.app_brand.ui.live.common.utils.TCUtils
import com.tencent.qcloud.ugckit.utils.ToastUtil
import com.wb.base.bean.param.BaseDTO
import com.wb.base.bean.result.RSBase
import com.yuanshenbin.network.AbstractResponse
import com.yuanshenbin.network.request.IRequest

import function.base.activity.BaseActivity
import function.utils.navigationbar.NavigationBar
import kotlinx.android.synthetic.main.activity_report.*

class ReportActivity : BaseActivity<ViewDataBinding>() {
    var reportListAdapter: ReportListAdapter? = null

    var liveInfo: VideoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws when the "liveInfo" extra is missing, so the starting intent
        // has to carry it.
        liveInfo = intent.getSerializableExtra("liveInfo") as VideoModel
    }

    var report_list: MutableList<String> = mutableListOf(
        "淫秽色情内容", "非法政治内容", "出售违禁品", "引导线下转账交易", "出售假冒商品"
    )


    override fun getLayoutId(): Int = R.layout.activity_report

    override fun setTitleBar() {
        NavigationBar.getInstance(this).setTitle("设置").builder()
    }


    /**
     * 初始化布局
     */
    override fun initView() {
        TCUtils.initList(this, rv_report, RecyclerView.VERTICAL, 1, R.color.color_F7F7F7)
        reportListAdapter = ReportListAdapter()

        rv_report.adapter = reportListAdapter

        /**
         * 提交
         */
        rtv_tijiao.setOnClickListener {

            // Builds a ";"-joined id list: with rows 2 and 5 checked, the loop yields "2;5;" and
            // the substring below trims it to "2;5".
            var parameter = ""
            reportListAdapter!!.data.forEach {
                if (it.is_check) {
                    parameter += it.id.toString() + ";"
                }
            }
            // An empty string means no row is checked, so nothing is sent.
            if (TextUtils.isEmpty(parameter)) {
                ToastUtil.toastShortMessage("请选择一个举报类型");
                return@setOnClickListener
            }
            val s = parameter.substring(0, parameter.length - 1)
            val params = ArrayMap<String, String>()
            params["liveId"] = liveInfo!!.liveId
            params["violationIds"] = s
            IRequest.post<Any>(this, ApiConstants.举报.url, BaseDTO(params))
                .execute(object : AbstractResponse<RSBase<Any>>() {
                    override fun onSuccess(response: RSBase<Any>) {
                        // Closes the screen only when the server reports success; otherwise the
                        // server's message is shown and the choices stay as they are.
                        if (response.isSuccess()) {
                            ToastUtil.toastShortMessage("举报成功")
                            finish()
                        } else {
                            ToastUtil.toastShortMessage(response.msg)
                        }
                    }
                })
        }
    }

    /**
     * 请求数据
     */
    override fun initData() {
        reportListAdapter?.setOnItemClickListener { adapter, view, position ->
            var byId: RepostEntity = adapter.getItem(position) as RepostEntity
            // Flipping the flag lets several types be selected at once, and notifyItemChanged
            // redraws just that row.
            byId.is_check = !byId.is_check
            reportListAdapter!!.notifyItemChanged(position)
        }

        IRequest.post<ArrayList<RepostEntity>>(this, ApiConstants.获取违规项列表.url, BaseDTO(""))
            .execute(object : AbstractResponse<RSBase<ArrayList<RepostEntity>>>() {
                override fun onSuccess(response: RSBase<ArrayList<RepostEntity>>) {
                    if (response.isSuccess()) {
                        // Replaces the adapter rows with the server's list, and the submit loop
                        // later reads is_check from these same objects.
                        reportListAdapter!!.setNewData(response.data)
                    } else {
                        ToastUtil.toastShortMessage(response.msg)
                    }
                }
            })
    }
}
