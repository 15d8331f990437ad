/*
 * Shows one user's profile page for the user id passed in the starting Intent: a header of
 * personal details and a two-tab pager of that user's video and image-text works. initData builds
 * the pager and starts the first load. Every load goes through doLoadUserInfo, whose callback
 * hands the UserModel to setUserInfo to fill the header and the tab titles. Follow clicks,
 * background-image uploads and the Otto refresh event all end by calling doLoadUserInfo again, so
 * the header is redrawn from a fresh server result rather than patched locally. isMine becomes
 * true in setUserInfo when the loaded id matches the signed-in user; it turns the follow button
 * into an edit action and lets a long press change the background.
 */
package com.garvetra.app_brand.ui.user.userinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.popup.SelectPhoto;
import com.garvetra.app_brand.ui.dynamic.video.UserVideoFragment;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.fans.FansListActivity;
import com.garvetra.app_brand.ui.user.image.UserImgTextFragment;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;
import com.wb.base.enums.RefreshEvent;
import com.yuanshenbin.basic.widget.ITextView;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserHomeActivity extends BaseActivity {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(R.id.tv_user_fabulous_count)
    TextView tvUserFabulousCount;
    @BindView(R.id.tv_user_fans_count)
    TextView tvUserFansCount;
    @BindView(R.id.tv_user_follow_count)
    TextView tvUserFollowCount;
    @BindView(R.id.tv_chat)
    ITextView tvChat;
    @BindView(R.id.tv_follow)
    CheckedTextView tvFollow;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.layout_location)
    LinearLayout layoutLocation;


    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.ll_fabulous)
    LinearLayout llFabulous;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.tv_edit)
    ITextView tvEdit;

    private int mCurrentPosition = 0;
    //是否是个人的
    private boolean isMine;

    /**
     * Last profile received by setUserInfo; null until the first load returns a model.
     */
    private UserModel mUserModel;

    private UserImgTextFragment mUserImgTextFragment;
    private UserVideoFragment mUserVideoFragment;


    /**
     * Pager pages in display order: index 0 is the video fragment and index 1 the image-text
     * fragment. This order must match mTitles and the tab indexes that setUserInfo rewrites.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"视频作品", "图文作品"};

    /**
     * Intent extra key for the id of the profile to show; showUserInfoActivity writes it and
     * initData reads it.
     */
    public static final String RESULT_USER_ID = "user_id";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_home;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.rl_user_head)
    RelativeLayout rlUserHead;

    /**
     * Id of the profile being shown, read from the Intent in initData. It is used for both
     * fragments, every profile load, the fans and follow lists and the follow request.
     */
    private String query_user_id;

    /**
     * Starts this screen for the given user id. The id may be the signed-in user's own, and in
     * that case own-profile mode turns on once the data has loaded.
     */
    public static void showUserInfoActivity(Context context, String id) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra(RESULT_USER_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        // Long-pressing the background opens the photo popup only on one's own profile. isMine
        // stays false until a load completes, so a long press made before that does nothing.
        ivBg.setOnLongClickListener(view -> {
            if (isMine) {
                SelectPhoto photo = new SelectPhoto(this);
                new XPopup.Builder(this)
                        .asCustom(photo)
                        .show();
            }
            // Returning false reports the long press as not consumed.
            return false;
        });

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Fetches the profile for query_user_id and passes the result to setUserInfo. A new UserApi is
     * built on each call, and every refresh path in this class ends here.
     */
    private void doLoadUserInfo() {
        UserApi api = new UserApi(this);
        api.getUserIndex(query_user_id, model -> {
            setUserInfo(model);
        });
    }

    /**
     * A null model does nothing, so an empty load leaves the header as it was.
     */
    private void setUserInfo(UserModel model) {
        if (model != null) {
            mUserModel = model;
            // Compares the signed-in user's id with the loaded one. A match enables own-profile
            // mode for the long press, the follow button and the header.
            if (AppContext.getInstance().getAppPref().getUserInfo().getUserId().equals(model.getUserId())) {
                isMine = true;
            }

            ImageLoader.loadImage(mContext, ivBg, model.getBackgroundImg(), R.mipmap.icon_default_image);
            tvTag.setText(model.getTagName());
            tvUserName.setText(model.getUserName());
            tvUserDesc.setText(model.getDescription());
            ImageLoader.loadImage(mContext, ivUserHead, model.getAvatar(), R.mipmap.icon_default_image);
            tvUserId.setText("个人ID:" + model.getUserId());
            tvUserCity.setText(model.getAddress());
            // Concatenating with "" turns each count into text; for example, 12 becomes "12".
            tvUserFabulousCount.setText("" + model.getPraiseCount());
            tvUserFansCount.setText("" + model.getFansCount());
            tvUserFollowCount.setText("" + model.getAttentionCount());
            // Replaces the titles that setupWithViewPager took from mTitles with versions that
            // include counts; with 3 videos, the first tab reads 视频作品(3). Indexes 0 and 1 must
            // follow the fragment order set in initData.
            tab.getTabAt(0).setText(String.format("视频作品(%s)", model.getVideoCount()));
            tab.getTabAt(1).setText(String.format("图文作品(%s)", model.getArticleCount()));

            // An age of 0 is treated as unset and hides the age label.
            if (model.getAge() == 0) {
                tvUserAge.setVisibility(View.GONE);
            } else {
                tvUserAge.setText("" + model.getAge());
                tvUserAge.setVisibility(View.VISIBLE);
            }

            // Gender 0 hides the icon. Gender 1 shows img_female, and any other non-zero value
            // shows img_male.
            if (model.getGender() == 0) {
                ivSex.setVisibility(View.GONE);
            } else {
                ivSex.setImageResource(model.getGender() == 1 ? R.mipmap.img_female : R.mipmap.img_male);
                ivSex.setVisibility(View.VISIBLE);
            }

            // attentionType sets the follow button: 2 shows 互相关注 checked, 1 shows 取消关注 checked,
            // and anything else shows 关注 unchecked.
            int attentionWay = model.getAttentionType();
            int marketFlag = model.getMarketFlag();
            // The recommend label shows only when marketFlag is 1.
            tvRecommend.setVisibility(marketFlag == 1 ? View.VISIBLE : View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
            if (attentionWay == 2) {
                tvFollow.setText("互相关注");
                tvFollow.setChecked(true);
            } else if (attentionWay == 1) {
                tvFollow.setText("取消关注");
                tvFollow.setChecked(true);
            } else {
                tvFollow.setText("关注");
                tvFollow.setChecked(false);
            }
            // Runs after the follow state is set, so on one's own profile the button text is
            // replaced by 编辑 and the chat, tag and recommend views are hidden. onClick reads the
            // same flag to open the edit screen instead of following.
            if (isMine) {
                tvFollow.setText("编辑");
                tvChat.setVisibility(View.GONE);
                tvTag.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Both fragments are created with query_user_id, so each tab loads that user's works. The
     * adapter and tabs are set up before doLoadUserInfo because setUserInfo rewrites tabs 0 and 1.
     */
    @Override
    protected void initData() {
        query_user_id = getIntent().getStringExtra(RESULT_USER_ID);
        mUserImgTextFragment = UserImgTextFragment.getInstance(query_user_id);
        mUserVideoFragment = UserVideoFragment.getInstance(query_user_id);

        mFragments.add(mUserVideoFragment);
        mFragments.add(mUserImgTextFragment);


        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(mTitles), mFragments);
        vpContent.setAdapter(adapter);
        tab.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);
        doLoadUserInfo();
    }

    /**
     * Handles the five bound click targets. The fans and follow entries choose the "my" or "his"
     * list type by comparing the signed-in id with query_user_id, so one's own profile opens 我的粉丝
     * or 我的关注.
     */
    @OnClick({R.id.ll_back, R.id.ll_fans, R.id.ll_follow, R.id.tv_chat, R.id.tv_follow})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_fans:
                String user = AppContext.getInstance().getAppPref().getUserInfo().getUserId();
                PageType pageType = PageType.他的粉丝;
                if (user.equals(query_user_id)) {
                    pageType = PageType.我的粉丝;
                }
                FansListActivity.showFansListActivity(this, query_user_id, pageType);
                break;
            case R.id.ll_follow:
                String user_id = AppContext.getInstance().getAppPref().getUserInfo().getUserId();
                PageType type = PageType.他的关注;
                if (user_id.equals(query_user_id)) {
                    type = PageType.我的关注;
                }
                FansListActivity.showFansListActivity(this, query_user_id, type);
                break;
            case R.id.tv_follow:
                // On one's own profile the button opens UpdateUserInfoActivity instead of sending
                // a follow request.
                if (isMine) {
                    startActivity(UpdateUserInfoActivity.class);
                } else {
                    clickFollow();
                }
                break;
        }
    }

    /**
     * Sends the follow toggle for query_user_id and reloads the whole profile on response. The
     * button text and fan count therefore come from the server and are not changed locally.
     */
    private void clickFollow() {
        ItemClick.getItemClick().
                attentionUser(this, "" + query_user_id, response -> {
                    doLoadUserInfo();
                });
    }

    /**
     * First step of the background change: uploads the picked image file. On success the response
     * JSON is parsed into an ImageModel and passed on; otherwise a failure toast appears.
     */
    private void upLoadImg(String path) {
        UploadImageApi api = new UploadImageApi(this, baseApi -> {
            if (ApiHelper.filterError(baseApi)) {
                ImageModel data = JSONUtils.getObject(baseApi.responseData, ImageModel.class);
                setUserBgImg(data);
            } else {
                ToastUtils.show("更改失败");
            }
        });
        api.uploadImage(new File(path));
    }

    /**
     * Second step of the background change: sends the uploaded image's access path to the profile
     * API, then reloads the profile so ivBg shows the new image. A failure shows the same toast as
     * a failed upload.
     */
    private void setUserBgImg(ImageModel path) {
        String bg = path.getAccessPath();
        UserApi api = new UserApi(this, baseApi -> {
            if (ApiHelper.filterError(baseApi)) {
                doLoadUserInfo();
            } else {
                ToastUtils.show("更改失败");
            }
        });
        api.updateUserBg(bg);

    }

    /**
     * Handles results for PictureSelector's choose and camera request codes. Only the first
     * selected item's compressed path is uploaded, and an empty or missing selection does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() > 0) {
                upLoadImg(localMedia.get(0).getCompressPath());
            }
        }
    }

    /**
     * Otto subscriber, registered because needRegisterEvent returns true. Only the 更新用户信息 event
     * reloads the profile; other events are ignored.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        if (event == RefreshEvent.更新用户信息) {
            doLoadUserInfo();
        }
    }
}
