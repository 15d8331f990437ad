/*
 * Shows one store appraisal, fetched by the id passed as the "appraiseId" extra, and lets a
 * non-company user post or edit the merchant reply. initView reads the id, sizes the image area
 * and calls getDynamicDetail(true). Its callback stores the parsed AppraiseDetailBean in
 * mAppraiseDetailBean, builds the image banner only on that first load, then fills the text, stars
 * and reply panels. A submitted reply goes through appraisePulishComment, whose success path
 * refetches the detail with false, so the banner is kept, and posts an event on the bus. Both
 * BrandGoodsApi callbacks return early once isDestroy is set.
 */
package com.garvetra.app_shop.evaluation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.dialog.CommentListDialog;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;
import com.garvetra.app_brand.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.AppraiseDetailBean;
import com.garvetra.app_shop.bean.AppraiseListModell;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.SocializeUtils;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.view.dialog.PromptDialogTheme;

import de.hdodenhof.circleimageview.CircleImageView;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.NumberUtil;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class EvaluationDetailActivity extends BaseActivity {

    /**
     * Id of the appraisal shown, read from the Intent in initView. When it is empty, neither the
     * detail fetch nor the reply request is sent.
     */
    private String appraiseId;
    @BindView(com.wb.base.R.id.banner)
    XBanner banner;
    @BindView(com.wb.base.R.id.layout_point)
    LinearLayout mLayoutPoint;
    @BindView(com.wb.base.R.id.tv_point_counter)
    TextView mTvPointCounter;
    @BindView(com.wb.base.R.id.txt_point)
    TextView txtPoint;
    @BindView(com.wb.base.R.id.img_avatar)
    CircleImageView img_avatar;
    @BindView(com.wb.base.R.id.tv_pvaluation_name)
    TextView tv_pvaluation_name;
    @BindView(com.wb.base.R.id.tv_pvaluation_date)
    TextView tv_pvaluation_date;
    @BindView(com.wb.base.R.id.tv_pvaluation_score)
    TextView tv_pvaluation_score;
    @BindView(com.wb.base.R.id.tv_pvaluation_content)
    TextView tv_pvaluation_content;
    @BindView(com.wb.base.R.id.iv_image)
    RoundAngleImageView iv_image;
    @BindView(com.garvetra.app_brand.R.id.tv_evaluation_name)
    TextView tv_evaluation_name;
    @BindView(com.garvetra.app_brand.R.id.tv_pvaluation_people)
    TextView tv_pvaluation_people;
    @BindView(com.garvetra.app_brand.R.id.tv_pvaluation_score2)
    TextView tv_pvaluation_score2;
    @BindView(com.wb.base.R.id.evaluation_start1)
    ImageView evaluation_start1;
    @BindView(com.wb.base.R.id.evaluation_start2)
    ImageView evaluation_start2;
    @BindView(com.wb.base.R.id.evaluation_start3)
    ImageView evaluation_start3;
    @BindView(com.wb.base.R.id.evaluation_start4)
    ImageView evaluation_start4;
    @BindView(com.wb.base.R.id.evaluation_start5)
    ImageView evaluation_start5;
    /**
     * Paging state, reset to page 1 and true by initViewComment.
     */
    protected int mPage = 1;
    protected boolean isPullAndPush = true;
    @BindView(com.garvetra.app_brand.R.id.ll_appriase_reply)
    LinearLayout ll_appriase_reply;
    @BindView(com.garvetra.app_brand.R.id.ll_appriase_reply_edit)
    LinearLayout ll_appriase_reply_edit;
    @BindView(com.garvetra.app_brand.R.id.tv_evaluation_edit)
    TextView tv_evaluation_edit;
    @BindView(com.garvetra.app_brand.R.id.tv_evaluation_reply)
    TextView tv_evaluation_reply;
    @BindView(com.garvetra.app_brand.R.id.tv_evaluation_sure)
    TextView tv_evaluation_sure;
    @BindView(com.garvetra.app_brand.R.id.edt_evaluation_reply)
    EditText edt_evaluation_reply;
    /**
     * Most recent detail response, replaced on every successful fetch. deleteDynamic reads its
     * userId for company users.
     */
    private AppraiseDetailBean mAppraiseDetailBean;
    private CommentListDialog.dismissCallBack mDismissCallBack;


    @BindView(com.wb.base.R.id.image_layout)
    RelativeLayout imageLayout;
    @BindView(com.garvetra.app_brand.R.id.ll_head_view)
    LinearLayout ll_head_view;


    /**
     * The id travels as the "appraiseId" extra, and initView reads it back under the same key, so
     * the two keys must change together.
     */
    public static void startActivity(Context context, String appraiseId) {
        Intent intentAppraiseListActivity = new Intent(context, EvaluationDetailActivity.class);
        intentAppraiseListActivity.putExtra("appraiseId", appraiseId);
        context.startActivity(intentAppraiseListActivity);
    }

    @Override
    public boolean showLoadingStatusLayout() {
        return false;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }


    @Override
    public ViewGroup getContentView() {
        return super.getContentView();
    }

    @Override
    protected int getLayoutId() {
        return com.garvetra.app_brand.R.layout.item_evaluation_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // getStringExtra returns null when the extra is absent. Later TextUtils.isEmpty checks
        // turn that into no request rather than a crash.
        appraiseId = getIntent().getStringExtra("appraiseId");

        // Provisional image-area height at a 150:345 ratio of the screen width minus 30dp, kept
        // until the first image loads. Example: a 1080px screen where 30dp is 90px gives (1080 -
        // 90) * 150 / 345 = 430.4, truncated to 430.
        int tempHeight = (int) ((ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30))
                * 150 / 345f);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth(this), tempHeight);
        linearParams.gravity = Gravity.CENTER;
        imageLayout.setLayoutParams(linearParams);

        // The banner's own indicator is hidden because txtPoint and mTvPointCounter show the
        // position instead.
        banner.setPointsIsVisible(false);


        // Passing true makes the first response build the banner; later refreshes pass false.
        getDynamicDetail(true);
        initViewComment();


    }

    /**
     * Sends the merchant reply only when the current user is not a company type, the appraisal id
     * is set and the stored brand status has a store id. In any other case it returns with no
     * request and no message. The callback is attached before the request is sent.
     */
    private void appraisePulishComment(final String content) {
        BrandGoodsApi api = new BrandGoodsApi(this, api1 -> {
            if (isDestroy) {
                return;
            }
            // On success the edit box is swapped at once for the text view holding the submitted
            // content. The detail is then refetched with false, so only the text panels refresh
            // and the banner is kept.
            if (ApiHelper.filterError(api1)) {
                showToast("回复成功");
                showEditReplyView(false);
                showReplyView(content);

                getDynamicDetail(false);
                // Tells bus subscribers, through event code 8, that this appraisal now has a
                // reply; appraiserId carries the appraisal id here.
                AppraiseListModell.ListResponseBean.ListBean listBean = new AppraiseListModell.ListResponseBean.ListBean();
                listBean.merchantReplyContent = content;
                listBean.appraiserId = appraiseId;
                //评论 成功，更新列表数据
                BusProvider.getInstance().post(new EventModel(8, listBean));
            } else {
                showToast("回复失败");
            }
        });
        //--回复评论
        if (!AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (!TextUtils.isEmpty(appraiseId)) {

                BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                if (brandcheckstatuBean == null || TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
                    return;
                }
                api.appraisePulishComment(appraiseId, brandcheckstatuBean.getStoreId(), content);
            }
        }

    }


    /**
     * Requests the appraisal detail for appraiseId and, on a successful response, parses
     * responseData into mAppraiseDetailBean. With isFirstOnGlobalLayout true the banner is built
     * first; then the text, stars and reply panels are filled. A failed response changes nothing
     * on screen.
     */
    private void getDynamicDetail(final boolean isFirstOnGlobalLayout) {
        BrandGoodsApi api = new BrandGoodsApi(this, api1 -> {
            if (isDestroy) {
                return;
            }
            if (ApiHelper.filterError(api1)) {
                // The parsed bean may be null; initImgText and refreshDetaiView both return early
                // on null.
                mAppraiseDetailBean = JSONUtils.getObject(api1.responseData, AppraiseDetailBean.class);

                //init首次
                if (isFirstOnGlobalLayout) {
                    initImgText(mAppraiseDetailBean);
                }
                refreshDetaiView(mAppraiseDetailBean);
            }
        });

        if (!TextUtils.isEmpty(appraiseId)) {

            api.appraiseDetail(appraiseId);
        }
    }

    /**
     * Builds the banner, then switches the status layout to its content. A null bean leaves both
     * untouched.
     */
    private void initImgText(AppraiseDetailBean appraiseDetailBean) {

        if (appraiseDetailBean == null) {
            return;
        }
        initBanner(appraiseDetailBean);

        statusLayoutManager.showContent();
    }

    /**
     * 设置当前页的位置
     *
     * @param position
     */
    private void setCurrentPoint(int position) {
        if (this.txtPoint == null) {
            return;
        }
        //从0开始，所以+1
        this.txtPoint.setText(String.valueOf(position + 1));
    }


    /**
     * Fills the reviewer, score, price and shop views from the bean and picks which reply panel to
     * show.
     */
    private void refreshDetaiView(AppraiseDetailBean appraiseDetailBean) {
        if (appraiseDetailBean == null) {
            return;
        }


        ImageLoader.loadImage(mContext, img_avatar, appraiseDetailBean.avatar, com.wb.base.R.mipmap.icon_default_head);

        tv_pvaluation_name.setText(appraiseDetailBean.nickName);
        tv_pvaluation_date.setText(appraiseDetailBean.createTime);
        tv_pvaluation_content.setText(appraiseDetailBean.content);

        tv_pvaluation_score.setText(appraiseDetailBean.starCount + "");
        // The text view shows starCount as received, while the star icons use its integer value;
        // see refreshStartCount for out-of-range values.
        refreshStartCount(NumberUtil.stringToInt(appraiseDetailBean.starCount));

        // Per-person price, with the U+00A5 currency sign in front and a per-person suffix after
        // it.
        tv_pvaluation_people.setText("\u00A5" + appraiseDetailBean.money + " / 人");

        ImageLoader.loadImage(mContext, iv_image, appraiseDetailBean.shopImage, com.wb.base.R.mipmap.icon_default_head);
        tv_evaluation_name.setText(appraiseDetailBean.shopName);
        tv_pvaluation_score2.setText(appraiseDetailBean.appraiseSource);


        // With no merchant reply yet, the edit box opens. An existing reply is shown as text, and
        // the edit button can reopen the box from there.
        if (TextUtils.isEmpty(appraiseDetailBean.merchantReplyContent)) {
            showEditReplyView(true);
        } else {

            showEditReplyView(false);

            showReplyView(appraiseDetailBean.merchantReplyContent);
        }
    }


    /**
     * 显示编辑view，或者文字回复view
     *
     * @param isShowEditView
     */
    private void showEditReplyView(boolean isShowEditView) {
        // Returns when either panel is not bound. Otherwise exactly one of the two panels is
        // visible and the other is GONE.
        if (ll_appriase_reply == null || ll_appriase_reply_edit == null) {
            return;
        }

        if (isShowEditView) {
            ll_appriase_reply_edit.setVisibility(View.VISIBLE);
            ll_appriase_reply.setVisibility(View.GONE);

        } else {
            ll_appriase_reply_edit.setVisibility(View.GONE);
            ll_appriase_reply.setVisibility(View.VISIBLE);

        }
    }

    private void showReplyView(String content) {

        if (tv_evaluation_reply == null) {
            return;
        }

        tv_evaluation_reply.setText(content);

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("评价详情")//
                .setRightClickListener(view -> {
                })
                .builder();
    }


    /**
     * 删除动态信息
     */
    private void deleteDynamicDialog(final String dynamicId) {


        // Asks for confirmation before deleting: the positive button only dismisses, and
        // deleteDynamic runs only from the negative button.
        PromptDialogTheme.builder(this)//
                .setAutoDismiss(true)//
                .setNoTitle(false)//
                .setTitle("提示")//
                .setMessage("确认删除此动态吗?")//
                .setPositiveButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })//
                .setNegativeButton("确认删除", (dialogInterface, i) -> {
                    deleteDynamic(dynamicId);
                })//
                .setCancelable(true)//
                .setCanceledOnTouchOutside(true)//
                .create()//
                .show();
    }


    /**
     * 删除动态
     *
     * @param dynamicId
     */
    public void deleteDynamic(String dynamicId) {
        // Deletes the given item, closing the screen on success or showing a failure toast
        // otherwise. Company users send type "2" with the appraisal's userId; others send "3" with
        // the stored store id. If the needed id is missing, the method returns without a request.
        UserApi reportDynamicApi = new UserApi(mContext, requestEntity -> {
            if (ApiHelper.filterError(requestEntity)) {
                finish();
            } else {
                showToast("图文删除失败");
            }
        });

        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (mAppraiseDetailBean == null || TextUtils.isEmpty(mAppraiseDetailBean.userId)) {
                return;
            }
            reportDynamicApi.deleteDynamicV12(dynamicId, "2", mAppraiseDetailBean.userId);
        } else {

            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();

            if (brandcheckstatuBean == null || TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
                return;
            }
            reportDynamicApi.deleteDynamicV12(dynamicId, "3", brandcheckstatuBean.getStoreId());
        }
    }


    @Override
    @OnClick({com.garvetra.app_brand.R.id.tv_evaluation_edit, com.garvetra.app_brand.R.id.tv_evaluation_sure})
    public void onClick(View v) {

        int id = v.getId();
        if (id == com.garvetra.app_brand.R.id.tv_evaluation_edit) {
            showEditReplyView(true);
            // Prefills the box with the current reply so an edit starts from the existing text.
            edt_evaluation_reply.setText(tv_evaluation_reply.getText().toString());

        } else if (id == com.garvetra.app_brand.R.id.tv_evaluation_sure) {
            //提交回复评论
            if (!TextUtils.isEmpty(edt_evaluation_reply.getText().toString().trim())) {
                // The trimmed text is what gets sent; a blank or whitespace-only entry is ignored
                // without a message.
                appraisePulishComment(edt_evaluation_reply.getText().toString().trim());
            }
        }
    }


    private void initViewComment() {
        mPage = 1;
        isPullAndPush = true;
    }

    /**
     * Measured height of the header, written by getViewHeight after the first image resizes the
     * layout; 0 until then.
     */
    private int mScrollheight = 0;


    /**
     * 获取view的高度
     *
     * @param view
     */
    private void getViewHeight(final View view) {
        // Waits for the next layout pass, because measured sizes are valid only after layout, then
        // stores the measured height in mScrollheight. The 48dp bar height is only logged.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once per getViewHeight call instead
                // of on every layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                float barHeight = ScreenUtils.dp2px(EvaluationDetailActivity.this, 48);
                LogUtil.d("onResourceReady=====>", "view = width:" + width);
                LogUtil.d("onResourceReady=====>", "view = height:" + height + ":::::::::::barHeight:" + barHeight);

                mScrollheight = height;
            }
        });
    }

    /**
     * Returns View.getLocalVisibleRect, which is true when any part of the view is on screen. Also
     * stores the view's y position in its window as the view's tag.
     */
    public boolean getLocalVisibleRect(Activity activity, View view, final int dis) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        int height = point.y;
        Rect rect = new Rect(0, 0, width, height);
        int[] location = new int[2];
        location[1] += SocializeUtils.dip2Px(activity, dis);
        view.getLocationInWindow(location);
        view.setTag(location[1]);
        if (view.getLocalVisibleRect(rect)) {
            //视图可见
            return true;
        }
        //视图不可见
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results to the Umeng share SDK so share flows started here can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Shows the first count star icons and hides the rest. 0 hides all five, and any value outside
     * 0 to 5, such as 7 or -1, shows all five.
     */
    private void refreshStartCount(int count) {
        if (count == 0) {
            evaluation_start1.setVisibility(View.GONE);
            evaluation_start2.setVisibility(View.GONE);
            evaluation_start3.setVisibility(View.GONE);
            evaluation_start4.setVisibility(View.GONE);
            evaluation_start5.setVisibility(View.GONE);

        } else if (count == 1) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.GONE);
            evaluation_start3.setVisibility(View.GONE);
            evaluation_start4.setVisibility(View.GONE);
            evaluation_start5.setVisibility(View.GONE);

        } else if (count == 2) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.GONE);
            evaluation_start4.setVisibility(View.GONE);
            evaluation_start5.setVisibility(View.GONE);
        } else if (count == 3) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.VISIBLE);
            evaluation_start4.setVisibility(View.GONE);
            evaluation_start5.setVisibility(View.GONE);
        } else if (count == 4) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.VISIBLE);
            evaluation_start4.setVisibility(View.VISIBLE);
            evaluation_start5.setVisibility(View.GONE);
        } else if (count == 5) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.VISIBLE);
            evaluation_start4.setVisibility(View.VISIBLE);
            evaluation_start5.setVisibility(View.VISIBLE);
        } else {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.VISIBLE);
            evaluation_start4.setVisibility(View.VISIBLE);
            evaluation_start5.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Bus subscribers for reply and refresh events. Otto picks the overload by event type, and
     * both bodies do nothing.
     */
    @Subscribe
    public void commentReplay(CommentReplayModel model) {
    }


    @Subscribe
    public void commentReplay(RefreshEvent event) {
    }

    /**
     * Builds the image banner from imageList, or hides the image area when the list is null or
     * empty. It resizes the area to the first image's aspect ratio, sets the page counter, loads
     * each page through ImageLoader and opens a full-screen viewer on tap.
     */
    private void initBanner(AppraiseDetailBean appraiseDetailBean) {
        List<BannerModel> mBanners = new ArrayList<>();
        mLayoutPoint.setVisibility(View.VISIBLE);


        if (appraiseDetailBean.imageList != null && appraiseDetailBean.imageList.size() > 0) {

            imageLayout.setVisibility(View.VISIBLE);

            // Only the first image decides the area's height; every later page shares the same
            // box.
            Glide.with(this)
                    .asBitmap()
                    .load(appraiseDetailBean.imageList.get(0))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            float screenWidth = (float) UiUtil.getScreenWidth();
                            // Height that keeps the image's aspect ratio at full screen width.
                            // Example: an 800x600 image on a 1080px screen gives 1080 * 600 / 800
                            // = 810.
                            float imageHeight = (screenWidth * height / width);

                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                    UiUtil.getScreenWidth(), (int) imageHeight);
                            linearParams.gravity = Gravity.CENTER;
                            imageLayout.setLayoutParams(linearParams);
                            Log.d("onResourceReady=====>", "width====>" + width + "====height=====" + height);

                            // Measures the header once this resize has taken effect.
                            getViewHeight(ll_head_view);
                        }
                    });


            int size = appraiseDetailBean.imageList.size();
            for (int i = 0; i < size; i++) {
                String pic = appraiseDetailBean.imageList.get(i);
                BannerModel entranceBean = new BannerModel();
                entranceBean.setImage(pic);
                mBanners.add(entranceBean);

            }

            // Example: with five images the counter shows "/5" and txtPoint starts at "1", so the
            // pair reads 1/5.
            mTvPointCounter.setText(String.format("/%s", size));
            setCurrentPoint(0);
            banner.setBannerData(com.wb.base.R.layout.item_dynamic_banner, mBanners);

            // Each page's RoundAngleImageView with id img_banner gets its URL, with the default
            // image as fallback.
            banner.loadImage((banner, model, view, position) -> ImageLoader.loadImage(this, ((RoundAngleImageView) view.findViewById(com.wb.base.R.id.img_banner)), ((BannerModel) model).getImage(), com.wb.base.R.mipmap.icon_default_image));

            //---图片的展示---
            List<String> mPicCopy = new ArrayList<>();
            // URL list for the full-screen viewer, skipping null models and empty URLs.
            for (int i = 0; i < mBanners.size(); i++) {

                BannerModel bannerModel = mBanners.get(i);
                if (bannerModel == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(bannerModel.getImage())) {
                    mPicCopy.add(bannerModel.getImage());
                }
            }

            banner.setOnItemClickListener((banner, model, view, p) -> {
                Intent intent = new Intent(EvaluationDetailActivity.this, FullScreenDisplayActivity.class);
                Bundle bundle = new Bundle();

                // Passes the URLs and the tapped index so the viewer opens on that page; the cast
                // holds because mPicCopy is an ArrayList.
                bundle.putStringArrayList("image_urls", (ArrayList<String>) mPicCopy);
                bundle.putInt("position", p);


                intent.putExtras(bundle);

                // A fresh AtomicIntegerArray holds zeros, so locationX and locationY are both sent
                // as 0.
                AtomicIntegerArray l = new AtomicIntegerArray(2);
                int locationX = l.get(0);
                int locationY = l.get(1);
                intent.putExtra("locationX", locationX);
                intent.putExtra("locationY", locationY);
                startActivity(intent);
            });


            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps txtPoint in step with the page the user swipes to.
                    setCurrentPoint(i);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });


        } else {
            // With no images the area sized in initView is hidden, while mLayoutPoint stays
            // visible from the start of this method.
            imageLayout.setVisibility(View.GONE);
        }
    }

}
