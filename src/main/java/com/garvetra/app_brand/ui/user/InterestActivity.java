/*
 * Lets the user pick from two three-column grids that each show the same nine industry entries
 * with an icon. Tapping an entry flips its isChoosed flag. The submit button only opens
 * UserMainActivity if at least one entry in either grid is flagged, while the skip button opens it
 * without any check. The grids keep separate model lists and adapters, so a choice in one grid
 * never shows up in the other. ButterKnife.bind in onCreate fills the view fields and wires the
 * click handler.
 */
package com.garvetra.app_brand.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.InterestAdapter;
import com.garvetra.app_brand.bean.InterestModel;
import com.garvetra.app_brand.ui.client.UserMainActivity;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;

import java.util.ArrayList;

/*
 * 选择感兴趣的内容
 * */
public class InterestActivity extends BaseActivity {

    @BindView(R.id.interest_jump)
    TextView interestJump;
    @BindView(R.id.trade_change)
    TextView tradeChange;
    @BindView(R.id.trade_recyclerview)
    RecyclerView tradeRecyclerview;
    @BindView(R.id.interest_change)
    TextView interestChange;
    @BindView(R.id.interest_recyclerview)
    RecyclerView interestRecyclerview;
    @BindView(R.id.interest_submit)
    TextView interestSubmit;
    /**
     * adapter1 feeds the trade grid from bean1, and adapter2 feeds the interest grid from bean2.
     */
    private InterestAdapter adapter1;
    private InterestAdapter adapter2;
    /**
     * The two lists hold separate InterestModel objects with the same content, so flipping a flag
     * in one grid leaves the matching entry in the other grid unchanged.
     */
    private ArrayList<InterestModel> bean1 = new ArrayList<>();
    private ArrayList<InterestModel> bean2 = new ArrayList<>();

    @Override
    protected void initView() {
        // With three columns, the nine entries fill three full rows in each grid.
        tradeRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        interestRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter1 = new InterestAdapter();
        adapter2 = new InterestAdapter();
        tradeRecyclerview.setAdapter(adapter1);
        interestRecyclerview.setAdapter(adapter2);
        bean1.add(new InterestModel(R.mipmap.interest1, "建筑业"));
        bean1.add(new InterestModel(R.mipmap.interest2, "农业"));
        bean1.add(new InterestModel(R.mipmap.interest3, "制造业"));
        bean1.add(new InterestModel(R.mipmap.interest4, "餐饮"));
        bean1.add(new InterestModel(R.mipmap.interest5, "金融业"));
        bean1.add(new InterestModel(R.mipmap.interest6, "批发零售业"));
        bean1.add(new InterestModel(R.mipmap.interest7, "计算机服务"));
        bean1.add(new InterestModel(R.mipmap.interest8, "社会工作"));
        bean1.add(new InterestModel(R.mipmap.interest9, "其他服务业"));
        adapter1.setNewData(bean1);
        bean2.add(new InterestModel(R.mipmap.interest1, "建筑业"));
        bean2.add(new InterestModel(R.mipmap.interest2, "农业"));
        bean2.add(new InterestModel(R.mipmap.interest3, "制造业"));
        bean2.add(new InterestModel(R.mipmap.interest4, "餐饮"));
        bean2.add(new InterestModel(R.mipmap.interest5, "金融业"));
        bean2.add(new InterestModel(R.mipmap.interest6, "批发零售业"));
        bean2.add(new InterestModel(R.mipmap.interest7, "计算机服务"));
        bean2.add(new InterestModel(R.mipmap.interest8, "社会工作"));
        bean2.add(new InterestModel(R.mipmap.interest9, "其他服务业"));
        adapter2.setNewData(bean2);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped entry's flag. For example, tapping position 2 twice first
                // selects and then clears the "制造业" entry.
                if (bean1.get(position).isChoosed) {
                    bean1.get(position).isChoosed = false;
                } else {
                    bean1.get(position).isChoosed = true;
                }
                // Hands the same list back to the adapter, which makes the grid redraw with the
                // new flag state.
                adapter1.setNewData(bean1);
            }
        });
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (bean2.get(position).isChoosed) {
                    bean2.get(position).isChoosed = false;
                } else {
                    bean2.get(position).isChoosed = true;
                }
                adapter2.setNewData(bean2);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens this screen from any Context with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InterestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest;
    }


    /**
     * One handler serves all four clickable views, and the binding class forwards every click
     * here. Each case below must match one of these ids.
     */
    @OnClick({R.id.interest_jump, R.id.trade_change, R.id.interest_change, R.id.interest_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳过我的意向  直接进入首页
            case R.id.interest_jump:
                // Skips the selection and goes straight to the main screen, ignoring any flags
                // already set.
                startActivity(UserMainActivity.class);
                break;
            case R.id.trade_change:
                break;
            case R.id.interest_change:
                break;
            case R.id.interest_submit:
                //验证是否为空
                boolean hasChoose = false;
                // Reads the flags back through the adapter's data, which is the bean1 list given
                // in initView.
                ArrayList<InterestModel> a = (ArrayList<InterestModel>) adapter1.getData();
                for (int i = 0; i < a.size(); i++) {
                    if (a.get(i).isChoosed) {
                        hasChoose = true;
                    }
                }
                ArrayList<InterestModel> b = (ArrayList<InterestModel>) adapter2.getData();
                for (int i = 0; i < b.size(); i++) {
                    if (b.get(i).isChoosed) {
                        hasChoose = true;
                    }
                }
                // If nothing is picked, the code shows the toast and returns, so the user stays on
                // this screen.
                if (!hasChoose) {
                    ToastUtils.show("请选择");
                    return;
                }
                startActivity(UserMainActivity.class);
                break;
        }
    }
}
