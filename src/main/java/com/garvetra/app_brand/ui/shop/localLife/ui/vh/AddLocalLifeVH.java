/*
 * Holds the form views of the screen for adding a local-life service: image list, name, type
 * selector, stock, original and current price, start and end time, usage notes and the publish
 * button. All references are looked up once in the constructor, and initLayoutId names the layout
 * they belong to.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class AddLocalLifeVH extends BasicViewHolder {
    /**
     * 添加本地服务图片
     */
    public RecyclerView image_list;
    /**
     * 名称
     */
    public EditText et_name;
    /**
     * 要求类型
     */
    public TextView et_type;
    /**
     * Stock quantity input.
     */
    public EditText et_repertory;
    /**
     * 原始服务价
     */
    public EditText et_original_price;
    /**
     * 服务价
     */
    public EditText et_price;

    /**
     * 开始时间
     */
    public TextView tv_start_time;

    /**
     * 结束时间
     */
    public TextView tv_end_time;

    /**
     * 使用须知
     */
    public TextView tv_use;

    /**
     * 立即发布
     */
    public TextView btn_commit;


    /**
     * Views are looked up in the given parent, so it must already contain these ids; findViewById
     * returns null for a missing id, and a view of another type makes its cast throw
     * ClassCastException.
     */
    public AddLocalLifeVH(@NonNull ViewGroup parent) {
        super(parent);
        image_list = (RecyclerView) parent.findViewById(R.id.image_list);
        et_name = (EditText) parent.findViewById(R.id.et_name);
        // Bound to R.id.txt_select_type despite the field name, and typed as a TextView rather
        // than an EditText.
        et_type = (TextView) parent.findViewById(R.id.txt_select_type);
        et_repertory = (EditText) parent.findViewById(R.id.et_repertory);
        et_original_price = (EditText) parent.findViewById(R.id.et_original_price);
        et_price = (EditText) parent.findViewById(R.id.et_price);
        tv_start_time = (TextView) parent.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) parent.findViewById(R.id.tv_end_time);
        tv_use = (TextView) parent.findViewById(R.id.tv_use);
        btn_commit = (TextView) parent.findViewById(R.id.btn_commit);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life_add;
    }
}
