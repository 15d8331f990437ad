/*
 * Shows one post's detail together with its audit status, and offers deletion and editing. The
 * launch intent carries a summary bean whose id is used to fetch the full detail, and that detail
 * then fills the header, the text, the image banner and the status label. The fetch and the delete
 * call both choose their parameters from the account type, and each skips the call when the id it
 * needs is missing. The fetched bean stays null until the first successful response, and both the
 * delete icon and the edit button check for it. A RefreshEvent fetches the detail again.
 */
package com.garvetra.app_brand.ui.dynamic.v1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;
import com.garvetra.app_brand.ui.dynamic.PublishActivity;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageTextDetailBean;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.view.dialog.PromptDialogTheme;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * 动态详情
 */
public class DynamicDetailEditActivity extends BaseActivity{

    @BindView(R.id.layout_root)
    ConstraintLayout rootLayout;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.ck_attention)
    CheckedTextView ckAttention;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.layout_first)
    LinearLayout layoutFirst;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.layout_point)
    LinearLayout mLayoutPoint;
    @BindView(R.id.txt_dynamic_content)
    TextView txtDynamicContent;
    @BindView(R.id.image_layout)
    RelativeLayout imageLayout;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    /**
     * Bean supplied by the launcher. Only its id is used for the request, and it is passed on
     * unchanged when the avatar is tapped.
     */
    private ImageTextDetailBean imageTextListBean;
    /**
     * Detail parsed from the server response. It stays null until a request succeeds.
     */
    private ImageVideoDetailBean mImageTextDetailBean;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.tv_point_counter)
    TextView mTvPointCounter;
    private String commentId;

    /**
     * Puts the bean under the key "dynamicBean". initData reads it back with getSerializableExtra
     * under the same key, so the two keys must stay in step.
     */
    public static void showDynamicDetailActivity(Context context, ImageTextDetailBean bean){
        Intent intent = new Intent(context,DynamicDetailEditActivity.class);
        intent.putExtra("dynamicBean",bean);
        context.startActivity(intent);
    }


    @Override
    public ViewGroup getContentView() {
        return super.getContentView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail_layout_v1;
    }

    @Override
    protected void initView() {
        // Gives the image area a fixed 345:150 ratio at screen width minus 30dp until the first
        // image's real size is known. For example, a 1080px screen at density 3 gives width 1080 -
        // 90 = 990 and height (int)(150*990/345) = 430.
        float width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30);
        int height = (int)(150*width/345.0f);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams((int)(ScreenUtils.getScreenWidth(this)-ScreenUtils.dp2px(this, 30)), height);
        linearLayout.gravity= Gravity.CENTER;
        imageLayout.setLayoutParams(linearLayout);
        // The banner's own indicator is turned off; the page number appears in txtPoint and
        // mTvPointCounter instead.
        banner.setPointsIsVisible(false);
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected void initData() {
        imageTextListBean = (ImageTextDetailBean) getIntent().getSerializableExtra("dynamicBean");
        // The bean must be read before this call, because getDynamicDetail uses its id.
        getDynamicDetail();
    }

    private void getDynamicDetail() {
        DynamicApi dynamicApi = new DynamicApi(this, response -> {
            // The response can arrive after the screen has closed; returning here keeps the
            // callback from touching views at that point.
            if (isDestroy) {
                return;
            }
            // Only a response that passes ApiHelper.filterError is parsed and shown; any other
            // response leaves the screen as it is.
            if (ApiHelper.filterError(response)) {
                mImageTextDetailBean = JSONUtils.getObject(response.responseData, ImageVideoDetailBean.class);
                initImgText(mImageTextDetailBean);
            }
        });
        // For a company account, the brand id is looked up by the user's phone number and sent
        // with type "2". If no brand id is stored, no request is made.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {//品牌入驻
            String currentCompanyId = AppContext.getInstance().getAppPref().getCompanyBrandIds(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone());
            if (TextUtils.isEmpty(currentCompanyId)) {
                return;
            }
            dynamicApi.dynamicDetailV12(imageTextListBean.id,"2", currentCompanyId);
        } else {
            // Other accounts send the saved store id with type "3". A missing bean or an empty
            // store id also skips the request.
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (null == brandCheckStatuBean || TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                return;
            }
            dynamicApi.dynamicDetailV12(imageTextListBean.id,"3", brandCheckStatuBean.getStoreId());
        }
    }

    @Override
    public boolean showLoadingStatusLayout() {
        return false;
    }

    private void initImgText(ImageVideoDetailBean bean) {
        // A null bean stops here, so showContent is reached only with data.
        if(bean == null) return;
        initBanner(bean);
        setDynamicData(bean);
        statusLayoutManager.showContent();
    }

    private void setDynamicData(ImageVideoDetailBean bean) {
        ImageLoader.loadImage(this, ivUserHead, bean.avatar, R.mipmap.icon_default_head);
        if(!TextUtils.isEmpty(bean.userName)){
            // Names longer than three characters are cut to three characters plus an ellipsis, so
            // "Alexander" shows as "Ale...", while "Ann" shows unchanged.
            if(bean.userName.length()>3){
                txtUserName.setText(String.format("%s...",bean.userName.substring(0,3)));
            }else{
                txtUserName.setText(bean.userName);
            }

        }else{
            txtUserName.setText("");
        }

        if(!TextUtils.isEmpty(bean.publishTime)){
            txtCreateTime.setText(bean.publishTime);
        }else{
            txtCreateTime.setText("");
        }

        if(!TextUtils.isEmpty(bean.content)){
            txtDynamicContent.setText(bean.content);
        }else{
            txtDynamicContent.setText("");
        }
        // Each known audit code sets the label text, its colour and its background. Only the
        // FH0019.03 case shows the edit button. A code that matches no case leaves the label and
        // the edit button as they were.
        switch (bean.auditState) {
            case "FH0019.01"://审核中
                txtStatus.setText("审核中");
                txtStatus.setTextColor(Color.parseColor("#FEB70C"));
                txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_26feb70c_20dp);
                mTvEdit.setVisibility(View.GONE);
                break;
            case "FH0019.02"://审核通过
            {
                mTvEdit.setVisibility(View.GONE);
                txtStatus.setText("审核通过");
                txtStatus.setTextColor(Color.parseColor("#4DA4F5"));
                txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_1a4da4f5_20dp);
            }
            break;
            case "FH0019.03"://审核失败
                mTvEdit.setVisibility(View.VISIBLE);
                txtStatus.setText("审核未通过");
                txtStatus.setTextColor(Color.parseColor("#FF6582"));
                txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_0dff6582_20dp);
                break;
        }
    }

    /**
     * Shows the page number starting from 1, so with the counter set to "/5", page index 0 reads
     * "1/5".
     */
    private void setCurrentPoint(int position) {
        if (txtPoint == null) {
            return;
        }
        txtPoint.setText(String.valueOf(position+1));
    }


    private void initBanner(final ImageVideoDetailBean bean) {
        final ArrayList<Object> mBannerList = new ArrayList<>();
        // The counter row is made visible even when there are no images; in that case the banner
        // gets no data and the counter text is left unset.
        mLayoutPoint.setVisibility(View.VISIBLE);

        if(bean.imgList !=null && bean.imgList.size() >0){
            // Loads the first image as a bitmap only to learn its size. The image area is then
            // resized to screen width minus 30dp, keeping that image's aspect ratio and replacing
            // the fixed ratio set in initView.
            Glide.with(this).asBitmap().load(bean.imgList.get(0)).into(new SimpleTarget<Bitmap>(){

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width =  resource.getWidth();
                    int height = resource.getHeight();
                    // Example: a 1000x800 bitmap with a 990px target width gives newHeight =
                    // (int)(800*990/1000f) = 792.
                    int newHeight= (int)(height*(float)(UiUtil.getScreenWidth()-UiUtil.dip2px(30))/width);
                    LinearLayout.LayoutParams linearLayout= new LinearLayout.LayoutParams(UiUtil.getScreenWidth()-UiUtil.dip2px(30),newHeight);
                    linearLayout.gravity= Gravity.CENTER;
                    imageLayout.setLayoutParams(linearLayout);
                    Log.d("onResourceReady=====>","width====>"+width+"====height====="+height);
                }
            });



            // Wraps each URL in a BannerModel, so the list order becomes the page order.
            for (int i = 0, size = bean.imgList.size(); i < size; i++) {
                String imageURL = bean.imgList.get(i);
                BannerModel bannerModel = new BannerModel();
                bannerModel.setImage(imageURL);
                mBannerList.add(bannerModel);
            }

            mTvPointCounter.setText(String.format("/%s", bean.imgList.size()));

            setCurrentPoint(0);

            // 添加图片
            banner.setBannerData(R.layout.item_dynamic_banner, mBannerList);
            // Runs for each page and loads that page's URL into the item layout's img_banner view.
            banner.loadImage((banner1, model, view, position) -> {
                BannerModel bannerModel = (BannerModel) model;
                RoundAngleImageView imageView = view.findViewById(R.id.img_banner);
                ImageLoader.loadImage(DynamicDetailEditActivity.this, imageView, bannerModel.getImage(), R.mipmap.icon_default_image);
            });

            // Builds the URL list for the full-screen viewer, leaving out null models and empty
            // URLs.
            final ArrayList<String> images = new ArrayList<>();
            for (int index = 0; index < mBannerList.size(); index++){
                BannerModel bannerModel = (BannerModel) mBannerList.get(index);
                if(bannerModel!=null && !TextUtils.isEmpty(bannerModel.getImage())) {
                    images.add(bannerModel.getImage());
                }
            }
            // 处理图片点击事件
            banner.setOnItemClickListener((banner1, model, view, position) -> {
                // Opens the full-screen viewer with the whole URL list, starting at the tapped
                // page.
                Intent intent = new Intent(DynamicDetailEditActivity.this, FullScreenDisplayActivity.class);
                Bundle b = new Bundle();
                b.putStringArrayList("image_urls", images);
                b.putInt("position", position); //设置当前位置
                intent.putExtras(b);
                // A new AtomicIntegerArray starts with both elements at 0, so locationX and
                // locationY are both sent as 0.
                AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(2);
                intent.putExtra("locationX", atomicIntegerArray.get(0));
                intent.putExtra("locationY", atomicIntegerArray.get(1));
                startActivity(intent);
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the page number in step as the user swipes.
                    setCurrentPoint(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {


                }
            });
        }
    }

    @Override
    protected void setTitleBar() {
        // The right icon leads to deletion only after a detail with a non-empty dynamicId has
        // loaded; before that, a tap does nothing.
        NavigationBar.getInstance(this)
                .setTitle("")
                .setRightIcon(R.drawable.icon_delete_dynamic)
                .setRightClickListener(view -> {
                    if(this.mImageTextDetailBean != null &&
                            !TextUtils.isEmpty(mImageTextDetailBean.dynamicId)) {
                        deleteDynamicDialog(this.mImageTextDetailBean.dynamicId);
                    }
                })
                .builder();
    }

    /**
     * 删除提示弹窗
     */
    private void deleteDynamicDialog(String id) {
        // The dialog dismisses itself automatically and can be cancelled with back or an outside
        // tap. The "取消" button only dismisses it, while the "确认删除" button calls deleteDynamic with
        // the given id.
        PromptDialogTheme.builder(this)
                .setAutoDismiss(true).setNoTitle(false).setTitle("提示").setMessage("确认删除此动态吗?")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss()).setNegativeButton("确认删除",
                (dialog, which) -> this.deleteDynamic(id)).setCancelable(true).setCanceledOnTouchOutside(true)
                .create().show();
    }
    public void deleteDynamic(String id) {
        // On success the screen closes; on failure a toast is shown and the screen stays open.
        UserApi userApi = new UserApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                finish();
            }else {
                showToast("图文删除失败");
            }
        });
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {//品牌入驻
            // Company accounts send the detail's userId with type "2". Without a loaded detail or
            // with an empty userId, nothing is sent and no message appears.
            if(this.mImageTextDetailBean != null && !TextUtils.isEmpty(mImageTextDetailBean.userId)) {
                userApi.deleteDynamicV12(id,"2", mImageTextDetailBean.userId);
            }
        } else {
            // Other accounts send the saved store id with type "3", or send nothing if that id is
            // missing.
            BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (null == brandCheckStatuBean || TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
                return;
            }
            userApi.deleteDynamicV12(id,"3", brandCheckStatuBean.getStoreId());
        }
    }

    @OnClick({2131297537, R.id.iv_user_head, R.id.tv_edit})
    @Override
    public void onClick(View v) {
        // Tapping the avatar opens DynamicDetailEditActivityV3 with the launch bean rather than
        // the fetched one. Edit opens PublishActivity with the fetched detail once it exists. Ids
        // with no case here do nothing.
        switch (v.getId()) {
            case R.id.iv_user_head:
                DynamicDetailEditActivityV3.showDynamicDetailActivity(mContext, imageTextListBean);
                break;
            case R.id.tv_edit:
                if(mImageTextDetailBean!=null) {
                    PublishActivity.startActivity(mContext, mImageTextDetailBean);
                }
                break;
        }
    }

    /**
     * Takes comment reply events from the Otto bus and passes the reply id and the sender's name
     * to setReplay.
     */
    @Subscribe
    public void commentReplay(CommentReplayModel commentReplayModel) {
        setReplay(commentReplayModel.getCommentRid(),commentReplayModel.getFromUserName());
    }

    /**
     * Any RefreshEvent fetches the detail again, which re-runs the banner and field setup with the
     * new data.
     */
    @Subscribe
    public void commentReplay(RefreshEvent refreshEvent) {
        getDynamicDetail();
    }

    private void addCommentReplay(String commentId, String userName) {
    }
    private void setReplay(String commentId, String commentRid) {

    }

}
