/*
 * Screen listing gift entries in a vertical RecyclerView backed by AllGiftAdapter.
 * ButterKnife.bind in onCreate fills the annotated fields, and initView relies on that because it
 * uses recyclerview. Touches anywhere may hide the soft keyboard, and the back icon closes the
 * screen.
 */
package com.garvetra.app_brand.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.AllGiftAdapter;
import com.garvetra.app_brand.bean.AddressModel;

import function.base.activity.BaseActivity;
import function.utils.system.KeyBoardUtils;

import java.util.ArrayList;

public class AllGiftActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ArrayList<AddressModel> models=new ArrayList<>();
    private AllGiftAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllGiftActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allgift;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AllGiftAdapter();
        recyclerview.setAdapter(adapter);
        // Six default AddressModel objects are appended, so the list shows six rows without any
        // fetched data; initData adds nothing.
        for(int i=0;i<6;i++){
            models.add(new AddressModel());
        }
        adapter.setNewData(models);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the ACTION_DOWN that starts a gesture is checked, so the keyboard test runs once
        // per touch rather than for every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            // KeyBoardUtils decides from the focused view and the touch position whether to hide;
            // the focused view's window token is what is handed over to close the keyboard.
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        // The event is always passed on, so the touched view still receives the tap after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is listed in @OnClick; any other id passed in is ignored.
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }
}
