/*
 * Shows dynamic posts from UserApi.getDynamicList as a paged list of image-and-text cards fed to
 * the RefreshActivity base through setListData. Each card shows its text and a review-status
 * label, plus the first image sized to a two-column width. Tapping a card opens its details. The
 * edit icon opens PublishActivity with a prefilled bean. Delete asks for confirmation, then calls
 * the delete API and removes the row on success. From the second onResume on, the list reloads.
 */
package com.garvetra.app_brand.ui.dynamic.v1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.popup.PublishPopup;
import com.garvetra.app_brand.ui.dynamic.PublishActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageTextDetailBean;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageTextListBean;
import com.squareup.otto.Subscribe;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.view.dialog.PromptDialogTheme;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class DynamicFallActivity extends RefreshActivity<ImageTextDetailBean> {

    /**
     * Stays false through the first onResume, so only later resumes call refresh().
     */
    private boolean isSecond = false;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DynamicFallActivity.class));
    }

    @Override
    public void loadListData() {
        // kPage is the page the base class tracks; each response goes straight to parseListData.
        UserApi userApi = new UserApi(mContext, api -> {
            parseListData(api);
        });
        userApi.getDynamicList(kPage);
    }

    /**
     * position is the adapter index captured when the row was bound. The row is removed only if
     * filterError accepts the response; otherwise a toast is shown and the list is left unchanged.
     */
    public void deleteDynamic(String id, int position) {
        UserApi userApi = new UserApi(mContext, api -> {
            if (ApiHelper.filterError(api)) {
                _adapter.removeItem(position);
            } else {
                showToast("图文删除失败");
            }
        });
        userApi.deleteDynamic(id);
    }

    /**
     * An error response sets an empty list. A success whose parsed data or list is null calls
     * setListData not at all. The cast needs the parsed list to be an ArrayList at runtime.
     */
    private void parseListData(BaseRestApi api) {
        if (ApiHelper.filterError(api)) {
            ImageTextListBean data = JSONUtils.getObject(api.responseData, ImageTextListBean.class);
            if (data != null && data.list != null) {
                setListData((ArrayList<ImageTextDetailBean>) data.list);
            }
        } else {
            setListData(new ArrayList<>());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored: every row uses item_waterfall_imgtext.
        return new BaseViewHolder(inflateContentView(R.layout.item_waterfall_imgtext));
    }

    @Override
    public void BindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        ImageTextDetailBean item = (ImageTextDetailBean) data;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Nothing on the row is bound when the item is null.
        if (item != null) {
            viewHolder.setText(R.id.txt_live_title, item.content);
            TextView txtDelete = viewHolder.findViewById(R.id.txt_delete);
            ImageView editView = viewHolder.findViewById(R.id.img_edit);

            //删除按钮始终显示
            txtDelete.setVisibility(View.VISIBLE);
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies only id, content and image list into a new bean, so the publish
                    // screen edits this post rather than creating a blank one.
                    ImageVideoDetailBean detailBean = new ImageVideoDetailBean();
                    detailBean.dynamicId = item.id;
                    detailBean.content = item.content;
                    detailBean.imgList = item.imgList;
                    PublishActivity.startActivity(mContext, detailBean);
                }
            });

            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bind-time position, which deleteDynamic later removes from the
                    // adapter.
                    deleteDynamicDialog(item.id, position);
                }
            });

            //显示动态审核状态
            TextView txtStatus = viewHolder.findViewById(R.id.txt_status);
            // auditStatus must be non-null, because a string switch dereferences it. A code
            // matching no case leaves the status text and edit icon as the row's previous binding
            // set them.
            switch (item.auditStatus) {
                case "FH0019.01"://审核中
                    txtStatus.setText("审核中");
                    txtStatus.setTextColor(Color.parseColor("#FEB70C"));
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_26feb70c);
                    //审核中时不可编辑
                    editView.setVisibility(View.GONE);
                    break;
                case "FH0019.02"://审核通过
                    txtStatus.setText("审核通过");
                    txtStatus.setTextColor(Color.parseColor("#4DA4F5"));
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_1a4da4f5);
                    //审核通过时也不可以编辑
                    editView.setVisibility(View.GONE);
                    break;
                case "FH0019.03"://审核不通过
                    // The rejection remark is appended after the label so the user sees why the
                    // post failed review.
                    txtStatus.setText("审核未通过: " + item.remark);
                    txtStatus.setTextColor(Color.parseColor("#FF6582"));
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_0dff6582);
                    //审核不通过时可编辑
                    editView.setVisibility(View.VISIBLE);
                    break;
            }

            ImageView imageView = viewHolder.findViewById(R.id.iv_image);
            // Only the first image is shown; a null or empty list loads the default image through
            // ImageLoader with an empty URL.
            if (item.imgList != null && item.imgList.size() > 0) {
                Glide.with(mContext).load(item.imgList.get(0))
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_default_img)
                                .skipMemoryCache(false))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to show the error drawable set
                                // in the options.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {

                                // Intrinsic sizes of the loaded drawable give the aspect ratio
                                // used to size the image view below.
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                LogUtil.i("glide", "width:" + width + ",height" + height);
                                //设置布局参数，按照比例缩放
                                int layoutWidth = (int) ((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 8) * 3f) / 2f);
                                //按照图片比例赋予布局高度
                                int layoutHeight = (int) ((float) layoutWidth * height / width);
                                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                                        layoutWidth, layoutHeight);
                                // The ratio string "h,504:756" repeats the same proportions as a
                                // ConstraintLayout constraint.
                                params.dimensionRatio = "h," + layoutWidth + ":" + layoutHeight ;
                                imageView.setLayoutParams(params);
                                // Returning false lets Glide still put the drawable into imageView
                                // after the params change.
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                ImageLoader.loadImage(mContext, imageView, "", R.mipmap.icon_default_image);
            }

            viewHolder.itemView.setOnClickListener(v -> {
                DynamicDetailEditActivity.showDynamicDetailActivity(mContext, item);
            });
        }
    }


    /**
     * The button set as positive carries the cancel label and only dismisses. The negative button
     * carries the confirm label and runs deleteDynamic.
     */
    private void deleteDynamicDialog(String id, int position) {
        PromptDialogTheme.builder(this).setAutoDismiss(true)
                .setNoTitle(false).setTitle("提示")
                .setMessage("确认删除此动态吗?")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("确认删除", (dialog, which) -> deleteDynamic(id, position))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
    }

    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
    }

    @Override
    protected void setTitleBar() {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.dynamic));

        TextView publish_txt = findViewById(R.id.tv_right);
        publish_txt.setText(getResources().getString(R.string.publish));

        findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());
        // The right title text acts as the publish button and opens PublishPopup.
        findViewById(R.id.tv_right).setOnClickListener(v -> showPublish());
    }

    private void showPublish() {
        PublishPopup publishPopup = new PublishPopup(this);
        new XPopup.Builder(this).asCustom(publishPopup).show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the first resume after creation only sets the flag. A later resume, such as
        // returning from PublishActivity, reloads the list.
        if (isSecond) {
            refresh();
        }
        isSecond = true;
    }

    /**
     * 设置item之间的间隔
     */
    @Override
    protected int getSpacingInPixels() {
        return 8;
    }

    /**
     * 设置排序
     */
    @Override
    protected int getSortType() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamicfall_layout_v1;
    }
}
