/*
 * Shows a bottom-anchored dialog that lists franchise shops for the given id, fetched one page at
 * a time. onCreate sizes the window using the overridable getters and inflates the layout. It then
 * binds the views and builds the adapter over mList, wires the listeners, and requests page 1.
 * Pull-to-refresh resets page to 1 and load-more advances it. The callback in getDynamicPraise
 * replaces mList on page 1 and appends to it otherwise, and steps page back when a later page
 * fails. Tapping a row opens that shop's detail screen, and the apply button opens the joining
 * form.
 */
package com.garvetra.app_brand.ui.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_brand.ui.dynamic.ApplyJoiningActivity;
import com.garvetra.app_brand.ui.dynamic.api.FranchiseeVideoApi;
import com.garvetra.app_brand.ui.dynamic.dialog.model.FranchiseeVideoModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FranchiseeVideoDialog extends Dialog {

    public ImageView iv_close;
    public SmartRefreshLayout smallLabel;
    public RecyclerView swipe_target;
    public TextView tv_comment_count;
    private TextView apply_joining_tv;
    private BaseQuickAdapter<FranchiseeVideoModel, BaseViewHolder> mAdapter;
    /**
     * Handed to the adapter at construction and only ever cleared or appended to, never
     * reassigned, so adapter positions and mList indexes stay in step.
     */
    private List<FranchiseeVideoModel> mList = new ArrayList<>();
    private Context mContext;
    private String id;
    /**
     * 1-based page for the next request. It is changed before the request is sent and decremented
     * in the callback if a later page fails.
     */
    private int page = 1;

    public FranchiseeVideoDialog(@NonNull Context context, String id) {
        super(context);
        mContext = context;
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup is guarded against BadTokenException. The views are still bound and the
        // first load still runs after the catch.
        try {
            Window window = getWindow();
            // The no-title feature has to be requested before content is set on the window, which
            // is why it comes before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.core_basic_color_transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Defaults from the hooks give full width, height wrapped to content, 0.6 dim and full
            // opacity.
            attributes.width = getWidth();
            attributes.height = getHeight();
            attributes.dimAmount = getDimAmount();
            attributes.alpha = getAlpha();
            window.setAttributes(attributes);
            setCancelable(getCancelable());
            setCanceledOnTouchOutside(getCanceledOnTouchOutside(true));
            window.setContentView(R.layout.dialog_video_franchisee);
            // A value of 0 means no custom window animation is applied.
            if (getAnimations() != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE)
                    window.setWindowAnimations(getAnimations());
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        // initAdapter must run before initEvents, because initEvents attaches the item click
        // listener to mAdapter.
        initView();
        initAdapter();
        initEvents();
        // The first load passes true for the loading flag. Refresh and load-more pass false.
        getDynamicPraise(id, true);
    }

    private void initView() {
        apply_joining_tv = findViewById(R.id.apply_joining_tv);
        tv_comment_count = findViewById(R.id.tv_comment_count);
        iv_close = findViewById(R.id.iv_close);
        smallLabel = findViewById(R.id.smallLabel);
        swipe_target = findViewById(R.id.swipe_target);
    }

    protected void initEvents() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        smallLabel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear mList before adding the new results.
                page = 1;
                getDynamicPraise(id, false);
            }
        });
        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, page goes from 2 to 3 here. If the request fails, the callback
                // returns it to 2, so the next load-more asks for page 3 again.
                page++;
                getDynamicPraise(id, false);
            }
        });
        apply_joining_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ApplyJoiningActivity.class));
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes mList directly, which is the adapter's own data list.
                StoreDetailActivity.showStoreDetailActivity(mContext, mList.get(position).getShopId());
            }
        });
    }

    protected void initAdapter() {
        swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<FranchiseeVideoModel, BaseViewHolder>(R.layout.adapter_item_franchisee, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, @NonNull FranchiseeVideoModel item) {
                SuperShapeImageView superShapeImageView = holder.getView(R.id.live_cover_img);
                ImageLoader.loadImage(mContext, superShapeImageView, item.getImagePath());
                holder.setText(R.id.name_tv, item.getShopName());
                // A null or empty address shows a fixed placeholder text instead.
                if (TextUtils.isEmpty(item.getAddress())) {
                    holder.setText(R.id.address_tv, "暂无");
                } else {
                    holder.setText(R.id.address_tv, item.getAddress());
                }
                // The distance is rounded to two decimals, so 3.456 is shown as 3.46, between the
                // prefix and the km unit.
                holder.setText(R.id.distance_tv, "距离" + String.format("%.2f", item.getDistance()).toString() + "km");
            }
        };
        swipe_target.setAdapter(mAdapter);
    }

    /**
     * On success with a non-null data array, page 1 replaces mList and later pages append to it. A
     * success without a data array leaves the list unchanged. On failure, only pages above 1 are
     * rolled back. Both finish calls run on every callback, so whichever indicator is active
     * stops.
     */
    private void getDynamicPraise(String id, boolean loading) {
        new FranchiseeVideoApi(mContext, api -> {
            if (ApiHelper.filterError(api)) {
                Log.e("数据", api.responseData.toString());
                JSONArray data = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (data != null) {
                    List<FranchiseeVideoModel> list = JSONUtils.getObjectList(data, FranchiseeVideoModel.class);
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
            smallLabel.finishRefresh();
            smallLabel.finishLoadMore();
        }).franchise(id, page, loading);
    }

    /**
     * Appearance hooks read once in onCreate. Subclasses can override them to change size,
     * dimming, opacity, animation and cancel behaviour.
     */
    protected float getAlpha() {
        return 1f;
    }

    protected float getDimAmount() {
        return 0.6f;
    }

    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getAnimations() {
        return 0;
    }

    protected boolean getCancelable() {
        return true;
    }

    /**
     * Returns its argument unchanged. onCreate passes true, so by default a touch outside the
     * dialog closes it.
     */
    protected boolean getCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        return isCanceledOnTouchOutside;
    }

    public Window getRootView() {
        return getWindow();
    }
}
