/*
 * Exposes the views of the return-application detail layout as public fields. These are a list,
 * reason and amount text, a content input, a title and bottom text, a number-entry row with its
 * input, and a store text. Each is found by id in the parent passed to the constructor once the
 * base constructor has run. initLayoutId names the layout resource.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class ApplyReturnDetailVH extends BasicViewHolder {
    public ApplyReturnDetailVH(ViewGroup parent) {
        super(parent);
        rv_list = parent.findViewById(R.id.rv_list);
        tv_reason = parent.findViewById(R.id.tv_reason);
        tv_money = parent.findViewById(R.id.tv_money);
        edt_content = parent.findViewById(R.id.edt_content);
        tv_reason_title = parent.findViewById(R.id.tv_reason_title);
        tv_bootom = parent.findViewById(R.id.tv_bootom);
        ll_no = parent.findViewById(R.id.ll_no);
        et_no = parent.findViewById(R.id.et_no);
        tv_store = parent.findViewById(R.id.tv_store);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_return_detail;
    }

    public RecyclerView rv_list;
    public TextView tv_reason, tv_money;
    public EditText edt_content;
    public TextView tv_reason_title, tv_bootom;

    public LinearLayout ll_no;
    public EditText et_no;
    public TextView tv_store;
}
