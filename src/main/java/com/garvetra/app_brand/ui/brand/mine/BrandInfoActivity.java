/*
 * Shows a brand profile form made of text inputs, three clickable text fields and a tag cloud.
 * initView fills the tag cloud from a fixed list of labels through a CommonListAdapter.
 * onViewClicked handles the four registered ids, but only tv_next does anything: it closes the
 * screen without reading the inputs. The view fields are assigned by
 * BrandInfoActivity_ViewBinding.
 */
package com.garvetra.app_brand.ui.brand.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.ListviewViewHolder;
import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandInfoActivity extends BaseActivity {



    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌商资料")
                .builder();
    }

    @Override
    protected void initView() {
        // Nine entries in total: the same three labels added three times, in the same order.
        List<String> mList = new ArrayList<>();
        mList.add("加盟预约");
        mList.add("品牌认证");
        mList.add("总部培训");

        mList.add("加盟预约");
        mList.add("品牌认证");
        mList.add("总部培训");

        mList.add("加盟预约");
        mList.add("品牌认证");
        mList.add("总部培训");

        if (mList.size() == 0)
            return;
        // convert runs once per entry and writes the label into the tv_lable view of
        // tag_brand_layout.
        commonListAdapter = new CommonListAdapter<String>(mContext, R.layout.tag_brand_layout, mList) {
            @Override
            public void convert(ListviewViewHolder holder, final String s, final int position) {
                SuperShapeTextView tag_view = ((SuperShapeTextView)holder.findViewById(R.id.tv_lable));
                tag_view.setText(s);
            }
        };

        // tagBrand is the TagCloudLayout field assigned by the view binding.
        tagBrand.setAdapter(commonListAdapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brandinfo;
    }

    /**
     * Held in a field so the adapter outlives initView, and left as a raw type.
     */
    private CommonListAdapter commonListAdapter = null;

    @BindView(R.id.et_brandName)
    EditText etBrandName;
    @BindView(R.id.et_frdb)
    EditText etFrdb;
    @BindView(R.id.et_frdb_sfzh)
    EditText etFrdbSfzh;
    @BindView(R.id.tv_hylx)
    TextView tvHylx;
    @BindView(R.id.et_zyxm)
    EditText etZyxm;
    @BindView(R.id.tv_ppzcsj)
    TextView tvPpzcsj;
    @BindView(R.id.et_ppdh)
    EditText etPpdh;
    @BindView(R.id.tv_gsszd)
    TextView tvGsszd;
    @BindView(R.id.et_xxdz)
    EditText etXxdz;
    @BindView(R.id.et_jmfy_start)
    EditText etJmfyStart;
    @BindView(R.id.et_jmfy_end)
    EditText etJmfyEnd;
    @BindView(R.id.tag_brand)
    TagCloudLayout tagBrand;
    @BindView(R.id.et_ppjs)
    EditText etPpjs;

    /**
     * Taps on tv_hylx, tv_ppzcsj and tv_gsszd reach this method but fall through with no effect.
     */
    @OnClick({R.id.tv_hylx, R.id.tv_ppzcsj, R.id.tv_gsszd, R.id.tv_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            finish();
        }
    }

}
