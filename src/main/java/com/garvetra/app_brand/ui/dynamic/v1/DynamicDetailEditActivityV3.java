/*
 * Shows one image-text post owned by the current account, with its audit state, image carousel,
 * like, comment and share counters and a paged comment list, and lets the owner edit, delete,
 * like, share and comment on it. initView reads the post bean from the launching intent and fires
 * the detail request, whose response fills the header through initImgText; it then builds the
 * comment list and requests its first page. The audit state kept in mStatus gates the like,
 * comment and share buttons. mScrollheight, measured from the header once the first image has
 * loaded, is where the comment button scrolls to. The detail, delete, reply and post-like calls
 * send "2" with a user id for a company account and "3" with the saved store id otherwise, and
 * they are not sent at all when that id is missing.
 */
package com.garvetra.app_brand.ui.dynamic.v1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.DialogCommentListAdapter;
import com.garvetra.app_brand.adapter.DialogReplyListAdapter;
import com.garvetra.app_brand.bean.video.VideoCommentBean;
import com.garvetra.app_brand.bean.video.VideoReplyBean;
import com.garvetra.app_brand.dialog.CommentListDialog;
import com.garvetra.app_brand.dialog.DeleteCommentBottomDialog;
import com.garvetra.app_brand.dialog.InputTextMsgDialog;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.comment.api.CommentApi;
import com.garvetra.app_brand.ui.comment.bean.param.CommentPraiseDTO;
import com.garvetra.app_brand.ui.comment.bean.param.ListCommentDTO;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;
import com.garvetra.app_brand.ui.dynamic.PublishActivity;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_brand.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageTextDetailBean;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.SocializeUtils;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.listener.SoftKeyBoardListener;
import com.wb.base.state.DefaultEmptyCommentState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.wb.base.view.dialog.PromptDialogTheme;
import com.yuanshenbin.basic.config.BasicConfig;
import com.yuanshenbin.basic.state.OnRetryListener;
import com.yuanshenbin.basic.state.StateLayoutManager;
import com.yuanshenbin.basic.util.NetworkUtils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.NumUtils;
import function.utils.ToastUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * The activity is passed to DialogCommentListAdapter as its reply listener, so taps, like taps and
 * long presses on second-level replies arrive in onItemClick, onLikeClick and onLongClick below.
 */
