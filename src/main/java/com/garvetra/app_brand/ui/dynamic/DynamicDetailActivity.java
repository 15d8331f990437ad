/*
 * Shows one dynamic post, looked up by the id passed in the launch intent, and lets the user
 * praise it, follow its author, and comment on it or reply to a comment. initData reads the id and
 * calls getDynamicDetail, and each successful response runs initDynamic, which fills the header,
 * banner, follow button and goods list and, when there are comments, starts getCommentList, which
 * in turn builds the comment adapter. The loaded dynamicModel is shared state that the praise,
 * follow and comment handlers read and update in place. The send key posts a top-level comment
 * unless setReplay has stored a commentId, which stays set until the keyboard hides. Every network
 * callback returns early once isDestroy is set.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.comment.api.CommentApi;
import com.garvetra.app_brand.ui.comment.model.CommentModel;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.dynamic.model.DynamicModel;
import com.garvetra.app_brand.ui.dynamic.viewholder.DynamicCommentViewHolder;
import com.garvetra.app_brand.ui.dynamic.viewholder.DynamicGoodsViewHolder;
import com.garvetra.app_brand.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.otto.Subscribe;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.enums.RefreshEvent;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.help.SoftKeyboardStateHelper;
import function.listener.SoftKeyBoardListener;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.KeyBoardUtils;
import function.widget.imageview.CircleImageView;
import function.widget.shapeview.view.SuperShapeTextView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.json.JSONArray;

public class DynamicDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.txt_point)
    TextView txtPoint;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.txt_status)
    SuperShapeTextView txtStatus;
    @BindView(R.id.txt_all_comment)
    TextView txtAllComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.txt_dynamic_content)
    TextView txtDynamicContent;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.ck_prize)
    CheckedTextView ckPrize;
    @BindView(R.id.txt_comment_count)
    TextView txtCommentCount;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.layout_goods)
    LinearLayout layoutGoods;
    @BindView(R.id.et_commend)
    EmojiconEditText etCommend;
    @BindView(R.id.iv_expression)
    ImageView ivExpression;
    @BindView(R.id.layout_root)
    LinearLayout rootLayout;
    @BindView(R.id.image_layout)
    FrameLayout imageLayout;
    @BindView(R.id.layout_first)
    LinearLayout layoutFirst;
    @BindView(R.id.txt_live_notice)
    TextView txtLiveNotice;
    @BindView(R.id.ck_attention)
    CheckedTextView ckAttention;
    @BindView(R.id.goods_list)
    RecyclerView mGoodsList;
    @BindView(R.id.comment_list)
    RecyclerView commentList;
    /**
     * Starts as null and is replaced by each successful detail response; addPrize, attention,
     * addComment and addCommentReplay all dereference it, so they assume a detail has already
     * loaded.
     */
    private DynamicModel dynamicModel;
    /**
     * Read once from the launch intent and passed unchanged to every detail request, including
     * refreshes and event-driven reloads.
     */
    private String dynamicId;
    /**
     * When non-null, the send action posts a reply to this comment instead of a new comment;
     * setReplay sets it and keyBoardHide resets it to null.
     */
    private String commentId;

    /**
     * Reads the live text on each call, so the send handler reads the field up to twice per send.
     */
    private String getCommentContent() {
        return etCommend.getText().toString();
    }

    /**
     * The extra key "dynamicId" must match the key read in initData, or the detail request gets a
     * null id.
     */
    public static void showDynamicDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("dynamicId", id);
        context.startActivity(intent);
    }

    @Override
    public ViewGroup getContentView() {
        return super.getContentView();
    }

    @Override
    protected void initView() {
        mGoodsList.setLayoutManager(new LinearLayoutManager(this));
        commentList.setLayoutManager(new LinearLayoutManager(this));
        // Without an item animator, the row refresh after a comment praise redraws in place with
        // no change animation.
        commentList.setItemAnimator(null);
        etCommend.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the keyboard's default handling in place. Empty input only
            // shows a toast and sends nothing.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (StringUtil.isNotEmpty(getCommentContent())) {
                    if (StringUtil.isEmpty(commentId)) {
                        addComment(getCommentContent());
                    } else {
                        addCommentReplay(getCommentContent(), commentId);
                    }
                } else {
                    showToast("请输入内容");
                }
            }
            return false;
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etCommend.setHint("评论");
                // A reply target therefore lasts only while the keyboard stays open; once the
                // keyboard closes, the next send becomes a top-level comment and the hint goes
                // back to the plain comment prompt.
                commentId = null;
            }
        });
        // getDynamicDetail is asynchronous, so the comment list here is fetched with the previous
        // model. initDynamic will request comments again if the new count is above zero.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            getDynamicDetail();
            if (dynamicModel != null) {
                getCommentList(dynamicModel);
            }
        });
    }
    @Override
    protected void initData() {
        dynamicId = getIntent().getStringExtra("dynamicId");
        getDynamicDetail();
    }
    //动态详情
    private void getDynamicDetail() {
        new DynamicApi(this, api -> {
            // Stops the callback from touching views after the activity has been destroyed.
            if (isDestroy) return;
            // Runs before the error check, so the pull-to-refresh spinner stops even when the
            // request fails.
            smartRefresh.finishRefresh();
            if (ApiHelper.filterError(api)) {
                dynamicModel = JSONUtils.getObject(api.responseData, DynamicModel.class);
                initDynamic(dynamicModel);
            }
        }).dynamicDetail(dynamicId);
    }

    private void initDynamic(DynamicModel model) {
        if (model == null) return;
        ImageLoader.loadImage(this, ivUserHead, model.getAvatar(), R.mipmap.icon_default_head);
        txtUserName.setText(model.getUserName());
        boolean isLive = model.isLive();
        txtStatus.setVisibility(isLive ? View.VISIBLE : View.GONE);
        // initBanner reads the dynamicModel field instead of the model parameter; both refer to
        // the same object when called from getDynamicDetail.
        initBanner();
        txtLiveNotice.setVisibility(isLive ? View.VISIBLE : View.GONE);
        // The live-notice text is written only when a time exists; otherwise the view keeps
        // whatever text it already had.
        if (StringUtil.isNotEmpty(model.getLiveTime())) {
            txtLiveNotice.setText("直播预告：" + model.getLiveTime());
        }
        setAttentionType(model.getAttentionType());
        txtDynamicContent.setText(model.getContent());
        txtCreateTime.setText(model.getPublishTime());
        boolean isPraised = model.isPraised();
        ckPrize.setChecked(isPraised);
        int praiseCount = model.getPraiseCount();
        // Concatenating with "" makes a string, because setText with a bare int would be treated
        // as a string resource id.
        ckPrize.setText("" + praiseCount);
        int commentCount = model.getCommentCount();
        txtMsg.setText("" + commentCount);
        // For example, a count of 5 is shown as "评论 (5)".
        txtCommentCount.setText(String.format("评论 (%s)", commentCount));

        boolean haveGoods = model.isHaveGoods();
        layoutGoods.setVisibility(haveGoods ? View.VISIBLE : View.GONE);
        if (haveGoods) {
            initGoodsList(model.getGoods());
        }
        // With a count of zero no request is sent. getCommentList asks listComment with the
        // arguments 1 and 3, and the "all comments" link appears only when the count is above 3.
        if (commentCount > 0) {
            txtAllComment.setVisibility(commentCount > 3 ? View.VISIBLE : View.GONE);
            getCommentList(model);
        }
        // Switches the status layout from the loading view, enabled by showLoadingStatusLayout, to
        // the real content; a failed or null response never reaches this line.
        statusLayoutManager.showContent();
    }

    private void initBanner() {
        ArrayList<BannerModel> banners = new ArrayList<>();
        // Each image URL becomes one BannerModel; getImages must return a list here.
        int size = dynamicModel.getImages().size();
        for (int i = 0; i < size; i++) {
            String image = dynamicModel.getImages().get(i);
            BannerModel bannerModel = new BannerModel();
            bannerModel.setImage(image);
            banners.add(bannerModel);
        }
        // For example, 4 images show "4张图".
        txtPoint.setText(String.format("%s张图", size));
        banner.setBannerData(R.layout.item_goods_banner, banners);
        banner.loadImage((banner, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            ImageView itemImg = view.findViewById(R.id.img_banner);
            ImageLoader.loadRoundImage(this, itemImg,
                    bannerModel.getImage(), DimensUtils.dip2px(this, 5.0F));
        });
        // The full-screen viewer receives only the non-empty URLs, plus the clicked banner
        // position.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            BannerModel bannerModel = banners.get(i);
            if (bannerModel != null && !TextUtils.isEmpty(bannerModel.getImage())) {
                images.add(bannerModel.getImage());
            }
        }
        banner.setOnItemClickListener((banner, model, view, position) -> {
            Intent intent = new Intent(this, FullScreenDisplayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("image_urls", images);
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            // A fresh AtomicIntegerArray over new int[2] holds two zeros, so locationX and
            // locationY are both sent as 0.
            AtomicIntegerArray scanLocations = new AtomicIntegerArray(new int[2]);
            intent.putExtra("locationX", scanLocations.get(0));
            intent.putExtra("locationY", scanLocations.get(1));
            startActivity(intent);
        });
    }

    //1已关注,0未关注,2互相关注
    private void setAttentionType(int attentionType) {
        // Values 1 and 2 both show as checked; any value other than 0 or 1 is labelled as mutual
        // follow.
        ckAttention.setChecked(attentionType != 0);
        if (attentionType == 0) {
            ckAttention.setText("关注");
        } else if (attentionType == 1) {
            ckAttention.setText("已关注");
        } else {
            ckAttention.setText("互相关注");
        }
        // Hides the follow button on the user's own post by comparing the author id, turned into a
        // string, with the stored user id.
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        if (String.valueOf(dynamicModel.getUserId()).equals(userModel.getUserId())) {
            ckAttention.setVisibility(View.GONE);
        } else {
            ckAttention.setVisibility(View.VISIBLE);
        }
    }

    private void initGoodsList(ArrayList<GoodsModel> goods) {
        // Each reload builds a new adapter over the given list, which replaces the previous goods
        // rows.
        mGoodsList.setAdapter(new BaseRecyclerViewAdapter(this, goods) {
            @Override
            public void setUpData(RecyclerView.ViewHolder vho, int itemType, int position, Object t, List dataLists) {
                DynamicGoodsViewHolder holder = (DynamicGoodsViewHolder) vho;
                GoodsModel goodsModel = (GoodsModel) t;
                holder.updateUI(DynamicDetailActivity.this, goodsModel);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
                return new DynamicGoodsViewHolder(
                        DynamicDetailActivity.this.inflateContentView(R.layout.item_dynamic_goods_layout)
                );
            }
        });
    }

    @Override
    protected void setTitleBar() {
        // The title is empty and the right icon opens sharing through showShare.
        NavigationBar.getInstance(this)
                .setTitle("")
                .setRightIcon(R.mipmap.icon_share)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare();
                    }
                })
                .builder();
    }

    @OnClick({R.id.txt_msg, R.id.ck_prize, R.id.txt_all_comment, R.id.txt_comment_count, R.id.ck_attention, R.id.iv_user_head, R.id.txt_live_notice})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_msg:
                KeyBoardUtils.showInput(etCommend, this);
                break;
            case R.id.ck_prize:
                // Toggles at once for immediate feedback; the praise callback later sets the
                // checked state from the model, so the final state follows dynamicModel.
                ckPrize.toggle();
                addPrize();
                break;
            case R.id.ck_attention:
                attention();
                break;
        }
    }
    //点赞
    private void addPrize() {
        // The callback flips the local state instead of reloading. For example, praised with a
        // count of 10 becomes unpraised with 9, and unpraised with 10 becomes praised with 11.
        ItemClick.getItemClick().dynamicPraise(this, dynamicModel, () -> {
            if (isDestroy) return;
            int count = dynamicModel.getPraiseCount();
            if (dynamicModel.isPraised()) {
                count -= 1;
                dynamicModel.setPraised(false);
            } else {
                count += 1;
                dynamicModel.setPraised(true);
            }
            dynamicModel.setPraiseCount(count);
            boolean isPraised = dynamicModel.isPraised();
            ckPrize.setChecked(isPraised);
            ckPrize.setText("" + count);
        });
    }
    //关注
    private void attention() {
        // The returned status string is mapped as "NOT" to 0 and "ATTENTION" to 1; any other
        // value, including an unexpected one, becomes 2. The model and the button are updated
        // together.
        ItemClick.getItemClick().attentionUser(this, dynamicModel.getUserId() + "", s -> {
            if (isDestroy) return;
            int type;
            if (s.equals("NOT")) {
                // 未关注
                type = 0;
                dynamicModel.setAttentionType(0);
            } else if (s.equals("ATTENTION")) {
                // 已关注
                type = 1;
                dynamicModel.setAttentionType(1);
            } else {
                // 互相关注
                type = 2;
                dynamicModel.setAttentionType(2);
            }
            setAttentionType(type);
        });
    }
    //获得评论列表
    private void getCommentList(DynamicModel item) {
        // The adapter is replaced only when the response passes the error filter and contains a
        // "data" array; otherwise the old rows stay.
        new CommentApi(this, data -> {
            if (isDestroy) return;
            if (ApiHelper.filterError(data)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(data.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<CommentModel> commentModel = JSONUtils.getObjectList(jsonArray, CommentModel.class);
                    initComment(commentModel);
                }
            }
        }).listComment(false, 1, 3, item.getDynamicBizId(), item.getDynamicType());
    }

    private void initComment(ArrayList<CommentModel> commentModels) {
        // A new adapter is created on each load, so reply and praise listeners are bound to the
        // current list's models.
        commentList.setAdapter(new BaseRecyclerViewAdapter(this, commentModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder vho, int itemType, int i, Object t, List dataLists) {
                DynamicCommentViewHolder viewHolder = (DynamicCommentViewHolder) vho;
                CommentModel model = (CommentModel) t;
                viewHolder.updateUI(DynamicDetailActivity.this, model);
                // Tapping a row makes it the reply target through setReplay.
                viewHolder.itemView.setOnClickListener(v -> setReplay(model.getCommentId(), model.getUserName()));
                viewHolder.ckPrize.setOnClickListener(v -> {
                    ItemClick.getItemClick().commentPraise(DynamicDetailActivity.this, 0,
                            model.getCommentId(), model.getDynamicBizId(), model.getDynamicType(), new ICallback() {
                        @Override
                        public void callback() {
                            // For example, an unpraised comment with 3 praises becomes praised
                            // with 4; the model is changed in place before the row is refreshed.
                            int count = model.getPraiseCount();
                            if (model.isPraised()) {
                                --count;
                                model.setPraised(false);
                            } else {
                                ++count;
                                model.setPraised(true);
                            }
                            model.setPraiseCount(count);
                            updateItem(itemType);
                        }
                    });
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
                return new DynamicCommentViewHolder(DynamicDetailActivity.this.inflateContentView(R.layout.item_dynamic_comment_layout));
            }
        });
    }

    /**
     * Called both from comment row taps and from CommentReplayModel events. Showing the keyboard
     * matters here, because keyBoardHide is what later clears the target.
     */
    final void setReplay(String commentId, String userName) {
        this.commentId = commentId;
        etCommend.setHint("回复:" + userName);
        SoftKeyboardStateHelper.showSoftKeyboard(etCommend);
    }
    //添加评论
    private void addComment(String content) {
        new CommentApi(this, data -> {
            if (isDestroy) return;
            if (ApiHelper.filterError(data)) {
                // The pre-increment stores and shows the new value, so 7 becomes 8 at once.
                // getDynamicDetail then reloads the post and overwrites the count with the
                // server's value.
                int commentCount = dynamicModel.getCommentCount();
                dynamicModel.setCommentCount(++commentCount);
                txtCommentCount.setText(String.format("评论 (%s)", commentCount));
                // The input is cleared only on success, so failed text stays for another try.
                etCommend.setText("");
                getDynamicDetail();
            }
        }).publishComment(dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType(), content);
    }
    //评论回复
    private void addCommentReplay(String content, String commentId) {
        // On success a reply reloads only the comment list, so the comment counter is left as it
        // was.
        CommentApi api = new CommentApi(this, data -> {
            if (isDestroy) return;
            if (ApiHelper.filterError(data)) {
                etCommend.setText("");
                getCommentList(dynamicModel);
            }
        });
        // A company user replies with the company id and "2"; any other user replies with the
        // store id and "3". If the required id is missing, no request is sent and the input keeps
        // its text.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()){
            BrandCheckStatuBean statuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (statuBean != null && !TextUtils.isEmpty(statuBean.getCompanyId())){
                api.publishCommentReplyV12(content, dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType(), commentId,
                        "", "", statuBean.getCompanyId(), "2");
            }
        } else {
            BrandCheckStatuBean statuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (statuBean !=null && !TextUtils.isEmpty(statuBean.getStoreId())){
                api.publishCommentReplyV12(content, dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType(), commentId,
                        "", "", statuBean.getStoreId(), "3");
            }
        }


    }

    //评论回复
    @Subscribe
    public void commentReplay(CommentReplayModel model) {
        // Lets other components pick a reply target through the event bus, using the same path as
        // a row tap.
        setReplay(model.getCommentRid(), model.getFromUserName());
    }

    @Subscribe
    public void commentReplay(RefreshEvent event) {
        // Any RefreshEvent reloads the whole detail, which also refetches comments when the count
        // is above zero.
        getDynamicDetail();
    }

    private void showShare() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail_layout;
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true registers this activity for event-bus delivery, without which neither
        // @Subscribe method would run.
        return true;
    }

    @Override
    public boolean showLoadingStatusLayout() {
        // Makes the base activity start on a loading status view, which stays until initDynamic
        // calls showContent.
        return true;
    }

}