public class DynamicDetailEditActivityV3 extends BaseActivity
        implements DialogReplyListAdapter.CommentItemClickListener {
    @Override
    public ViewGroup getContentView() {
        return super.getContentView();
    }

    /**
     * 展示文字动态详情页
     *
     * @param context
     * @param imageTextListBean
     */
    public static void showDynamicDetailActivity(Context context, ImageTextDetailBean imageTextListBean) {
        // The bean goes under the "dynamicBean" key, which initView reads back with
        // getSerializableExtra and casts. The key must match on both sides, and the bean must stay
        // serializable for that cast to work.
        Intent intent = new Intent(context, DynamicDetailEditActivityV3.class);
        intent.putExtra("dynamicBean", imageTextListBean);
        context.startActivity(intent);
    }

    @BindView(R.id.image_layout)
    RelativeLayout imageLayout;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.ck_attention)
    CheckedTextView ckAttention;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.txt_dynamic_content)
    TextView txtDynamicContent;
    @BindView(R.id.tv_point_counter)
    TextView mTvPointCounter;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.layout_point)
    LinearLayout mLayoutPoint;
    @BindView(R.id.layout_first)
    LinearLayout layoutFirst;
    @BindView(R.id.iv_icon_love)
    ImageView iv_icon_love;
    @BindView(R.id.tv_icon_love_num)
    TextView tv_icon_love_num;
    @BindView(R.id.ll_icon_love)
    LinearLayout ll_icon_love;

    @BindView(R.id.tv_icon_comment_num)
    TextView tv_icon_comment_num;
    @BindView(R.id.ll_icon_comment)
    LinearLayout ll_icon_comment;

    @BindView(R.id.tv_icon_share_num)
    TextView tv_icon_share_num;
    @BindView(R.id.ll_icon_share)
    LinearLayout ll_icon_share;
    @BindView(R.id.ll_head_view)
    LinearLayout ll_head_view;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;


    /**
     * Post as handed in by the launcher. It supplies the id for the detail request and the user id
     * for company-account calls, and it is null if the extra was missing.
     */
    private ImageTextDetailBean imageTextListBean;
    /**
     * Post as returned by the detail request. It is null until the first response parses, which is
     * why the delete, edit, like and share handlers check it first, and each refetch replaces it.
     */
    private ImageVideoDetailBean mImageTextDetailBean;

    /* 评论相关 */
    private String commentId;
    private String mCommentId;
    /**
     * Comment header text view. It is assigned in initViewLayout, so initDataLayout and addComment
     * must only run after that.
     */
    private TextView mTvCommentCount;
    private DialogCommentListAdapter mCommentListAdapter;
    /**
     * Backing list handed to the adapter. getCommentListData and addComment change this list
     * directly and then notify the adapter.
     */
    private List<VideoCommentBean.ListBean> mDataList = new ArrayList<>();
    private int offsetY;
    private float slideOffset = 0;
    private InputTextMsgDialog inputTextMsgDialog;
    private LinearLayout mLinearLayout;
    private StateLayoutManager mStateLayoutManager;
    private RecyclerView mRecyclerView;
    private CommentListDialog.dismissCallBack mDismissCallBack;
    /**
     * Starts at the count carried by the launch bean and goes up by one for each comment posted
     * from this screen.
     */
    public int mCommentCount;
    /**
     * Id and type taken from the launch bean and sent with the comment list, comment, reply and
     * comment-like requests. They stay empty strings when no bean came in.
     */
    private String mDynamicBizId = "";
    private String mDynamicType = "";
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * Page of comments to request. initViewComment resets it to 1, load-more raises it, and it is
     * lowered again when that load fails.
     */
    protected int mPage = 1;
    /**
     * True for a first or refreshing load, which replaces the list, and false for load-more, which
     * appends to it.
     */
    protected boolean isPullAndPush = true;
    /**
     * User id from the launch bean. The company-account branches of the comment calls send it as
     * the user id.
     */
    public String mUserId = "";
    @BindView(R.id.ll_comment_list)
    LinearLayout ll_comment_list;
    @BindView(R.id.layout_root)
    LinearLayout rootLayout;
    @BindView(R.id.scroll)
    NestedScrollView mNestedScrollView;
    /**
     * Measured height of the header block, set once layout completes after the first image
     * arrives. The comment button scrolls the page to this offset, and the value stays 0 until
     * then.
     */
    private int mScrollheight = 0;
    /**
     * Last audit state from the detail response. It is empty until the response arrives, and while
     * it is empty none of the blocking checks in the button handlers match.
     */
    private String mStatus = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail_layout_v2_comment;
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
    protected void initView() {
        // Auto-play is off, so pages change only when the user swipes, and onPageSelected reports
        // each change to the counter.
        banner.setAutoPlayAble(false);
        // A missing extra leaves the bean null. The id, type, count and user id fields then keep
        // their defaults, and getDynamicDetail sends nothing.
        imageTextListBean = (ImageTextDetailBean) getIntent().getSerializableExtra("dynamicBean");
        if (imageTextListBean != null) {
            mDynamicBizId = imageTextListBean.id;
            mDynamicType = imageTextListBean.dynamicType;
            mCommentCount = imageTextListBean.commentCount;
            mUserId = imageTextListBean.userId;
        }
        getDynamicDetail();
        // This must stay inside initView: initViewComment binds mTvCommentCount and creates the
        // adapter before initDataLayout writes to them.
        initViewComment();


    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the post detail and hands the parsed bean to initImgText. It is also called again
     * after a like succeeds, after a share succeeds and on a RefreshEvent, and each response
     * replaces mImageTextDetailBean.
     */
    private void getDynamicDetail() {
        DynamicApi dynamicApi = new DynamicApi(DynamicDetailEditActivityV3.this, response -> {
            // Drops the response once the activity is destroyed, so no views are touched after
            // teardown.
            if (isDestroy) {
                return;
            }
            if (ApiHelper.filterError(response)) {
                // A null parse result is still stored in the field, and initImgText returns early
                // for it.
                mImageTextDetailBean = JSONUtils.getObject(response.responseData, ImageVideoDetailBean.class);
                initImgText(mImageTextDetailBean);

            }

        });

        // If the id a branch needs is empty, no request goes out and the header stays unfilled.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (imageTextListBean != null && !TextUtils.isEmpty(imageTextListBean.userId)) {
                dynamicApi.dynamicDetailV12(imageTextListBean.id, "2", imageTextListBean.userId);
            }
        } else {
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (imageTextListBean != null && brandCheckStatu != null && !TextUtils.isEmpty(brandCheckStatu.getStoreId())) {
                dynamicApi.dynamicDetailV12(imageTextListBean.id, "3", brandCheckStatu.getStoreId());
            }
        }
    }


    /**
     * Fills the carousel first, then the text fields and counters, and finally shows the base
     * status layout's content.
     */
    private void initImgText(ImageVideoDetailBean data) {
        if (data == null) {
            return;
        }


        initBanner(data);

        setDynamicData(data);
        statusLayoutManager.showContent();
    }

    private void setDynamicData(ImageVideoDetailBean data) {
        // 用户信息
        ImageLoader.loadImage(this, ivUserHead, data.avatar, R.mipmap.icon_default_head);
        // Names longer than three characters are cut to three and given a suffix, so "abcdef"
        // shows as "abc...". Names of three characters or fewer show whole.
        if (!TextUtils.isEmpty(data.userName)) {
            if (data.userName.length()>3){
                txtUserName.setText(String.format("%s...",data.userName.substring(0,3)));
            }else{
                txtUserName.setText(data.userName);
            }

        } else {
            txtUserName.setText("");
        }
        if (!TextUtils.isEmpty(data.publishTimeStr)) {
            txtCreateTime.setText(data.publishTimeStr);
        } else {
            txtCreateTime.setText("");
        }
        if (!TextUtils.isEmpty(data.content)) {
            txtDynamicContent.setText(data.content);
        } else {
            txtDynamicContent.setText("");
        }

        // The count shows beside its word (the like icon's, 评论, 分享), 0 as 0. A null count leaves
        // the text empty.
        if(!TextUtils.equals(data.praiseCountStr,"0")){
            tv_icon_love_num.setText(data.praiseCountStr);
        }else{
            tv_icon_love_num.setText("0");
        }

        // addComment later overwrites this server-provided comment count with the locally kept
        // mCommentCount.
        if(!TextUtils.equals(data.commentCountStr,"0")){
            tv_icon_comment_num.setText(data.commentCountStr);
        }else{
            tv_icon_comment_num.setText("0");
        }

        if(!TextUtils.equals(data.shareCountStr,"0")){
            tv_icon_share_num.setText(data.shareCountStr);
        }else{
            tv_icon_share_num.setText("0");
        }

        // The filled heart follows praised. The like button flips praised locally before its
        // request, and the refetch that follows a success redraws this icon from the server's
        // data.
        if(data.praised){
            iv_icon_love.setImageResource(R.mipmap.comment_love_select);
        }else{
            iv_icon_love.setImageResource(R.mipmap.comment_love);
        }


        //动态状态 FH0019.01：未审核 FH0019.02：审核通过 FH0019.03：审核未通过
        if (!TextUtils.isEmpty(data.auditState)) {
            mStatus = data.auditState;
            // Only a rejected post (FH0019.03) shows the edit button; pending and approved posts
            // hide it. Any other state leaves the status views and the button as they were,
            // although mStatus is still updated.
            switch (data.auditState){
                case "FH0019.01":
                    txtStatus.setText("审核中");
                    txtStatus.setTextColor(Color.parseColor("#FEB70C"));
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_26feb70c_20dp);
                    mTvEdit.setVisibility(View.GONE);
                    break;
                case "FH0019.02":
                    mTvEdit.setVisibility(View.GONE);
                    txtStatus.setText("审核通过");
                    txtStatus.setTextColor(Color.parseColor("#4DA4F5"));
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_1a4da4f5_20dp);
                    break;
                case "FH0019.03":
                    txtStatus.setText("审核未通过");
                    txtStatus.setTextColor(Color.parseColor("#FF6582"));
                    mTvEdit.setVisibility(View.VISIBLE);
                    txtStatus.setBackgroundResource(R.drawable.shape_dynamics_status_bg_0dff6582_20dp);
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * 设置当前点
     *
     * @param position
     */
    private void setCurrentPoint(int position) {
        // Guards against an unbound view. The display is one-based, so page index 0 shows "1"
        // beside the "/n" total.
        if (txtPoint == null) return;
        txtPoint.setText(String.valueOf(position + 1));
    }

    /**
     * Builds the image carousel and sizes its box from the first image. With no images the point
     * counter is still made visible but nothing else is set, and getViewHeight is never called, so
     * mScrollheight stays 0.
     */
    private void initBanner(ImageVideoDetailBean data) {
        List<BannerModel> bannerModels = new ArrayList<>();
        mLayoutPoint.setVisibility(View.VISIBLE);
        if (data.imgList != null && data.imgList.size() > 0) {
            // 按第一张图片的宽高比设置banner的宽高
            Glide.with(this).asBitmap().load(data.imgList.get(0)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // 获取图片的宽
                    int width = resource.getWidth();
                    // 获取图片的高
                    int height = resource.getHeight();

                    // The box width is the screen width minus 30dp. For example, a 1080px screen
                    // at a density where 30dp is 90px gives 990.
                    int layoutWidth = UiUtil.getScreenWidth() - UiUtil.dip2px(30.0F);
                    // The height keeps the first image's aspect ratio: a 990 width and an 800x600
                    // image give 990*600/800 = 742.5, which becomes 742 after the int cast. The
                    // float cast makes the multiplication happen in float, so a large width times
                    // height does not overflow int.
                    int layoutHeight = (int) ((float) layoutWidth * height / width);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
                    lp.gravity = Gravity.CENTER;
                    imageLayout.setLayoutParams(lp);

                    //宽：高
                    Log.d("onResourceReady=====>", "width====>" + width + "====height=====" + height);
                    // Measuring the header only after the new size has been applied means
                    // mScrollheight includes the resized image box.
                    getViewHeight(ll_head_view);
                }});

            for (String imgUrl : data.imgList) {
                BannerModel bannerModel = new BannerModel();
                bannerModel.setImage(imgUrl);
                bannerModels.add(bannerModel);
            }
            // The counter shows the total as "/n", and txtPoint beside it holds the current page.
            mTvPointCounter.setText(String.format("/%s", bannerModels.size()));

            setCurrentPoint(0);
            banner.setBannerData(R.layout.item_dynamic_banner, bannerModels);

            // Each page view is filled from its model's image URL, with a default image as the
            // placeholder.
            banner.loadImage((banner, model, view, position) -> {
                RoundAngleImageView imageView = view.findViewById(R.id.img_banner);
                ImageLoader.loadImage(this, imageView, ((BannerModel) model).getImage(), R.mipmap.icon_default_image);
            });
            // 大图预览用的图片地址列表
            final ArrayList<String> imgList = new ArrayList<>();
            // Entries with an empty URL are left out of the list given to the full-screen viewer.
            for (int i = 0; i < bannerModels.size(); i++) {
                BannerModel bannerModel = bannerModels.get(i);
                if (bannerModel != null && !TextUtils.isEmpty(bannerModel.getImage())) {
                    imgList.add(bannerModel.getImage());
                }
            }

            //点击图片后放大查看跳转页面
            banner.setOnItemClickListener((banner, model, view, position) -> {
                // Opens the full-screen viewer with the URL list and the tapped index under
                // "position", so it starts on that image.
                Intent intent = new Intent(this, FullScreenDisplayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", imgList);
                bundle.putInt("position", position);//预览到谁
                intent.putExtras(bundle);
                AtomicIntegerArray location = new AtomicIntegerArray(new int[2]);
                int locationX = location.get(0);
                int locationY = location.get(1);
                intent.putExtra("locationX", locationX);
                intent.putExtra("locationY", locationY);
                startActivity(intent);
            });

            // Only onPageSelected does work here: it keeps the counter in step with swipes.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    //页面选着监听 告诉指示器选着了第几页
                    setCurrentPoint(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
        }
    }

    @Override
    protected void setTitleBar() {
        // The right bar icon deletes the post. It does nothing until the detail has loaded with a
        // non-empty dynamicId.
        NavigationBar.getInstance(this)
                .setTitle("")
                .setRightIcon(R.drawable.icon_delete_dynamic)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mImageTextDetailBean != null && !TextUtils.isEmpty(mImageTextDetailBean.dynamicId)) {
                            deleteDynamicDialog( mImageTextDetailBean.dynamicId);
                        }
                    }
                })
                .builder();
    }

    private void deleteDynamicDialog(String dynamicId) {
        // The positive button carries the cancel label and only closes the dialog. The negative
        // button is the confirmation and runs the deletion.
        PromptDialogTheme.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认删除此动态吗?")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("确认删除", (dialog, which) -> {
                    deleteDynamic( dynamicId);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * 删除我的图文动态
     */
    public void deleteDynamic( String dynamicId) {
        // When ApiHelper.filterError accepts the response the screen closes. Otherwise a failure
        // toast shows and the screen stays open.
        UserApi userApi = new UserApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
               finish();
            } else {
                showToast("图文删除失败");
            }
        });

        // Same identity rule as the detail request, except that the company branch reads the user
        // id from the loaded detail rather than from the launch bean.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (mImageTextDetailBean != null && !TextUtils.isEmpty(mImageTextDetailBean.userId)) {
                userApi.deleteDynamicV12(dynamicId, "2", mImageTextDetailBean.userId);
            }
        } else {
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(brandCheckStatu.getStoreId())) {
                userApi.deleteDynamicV12(dynamicId, "3", brandCheckStatu.getStoreId());
            }
        }
    }

    @Override
    @OnClick({R.id.ck_attention, R.id.txt_status, R.id.tv_edit})
    public void onClick(View view) {
        // Only tv_edit has a case. It opens PublishActivity with the loaded detail and does
        // nothing before the detail arrives.
        switch (view.getId()) {
            case R.id.tv_edit:// 编辑
               if(mImageTextDetailBean!=null){
                   PublishActivity.startActivity(mContext,mImageTextDetailBean);
               }
                break;
        }

    }

    @Subscribe
    public void commentReplay(CommentReplayModel model) {
        // Passes the comment id and sender name from a bus event on to setReplay.
        setReplay(model.getCommentRid(), model.getFromUserName());
    }

    private void setReplay(String commentId, String fromUserName) {
    }

    @Subscribe
    public void commentReplay(RefreshEvent model) {
        // Any RefreshEvent reloads the post detail. The comment list is not reloaded here.
        getDynamicDetail();
    }


    @Override
    public void onItemClick(View view, VideoCommentBean.ReplyBean replyBean, int position) {
        if (!TextUtils.isEmpty(replyBean.replyId)) {
            String userId = "";
            if (!TextUtils.isEmpty(replyBean.userId)) {
                userId = replyBean.userId;
            }
            String userName = "";
            if (!TextUtils.isEmpty(replyBean.userName)) {
                userName = replyBean.userName;
            }
            initInputTextMsgDialog(view, true, replyBean.commentId, replyBean.replyId, userId, userName, position);
        }

    }

    /**
     * Passes the reply bean and no comment bean, so prise updates the reply's own count and writes
     * it back at its childPosition.
     */
    @Override
    public void onLikeClick(View view, VideoCommentBean.ReplyBean replyBean, int position) {
        // 0 : 标识点赞的是一级评论内容  1：标识点赞的是子级评论内容
        prise(replyBean.replyId, 1, replyBean, null, position);
    }

    @Override
    public void onLongClick(View view, VideoCommentBean.ReplyBean replyBean, int position) {
        // A long press on a reply offers deletion. Confirming sends the replyId with isFirstLevel
        // false and the childPosition, so only that reply is removed from the parent row at
        // position.
        if (replyBean == null) return;
        new DeleteCommentBottomDialog.Builder(mContext)
                .setDeleteCallBack(() -> {
                    if (!TextUtils.isEmpty(replyBean.replyId)) {
                        deleteCommentOrReply(replyBean.replyId, position, false, replyBean.childPosition);
                    }
                })
                .show();
    }

    /**
     * Resets paging to the first page in refresh mode, then builds the list views before loading,
     * because initDataLayout writes to views that initViewLayout binds.
     */
    private void initViewComment() {
        mPage = 1;
        isPullAndPush = true;
        initViewLayout();
        initDataLayout();
    }

    private void initDataLayout() {
        // Counts of 10000 or more are shown in ten-thousands with a "w" suffix: 12345 is passed as
        // "12345" and "10000" to NumUtils.div with 1 as the last argument, and "w评论" is appended
        // for the header. Below that the raw count shows. Zero or less clears the header text and
        // leaves the icon count untouched.
        if (mCommentCount > 0) {
            if (mCommentCount >= 10000) {
                mTvCommentCount.setText(NumUtils.div("" + mCommentCount, "10000", 1) + "w评论");
                tv_icon_comment_num.setText(NumUtils.div("" + mCommentCount, "10000", 1) + "w");
            } else {
                mTvCommentCount.setText(String.format("%s评论", mCommentCount));
                tv_icon_comment_num.setText(String.format("%s", mCommentCount));
            }

        } else {
            mTvCommentCount.setText("");
        }
        // Argument 1 marks a first load. isLoading maps it to no blocking dialog, and
        // onResponseState drives the state layout only for it.
        getCommentListData(1);
    }

    private void initViewLayout() {
        mLinearLayout = findViewById(R.id.ll_layout_state);
        // This manager switches ll_layout_state among the empty, loading and network views.
        // getCommentListData and onStateLayout decide which one shows.
        mStateLayoutManager = new StateLayoutManager.Builder(mContext, mLinearLayout)
                .emptyStateView(new DefaultEmptyCommentState())
                .loadingStateView(new DefaultLoadingState())
                .networkStateView(new DefaultNetworkState(new OnRetryListener() {
                    @Override
                    public void onRetry() {

                    }
                })).build();
        mTvCommentCount = findViewById(R.id.tv_comment_count);
        mRecyclerView = findViewById(R.id.recyclerView);
        this.mCommentListAdapter = new DialogCommentListAdapter(mContext, mDataList, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCommentListAdapter);
        // initListener registers on mCommentListAdapter, so it must run after the adapter is
        // created.
        initListener();

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        findViewById(R.id.tv_bottom_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending (FH0019.01) and rejected (FH0019.03) posts refuse the action with a
                // toast. Any other value, including the empty one before the detail loads, opens
                // the top-level comment dialog.
                if(TextUtils.equals(mStatus,"FH0019.01")){
                    ToastUtils.show("内容正在审核中，暂不能操作");
                }else if(TextUtils.equals(mStatus,"FH0019.03")){
                    ToastUtils.show("内容审核未通过，暂不能操作");
                }else{
                    initInputTextMsgDialog(null, false, "", "", "", "", 0);
                }
            }
        });

        findViewById(R.id.ll_icon_love).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same audit gate as the comment bar.
                if(TextUtils.equals(mStatus,"FH0019.01")){
                    ToastUtils.show("内容正在审核中，暂不能操作");
                }else if(TextUtils.equals(mStatus,"FH0019.03")){
                    ToastUtils.show("内容审核未通过，暂不能操作");
                }else {
                    // The praised flag is flipped before the request so the request carries the
                    // new state. getDynamicPraise sets it back if the server rejects the change.
                    AnalysisUtil.INSTANCE.reportData("pic_thumbs_up");
                    if (mImageTextDetailBean != null) {
                        mImageTextDetailBean.praised = !mImageTextDetailBean.praised;
                        getDynamicPraise(mImageTextDetailBean.dynamicId, mImageTextDetailBean.dynamicType, mImageTextDetailBean.praised);
                    }
                }
            }
        });
        findViewById(R.id.ll_icon_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same audit gate as the comment bar.
                if(TextUtils.equals(mStatus,"FH0019.01")){
                    ToastUtils.show("内容正在审核中，暂不能操作");
                }else if(TextUtils.equals(mStatus,"FH0019.03")){
                    ToastUtils.show("内容审核未通过，暂不能操作");
                }else {
                    // If any part of the comment list is on screen, the page jumps to the header
                    // height and the comment dialog opens. Otherwise the page only scrolls to that
                    // height.
                    if(getLocalVisibleRect(DynamicDetailEditActivityV3.this,ll_comment_list,1)){
                        mNestedScrollView.scrollTo(0,mScrollheight);
                        initInputTextMsgDialog(null, false, "", "", "", "", 0);
                    }else{
                        mNestedScrollView.scrollTo(0,mScrollheight);
                    }
                }
            }
        });
        findViewById(R.id.ll_icon_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same audit gate as the comment bar.
                if(TextUtils.equals(mStatus,"FH0019.01")){
                    ToastUtils.show("内容正在审核中，暂不能操作");
                }else if(TextUtils.equals(mStatus,"FH0019.03")){
                    ToastUtils.show("内容审核未通过，暂不能操作");
                }else {
                    // Sharing needs the loaded detail. A missing id or type becomes an empty
                    // string, and the first image, if there is one, becomes the thumbnail.
                    if (mImageTextDetailBean == null) return;
                    String dynamicBizId = "";
                    if (!TextUtils.isEmpty(mImageTextDetailBean.dynamicId)) {
                        dynamicBizId = mImageTextDetailBean.dynamicId;
                    }
                    String dynamicType = "";
                    if (!TextUtils.isEmpty(mImageTextDetailBean.dynamicType)) {
                        dynamicType = mImageTextDetailBean.dynamicType;
                    }

                    String imgUrl = "";
                    if (mImageTextDetailBean.imgList != null && mImageTextDetailBean.imgList.size() > 0) {
                        imgUrl = mImageTextDetailBean.imgList.get(0);
                    }

                    // A successful share reloads the detail, so the counters are redrawn from the
                    // server's data.
                    new ShareBottomDialog.Builder(DynamicDetailEditActivityV3.this)
                            .setTitle("精彩视频，尽在示例平台")
                            .setContent(mImageTextDetailBean.content)
                            .setUrl("http://share.example/download?t=" + System.currentTimeMillis())
                            .setType(ShareBottomDialog.shareType.HTML.type)
                            .setDynamicBizId(dynamicBizId)
                            .setDynamicType(dynamicType)
                            .setThumbImageUrl(imgUrl)
                            .setShareSuccessCallBack(() -> getDynamicDetail())
                            .show();
                }
            }
        });

        mTvCommentCount.setOnClickListener(view -> {
        });
    }

    /**
     * Returns whether any part of the view is visible. The display-sized rect only serves as a
     * container, because View.getLocalVisibleRect overwrites it with the visible part. As a side
     * effect the view's tag is set to its window y plus offsetDip converted to pixels, and this
     * method's result does not use that value.
     */
    public boolean getLocalVisibleRect (Activity activity , View view, int offsetDip) {
        Point position = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(position);
        int width = position.x;
        int height = position.y;
        Rect rect = new Rect(0, 0,width,height);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        location[1] += SocializeUtils.dip2Px(activity, offsetDip);
        view.setTag(location[1]);
        if (view.getLocalVisibleRect(rect)) {

            return true;
        }
        return false;
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Registers which child views in each comment row raise click events. Only these ids reach
        // the child click listener below.
        mCommentListAdapter.addChildClickViewIds(R.id.look_at_all);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_praise);
        mCommentListAdapter.addChildClickViewIds(R.id.ll_group);
        /* 长按删除一级评论 */
        mCommentListAdapter.addChildLongClickViewIds(R.id.look_at_all);
        mCommentListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            VideoCommentBean.ListBean bean = mCommentListAdapter.getData().get(position);
            if (bean == null) return false;
            // Confirming passes isFirstLevel true and -1 as the reply index, which removes the
            // whole comment row. Returning true consumes the long press.
            new DeleteCommentBottomDialog.Builder(mContext)
                    .setDeleteCallBack(() -> {
                        if (!TextUtils.isEmpty(bean.commentId)) {
                            deleteCommentOrReply(bean.commentId, position, true, -1);
                        }
                    })
                    .show();

            return true;
        });
        mCommentListAdapter.setOnMoreLoadListener(new DialogCommentListAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves to the next page and switches to append mode. Argument 2 lets
                // the failure paths in getCommentListData roll the page back.
                mPage++;
                isPullAndPush = false;
                getCommentListData(2);
            }
        });
        mCommentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoCommentBean.ListBean bean = mCommentListAdapter.getData().get(position);
            if (bean == null) return;
            // Liking a top-level comment uses type 0 and passes the row bean, so prise can flip
            // that bean's count and flag.
            if (view.getId() == R.id.ll_praise) {
                prise(bean.commentId, 0, null, bean, position);
            }

            // Expanding a row whose replies were never fetched requests them from page 1, asking
            // for replyCount items. The flag flips at once and the row redraws, then it redraws
            // again when the replies arrive. Collapsing a row, or expanding one that already holds
            // replies, only flips the flag.
            if (view.getId() == R.id.ll_group) {
                // 控制是否展开逻辑
                if (!bean.isUnfold && bean.replies == null) {
                    // 如果没有展开加载评论回复数据
                    if (!TextUtils.isEmpty(bean.commentId) && !TextUtils.isEmpty(bean.dynamicBizId)) {
                        getReplyList(bean.commentId, bean.dynamicBizId,
                                1, position, bean.replyCount);
                    }
                }
                // 控制是否展开逻辑
                bean.isUnfold = !bean.isUnfold;
                mCommentListAdapter.notifyItemChanged(position);
            }

            if (view.getId() == R.id.look_at_all) {
                String userId = "";
                if (!TextUtils.isEmpty(bean.userId)) {
                    userId = bean.userId;
                }
                String userName = "";
                if (!TextUtils.isEmpty(bean.userName)) {
                    userName = bean.userName;
                }
                // Replying to a comment passes the row's parent container so the list scrolls by
                // its top. commentRid and toUserId are sent empty, and the commenter's name
                // becomes the hint.
                initInputTextMsgDialog((View) view.getParent(), true, bean.commentId, "", "", userName, position);
            }
        });

        // When the soft keyboard hides, the input dialog is torn down.
        mKeyBoardListener = new SoftKeyBoardListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });
    }

    /**
     * Deletes a comment or reply on the server, then updates only local data. A top-level delete
     * removes the row at position. A reply delete removes index replyPosition from that row's
     * replies, resets replyCount to the remaining size and keeps the row expanded. An out-of-range
     * row index for a top-level delete, or an out-of-range reply index, leaves the list unchanged.
     */
    private void deleteCommentOrReply(String commentId, int position,
                                      boolean isFirstLevel, int replyPosition) {
        ShortVideoDetailsApi shortVideoDetailsApi = new ShortVideoDetailsApi(mContext,
                response -> {
                    if (ApiHelper.filterError(response)) {
                        // 如果删除的是第一级评论,删除后就刷新整个循环列表
                        if (isFirstLevel) {
                            if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0) {
                                if (mCommentListAdapter.getData().size() > position) {
                                    mCommentListAdapter.getData().remove(position);
                                    mCommentListAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // 如果删除的是二级评论，就刷新当前某一条数据，当前某一条二级数据也要删除
                            if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0) {
                                if (mCommentListAdapter.getData().get(position) != null) {
                                    VideoCommentBean.ListBean bean = mCommentListAdapter.getData().get(position);
                                    if (bean != null) {
                                        if (bean.replies != null && bean.replies.size() > replyPosition) {
                                            bean.replies.remove(replyPosition);
                                            bean.replyCount = bean.replies.size();
                                        }
                                        // 控制是否展开逻辑
                                        bean.isUnfold = true;
                                    }
                                    mCommentListAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                        com.blankj.utilcode.util.ToastUtils.showShort("删除成功");
                    }
                });
        shortVideoDetailsApi.deleteCommentOrReply(commentId);
    }

    /**
     * 根据一级评论id获取二级评论内容
     *
     * @param getNum 当前评论有几条二级评论
     */
    private void getReplyList(String commentId, String dynamicBizId, int page, int position, int getNum) {
        // Fetches the replies for one comment. When the result is non-empty, it replaces that
        // row's replies and redraws the row. An empty or rejected result leaves the row as it was.
        ShortVideoDetailsApi shortVideoDetailsApi = new ShortVideoDetailsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                VideoReplyBean replyBean = JSONUtils.getObject(response.responseData, VideoReplyBean.class);
                if (replyBean != null && replyBean.list != null && replyBean.list.size() > 0) {
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0) {
                        if (mCommentListAdapter.getData().get(position) != null) {
                            VideoCommentBean.ListBean bean = mCommentListAdapter.getData().get(position);
                            bean.replies = replyBean.list;
                            mCommentListAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });

        // A company account sends mUserId with "2", and any other account sends the store id with
        // "3". Either way the saved check-status bean must exist, or nothing is requested.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(mUserId)) {
                shortVideoDetailsApi.shortVideoRepliesListV12(commentId, dynamicBizId, page, getNum, mUserId,"2");
            }
        } else {
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(brandCheckStatu.getStoreId())) {
                shortVideoDetailsApi.shortVideoRepliesListV12(commentId, dynamicBizId, page, getNum, brandCheckStatu.getStoreId(),"3");
            }

        }
    }

    private void addCommentReplay(String content, String commentId) {
    }

    /**
     * 添加评论内容
     */
    private void addCommentReplay(String content, String commentId, String commentRid,
                                  String toUserId, int position) {
        // The new reply goes to the front of the row's replies, and a list is created if the row
        // had none. replyCount goes up by one and the row is forced open, so a row with 2 replies
        // now shows 3, with the new one first.
        CommentApi otherApi = new CommentApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                com.blankj.utilcode.util.ToastUtils.showShort("回复成功");
                // 在获取到当前的回复内容后，刷新单条数据而非整个列表
                VideoCommentBean.ReplyBean bean = JSONUtils.getObject(response.responseData, VideoCommentBean.ReplyBean.class);
                if (bean != null) {
                    if (mCommentListAdapter != null && mCommentListAdapter.getData().size() > 0) {
                        if (mCommentListAdapter.getData().get(position) != null) {
                            VideoCommentBean.ListBean listBean = mCommentListAdapter.getData().get(position);
                            if (listBean != null) {
                                if (listBean.replies != null) {
                                    listBean.replies.add(0, bean);
                                } else {
                                    List<VideoCommentBean.ReplyBean> replyBeanList = new ArrayList<>();
                                    replyBeanList.add(bean);
                                    listBean.replies = replyBeanList;
                                }
                                listBean.replyCount++;
                                // 控制是否展开逻辑
                                listBean.isUnfold = true;
                            }
                            mCommentListAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
        // Same identity rule as getReplyList. Without the required id the reply is not sent and no
        // toast appears.
        if(AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(mUserId)) {
                otherApi.publishCommentReplyV12(content, mDynamicBizId, mDynamicType, commentId, commentRid, toUserId,mUserId,"2");
            }
        }else{
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(brandCheckStatu.getStoreId())) {
                otherApi.publishCommentReplyV12(content, mDynamicBizId, mDynamicType, commentId, commentRid, toUserId,brandCheckStatu.getStoreId(),"3");
            }
        }

    }

    /**
     * 一级评论
     *
     * @param content
     */
    private void addComment(String content) {
        // Posts a top-level comment. Unlike the reply path, the request is sent even when no
        // identity id is found, and the user fields are then left unset.
        ListCommentDTO commentDTO = new ListCommentDTO();
        if(AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(mUserId)) {
                commentDTO.setUserId(mUserId);
                commentDTO.setUserTypeEnum("2");
            }
        }else{
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(brandCheckStatu.getStoreId())) {
                commentDTO.setUserId(brandCheckStatu.getStoreId());
                commentDTO.setUserTypeEnum("3");
            }
        }


        commentDTO.setDynamicType(mDynamicType);
        commentDTO.setDynamicBizId(mDynamicBizId);
        commentDTO.setContent(content);
        commentDTO.setRows(null);
        // loading(true) asks the request layer for its blocking indicator while the comment posts.
        IRequest.post(mContext, ApiConstant.getUrl("heat/comment/publishComment"), new BaseDTO(commentDTO)).loading(true)
                .execute(new AbstractResponse<RSBase<VideoCommentBean.ListBean>>() {
                    @Override
                    public void onSuccess(RSBase<VideoCommentBean.ListBean> base) {
                        if (base == null) {
                            return;
                        }
                        if (base.isSuccess()) {
                            if (base.getData() != null) {
                                // The new comment goes to the top, and the empty state gives way
                                // to the list.
                                mDataList.add(0, base.getData());
                                mStateLayoutManager.showContent();
                                mCommentListAdapter.notifyDataSetChanged();
                            }
                            // 发表评论后评论数量+1
                            mCommentCount++;
                            // Uses the same ten-thousand format as initDataLayout, so reaching
                            // 10000 switches both counters to the "w" form.
                            if (mCommentCount > 0) {
                                if (mCommentCount >= 10000) {
                                    mTvCommentCount.setText(NumUtils.div("" + mCommentCount, "10000", 1) +
                                            "w评论");
                                    tv_icon_comment_num.setText(NumUtils.div("" + mCommentCount, "10000", 1) +
                                            "w");

                                } else {
                                    mTvCommentCount.setText(String.format("%s评论", mCommentCount));
                                    tv_icon_comment_num.setText(mCommentCount + "");
                                }
                            } else {
                                mTvCommentCount.setText(String.format("%s评论", 0));
                                mTvCommentCount.setText("");
                            }
                            com.blankj.utilcode.util.ToastUtils.showShort("评论成功");
                        } else {
                            com.yuanshenbin.basic.util.ToastUtils.shortToast(mContext, base.getMsg());
                        }
                    }
                });
    }

    /**
     * 关闭键盘
     */
    private void dismissInputDialog() {
        // Dismisses the dialog if it is showing, cancels it and drops the reference, so the next
        // initInputTextMsgDialog builds a fresh dialog with the new target and hint.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 初始化输入框dialog
     */
    private void initInputTextMsgDialog(View view, final boolean isReply, String commentId, String commentRid,
                                        String toUserId, String userName,
                                        int position) {
        // Because dismissInputDialog nulls the field, the null check below is always true here.
        // Each call therefore wires a new listener that captures this call's reply target and row
        // position.
        dismissInputDialog();
        if (view != null) {
            // The tapped row's top is kept in a field so the same distance can be scrolled back
            // when the dialog closes. A null view, as for a top-level comment, resets offsetY to
            // 0.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        } else {
            offsetY = 0;
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog);
            // Hints use at most eight characters of the name, so "abcdefghij" becomes "回复
            // @abcdefgh...". Shorter names show whole, and an empty name leaves the hint unset.
            if (!TextUtils.isEmpty(userName)) {
                String userName1 = userName;
                if (userName.length() > 8) {
                    userName = userName.substring(0, 8);
                    userName1 = userName + "...";
                }
                inputTextMsgDialog.setHint("回复 @" + userName1);
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // isReply picks the route: replies go to addCommentReplay with the captured
                    // ids and row position, and anything else is posted as a top-level comment.
                    if (isReply) {
                        // 针对评论回复
                        addCommentReplay(msg, commentId, commentRid, toUserId, position);
                    } else {
                        // Top-level sends are reported to analytics as "send_pic_discuss" before
                        // the comment posts.
                        AnalysisUtil.INSTANCE.reportData("send_pic_discuss");
                        // 一级评论
                        addComment(msg);
                    }
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * Scrolls the comment list by the given number of pixels, and a negative value scrolls back.
     * Exceptions are caught and printed.
     */
    public void scrollLocation(int scrollHeight) {
        try {
            mRecyclerView.smoothScrollBy(0, scrollHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示键盘
     */
    private void showInputTextMsgDialog() {
        // Needs inputTextMsgDialog to be non-null, which initInputTextMsgDialog ensures by
        // creating the dialog just before this call.
        inputTextMsgDialog.show();
    }

   // 点赞
    private void prise(String commentId, int type, VideoCommentBean.ReplyBean replyBean, VideoCommentBean.ListBean bean, int position) {
        // Posts a like toggle for a comment (type 0) or a reply (type 1). The request is the same
        // in both cases, and the local count changes only after a successful response.
        CommentPraiseDTO commentPraiseDTO = new CommentPraiseDTO();
        if(AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(mUserId)) {
                commentPraiseDTO.setUserId(mUserId);
                commentPraiseDTO.setUserTypeEnum("2");
            }
        }else{
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(brandCheckStatu.getStoreId())) {
                commentPraiseDTO.setUserId(brandCheckStatu.getStoreId());
                commentPraiseDTO.setUserTypeEnum("3");
            }
        }

        commentPraiseDTO.setCommentId(commentId);
        commentPraiseDTO.setCommentType(type);
        commentPraiseDTO.setDynamicType(mDynamicType);
        commentPraiseDTO.setDynamicBizId(mDynamicBizId);

        IRequest.post(mContext, ApiConstant.getUrl("heat/praise/commentPraise"), new BaseDTO(commentPraiseDTO)).loading(true).execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // 说明给一级评论点赞
                    if (type == 0) {
                        // 点击旧的数量
                        if (bean != null) {
                            int newPriseCount;
                            // A negative stored count is treated as 0 before toggling. A praised
                            // comment with 5 becomes unpraised with 4, and an unpraised one with
                            // -2 becomes praised with 1.
                            if (bean.praiseCount >= 0) {
                                newPriseCount = bean.praiseCount;
                            } else {
                                newPriseCount = 0;
                            }
                            if (bean.praised) {
                                bean.praised = false;
                                newPriseCount--;
                            } else {
                                newPriseCount++;
                                bean.praised = true;
                            }
                            bean.praiseCount = newPriseCount;
                        }
                    }
                    // 说明给二级评论点赞
                    else {
                        if (replyBean != null) {
                            int newPriseCount;
                            // 点击旧的数量
                            if (replyBean.praiseCount >= 0) {
                                newPriseCount = replyBean.praiseCount;
                            } else {
                                newPriseCount = 0;
                            }
                            if (replyBean.praised) {
                                replyBean.praised = false;
                                newPriseCount--;
                            } else {
                                newPriseCount++;
                                replyBean.praised = true;
                            }
                            replyBean.praiseCount = newPriseCount;
                            // The updated reply is written back into the row's replies at its
                            // childPosition, and then the row at position is redrawn.
                            if (mCommentListAdapter.getData().size() > 0) {
                                if (mCommentListAdapter.getData().get(position) != null) {
                                    if (mCommentListAdapter.getData().get(position).replies != null) {
                                        // 替换二级数据
                                        mCommentListAdapter.getData().get(position).replies.set(replyBean.childPosition,
                                                replyBean);
                                    }
                                }
                            }
                        }
                    }
                    // 在获取到当前的点赞内容后，刷新单条数据而非整个列表
                    mCommentListAdapter.notifyItemChanged(position);
                } else {
                    // When the server refuses, its message shows and local state is left
                    // unchanged.
                    com.yuanshenbin.basic.util.ToastUtils.shortToast(mContext,response.getMsg());
                }
            }
        });
    }

    /**
     * 获取评论列表数据
     */
    private void getCommentListData(final int isLoading) {
        // Requests page mPage of comments. isLoading is 1 for a first load and 2 for load-more; it
        // sets the dialog flag, decides whether response states drive the state layout, and picks
        // the error path.
        ListCommentDTO listCommentDTO = new ListCommentDTO();
        listCommentDTO.setPage(mPage);
        listCommentDTO.setDynamicType(mDynamicType);
        listCommentDTO.setDynamicBizId(mDynamicBizId);
        listCommentDTO.setUserId(mUserId);
        IRequest.post(mContext, ApiConstant.getUrl("heat/comment/listComment"), new BaseDTO(listCommentDTO))
                .loading(isLoading(isLoading))
                .execute(new AbstractResponse<RSBase<VideoCommentBean>>() {
                    @Override
                    public void onSuccess(RSBase<VideoCommentBean> response) {
                        if (response == null) {
                            return;
                        }
                        // Success here is response code 200, not ApiHelper.filterError as in the
                        // other calls.
                        if (response.getCode() == 200) {
                            if (onListDataEmpty(isPullAndPush, response)) {
                                mStateLayoutManager.showEmpty();
                            }
                            // An empty page shows the empty view only if the adapter holds
                            // nothing, so a load-more that returns nothing keeps the existing
                            // comments visible.
                            if (response.getData() == null || response.getData().list == null || response.getData().list.size() == 0) {
                                if (mCommentListAdapter.getData().size() == 0) {
                                    mStateLayoutManager.showEmpty();
                                }
                            }
                            // Refresh mode replaces the list and turns load-more back on. Append
                            // mode adds the page, or turns load-more off when the page is empty.
                            if (isPullAndPush) {
                                mDataList.clear();
                                if (response != null && response.getData() != null && response.getData().list != null && response.getData().list.size() > 0) {
                                    mDataList.addAll(response.getData().list);
                                }
                                mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            } else {
                                if (response != null && response.getData() != null && response.getData().list != null && response.getData().list.size() > 0) {
                                    mDataList.addAll(response.getData().list);
                                } else {
                                    mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                                }
                            }
                            // 这里有两种状况一种是，没有加载到数据，但是不是第一次加载
                            // 另一种是，加载到数据了，但是不足分页大小也不是第一次加载
                            if (response.getData() != null && response.getData().list != null && response.getData().list.size() == 0 && !isPullAndPush) {
                                mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            }
                            // 加载到的数据不足分页大小或者没有加载到数据，而且是第一次加载
                            else if (response.getData() != null && response.getData().list != null && response.getData().list.size() < BasicConfig.PAGE_SIZE
                                    && isPullAndPush) {
                                mCommentListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            } else {
                                // A full first page, or a non-empty load-more page, only ends the
                                // current load-more, so the next scroll can ask for mPage+1. If
                                // PAGE_SIZE were 10, a first load of 7 would turn load-more off
                                // and a first load of 10 would leave it on.
                                mCommentListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            mCommentListAdapter.notifyDataSetChanged();
                        } else {
                            com.yuanshenbin.basic.util.ToastUtils.shortToast(mContext, response.getMsg());

                            // On a non-200 code a first load falls back to the empty view. A
                            // failed load-more undoes its page increment, so the retry asks for
                            // the same page.
                            if (isPullAndPush && 1 == isLoading) {
                                mStateLayoutManager.showEmpty();
                            } else if (!isPullAndPush && 2 == isLoading) {
                                mPage--;
                                mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Transport failures in append mode roll back mPage in the same way. A
                        // first load's failure is shown through onResponseState instead.
                        if (!isPullAndPush) {
                            mPage--;
                            mCommentListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // 建议这里不要加入框，其他直接调用管理器框，里面自己分辨，这样使用更方便
                        if (1 == isLoading) {
                            // Only first loads pass their state changes to the comment state
                            // layout, so a load-more never swaps the list for loading or error
                            // views.
                            onStateLayout(responseModel, mStateLayoutManager);
                        }
                    }
                });
    }

    /**
     * 是否保留列表显示
     *
     * @param isPullAndPush
     * @param data
     * @return
     */
    private boolean onListDataEmpty(boolean isPullAndPush, Object data) {
        // Reports empty only when data is an RSBaseList, refresh mode is on and its list is null
        // or empty. Any object that is not an RSBaseList gives false.
        boolean isEmpty = false;
        if (data instanceof RSBaseList) {
            RSBaseList rsBaseList = (RSBaseList) data;
            if (isPullAndPush) {
                if (rsBaseList.getData() == null || rsBaseList.getData().size() == 0) {
                    isEmpty = true;
                }
            }
        }
        return isEmpty;
    }

    /**
     * 设置基础状态布局，如果根据项目修改了全局，这里就不需要修改了
     *
     * @param responseModel
     * @param mStateLayoutManager
     */
    public void onStateLayout(ResponseModel responseModel, StateLayoutManager mStateLayoutManager) {
        // Maps the request lifecycle onto the state layout: 开始 shows loading and 成功 shows content.
        // 失败 shows the network view with custom text and a retry label while the device is still
        // connected, and the default network view when it is not. Any other state changes nothing.
        if (null == mStateLayoutManager || null == responseModel)
            return;
        switch (responseModel.getState()) {
            case 开始:
                mStateLayoutManager.showLoading();
                break;
            case 成功:
                mStateLayoutManager.showContent();
                break;
            case 失败:
                if (NetworkUtils.isNetworkConnected(mStateLayoutManager.getContext())) {
                    mStateLayoutManager
                            .getNetworkState()
                            .showNetwork(new String[]{"网络似乎开小差了", "重试"});
                } else {
                    mStateLayoutManager.showNetwork();
                }
                break;
        }
    }


    /**
     * 判断是否显示加载框，只有类型3显示
     *
     * @param isLoading
     * @return
     */
    private boolean isLoading(int isLoading) {
        // The calls in this screen pass only 1 or 2, and both return false. Only 3 would ask for
        // the blocking dialog.
        if (1 == isLoading) {
            return false;
        } else if (2 == isLoading) {
            return false;
        }
        return 3 == isLoading;
    }

    /**
     * 点赞
     *
     * @param dynamicBizId
     * @param dynamicType
     * @param praised      true - 点赞， false - 取消点赞
     */
    private void getDynamicPraise(String dynamicBizId, String dynamicType, boolean praised) {

        // On success this shows a toast for the requested state and reloads the detail, so the
        // counts and the heart come from the server. On failure it restores praised to its value
        // before the tap, undoing the click handler's flip.
        ShortVideoDetailsApi loveApi = new ShortVideoDetailsApi(this, response -> {
            if (ApiHelper.filterError(response)) {
                if (praised) {
                    com.blankj.utilcode.util.ToastUtils.showShort("点赞成功");
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("取消点赞");
                }
                getDynamicDetail();
            } else if (mImageTextDetailBean != null) {
                mImageTextDetailBean.praised = !praised;
            }
        });

        // A company account sends the launch bean's user id with "2", and any other account sends
        // the store id with "3". If the needed id is missing, no request is sent and the callback
        // never runs.
        if(AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && imageTextListBean!=null && !TextUtils.isEmpty(imageTextListBean.userId)) {
                loveApi.dynamicPraiseV12(dynamicBizId, dynamicType, "2",imageTextListBean.userId);
            }
        }else {
            BrandCheckStatuBean brandCheckStatu = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandCheckStatu != null && !TextUtils.isEmpty(brandCheckStatu.getStoreId())) {
                loveApi.dynamicPraiseV12(dynamicBizId, dynamicType, "3",brandCheckStatu.getStoreId());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, which the share SDK uses to complete share
        // flows that come back through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Stores the view's measured height in mScrollheight on the next global layout pass. barHeight
     * is computed only for the log lines.
     */
    private void getViewHeight(View view){
        ViewTreeObserver vto2 = view.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means later layouts, such as list updates, do not
                // overwrite mScrollheight, so each call measures only once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();

                final float barHeight = ScreenUtils.dp2px(DynamicDetailEditActivityV3.this, 48);

                LogUtil.d("onResourceReady=====>","view = width:"+width);
                LogUtil.d("onResourceReady=====>","view = height:"+height+":::::::::::barHeight:"+barHeight);
                mScrollheight = height;
            }
        });
    }
}
