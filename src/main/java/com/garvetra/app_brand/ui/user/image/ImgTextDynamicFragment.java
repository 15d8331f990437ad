/*
 * Shows a paged two-column grid of image-text posts for one author and puts a synthetic draft-box
 * card at the head of the list when the local Reservoir cache for the current user holds non-video
 * drafts. getInstance stores the author id and login user id as arguments, and getKeyParam reads
 * them back when the view is created. loadListData sends the request through getTextDynamicList,
 * and its callback parseListData merges the draft card on page 1 before calling setListData. On an
 * error or an empty payload it hands off to draftBox, which edits the adapter list in place.
 * Binding branches on viewType 9999: the draft card opens the draft box, while post cards show
 * audit status, like toggling (sent through getDynamicPraise), editing and a delete dialog.
 */
package com.garvetra.app_brand.ui.user.image;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.anupcowkur.reservoir.Reservoir;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.DraftBox.DraftBoxActivity;
import com.garvetra.app_brand.ui.dynamic.PublishActivity;
import com.garvetra.app_brand.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_brand.ui.dynamic.v1.DynamicDetailEditActivityV3;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageTextDetailBean;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageTextListBean;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.squareup.otto.Subscribe;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.liteav.demo.common.utils.ScreenUtils;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.util.json.JsonUtil;
import com.wb.base.view.dialog.PromptDialogTheme;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.NumUtils;
import function.utils.ToastUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌图文动态列表
 */
public class ImgTextDynamicFragment extends RefreshFragment<ImageTextDetailBean> {
    /**
     * Non-video drafts from the most recent cache read. parseListData and draftBox clear and
     * refill it, the size becomes the draft card's count, and the first entry's cover becomes the
     * card's image.
     */
    private List<ImageVideoDetailBean> mDraftBoxImgtextData = new ArrayList<>();
    /**
     * Generic type captured by the anonymous subclass so Reservoir.get can rebuild the cached
     * drafts as a List<ImageVideoDetailBean>. It must match the element type stored under the
     * draft cache key.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageVideoDetailBean>>() {
    }.getType();

    /**
     * Both ids come only from the arguments and are passed unchanged to getDynamicListV12.
     */
    String mAuthorIdArray;
    String mLoginUserId;

    /**
     * Stores the ids under the same keys getKeyParam reads. A fragment created without this
     * factory has no arguments, so both fields stay null.
     */
    public static ImgTextDynamicFragment getInstance(String authorInfoId, String loginUserId) {
        ImgTextDynamicFragment dynamicImgTextFragment = new ImgTextDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mAuthorIdArray", authorInfoId);
        bundle.putString("mLoginUserId", loginUserId);
        dynamicImgTextFragment.setArguments(bundle);
        return dynamicImgTextFragment;
    }

    /**
     * With no arguments bundle, nothing is assigned and both ids stay null.
     */
    private void getKeyParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAuthorIdArray = bundle.getString("mAuthorIdArray");
            mLoginUserId = getArguments().getString("mLoginUserId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reads the ids before delegating to the base view creation, so they are set before any
        // list load reads them.
        getKeyParam();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean needRegisterEvent() {
        // Opts into the base class's event registration. The @Subscribe method near the end is the
        // handler on this fragment.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamicfall_layout;
    }

    @Override
    protected int getSortType() {
        return 2;
    }

    @Override
    public void loadListData() {
        getTextDynamicList();
    }

    private void getTextDynamicList() {
        // The request is sent only while the host activity is alive and not finishing and the
        // fragment is visible. Otherwise the call is dropped and no list update follows.
        if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
            // The callback sends every response into parseListData.
            UserApi api = new UserApi(mContext, response -> parseListData(response));
            // Company accounts send type "2" and all others send "3". deleteDynamic and
            // getDynamicPraise use the same split.
            if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
                api.getDynamicListV12("2", mAuthorIdArray, mLoginUserId, kPage);
            } else {
                api.getDynamicListV12("3", mAuthorIdArray, mLoginUserId, kPage);
            }
        }

    }

    /**
     * On page 1 with a valid payload, rereads the draft cache. If any image-text drafts exist, it
     * prepends a card to the new page. Otherwise it removes a stale card from the current list.
     * Every valid payload then goes to setListData. A null response is ignored, and a failed or
     * list-less response falls back to draftBox.
     */
    private void parseListData(BaseRestApi api) {
        if (api == null) return;
        if (ApiHelper.filterError(api)) {
            ImageTextListBean bean = JSONUtils.getObject(api.responseData, ImageTextListBean.class);
            if (bean != null && bean.list != null) {
                // Only the first page is checked, so the card can sit only at index 0 and is never
                // repeated on later pages.
                if (kPage == 1) {
                    try {
                        // The cache key is a fixed prefix plus the current user's phone, so drafts
                        // are kept per account on the device. A missing user info object throws
                        // here and is handled by the catch below.
                        String userPhone = AppContext.getInstance().getAppPref().getUserInfoV1().getPhone();
                        if (Reservoir.contains("draft_box_cache_key_" + userPhone)) {
                            List<ImageVideoDetailBean> cacheList = Reservoir.get("draft_box_cache_key_" + userPhone, cacheType);
                            mDraftBoxImgtextData.clear();
                            if (cacheList != null && cacheList.size() > 0) {
                                for (ImageVideoDetailBean cacheBean : cacheList) {
                                    // Video drafts are skipped, so this screen counts image-text
                                    // drafts only.
                                    if (!cacheBean.isVideo) {
                                        mDraftBoxImgtextData.add(cacheBean);
                                    }
                                }
                                if (mDraftBoxImgtextData.size() > 0) {
                                    // Synthetic row. viewType 9999 selects the draft layout in
                                    // getViewHolder and the draft branch in BindViewHolder. For
                                    // example, three cached drafts with one video give draftNum
                                    // "2".
                                    ImageTextDetailBean bean1 = new ImageTextDetailBean();
                                    bean1.draftNum = "" + mDraftBoxImgtextData.size();
                                    bean1.viewType = 9999;
                                    if (mDraftBoxImgtextData.get(0) != null && !TextUtils.isEmpty(mDraftBoxImgtextData.get(0).cover)) {
                                        bean1.cover = mDraftBoxImgtextData.get(0).cover;
                                    } else {
                                        // With no cover on the first draft, a default drawable URI
                                        // is stored. draftBox instead leaves cover empty and
                                        // relies on the fallback in BindViewHolder.
                                        bean1.cover = UiUtil.getMipmapToUri(R.mipmap.img_draft_box_def, getActivity());
                                    }
                                    // Inserted into the incoming page, not the adapter list, so
                                    // setListData receives the card already at index 0.
                                    bean.list.add(0, bean1);
                                } else {
                                    // No image-text drafts remain, so a card still at the head of
                                    // the current list is removed and the adapter is redrawn.
                                    if (_adapter != null && getList() != null) {
                                        ArrayList<ImageTextDetailBean> copyList = getList();
                                        if (copyList != null && copyList.size() > 0 && copyList.get(0) != null && copyList.get(0).viewType == 9999) {
                                            copyList.remove(0);
                                            _adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                // The cache key exists but holds a null or empty list, so it is
                                // treated the same as having no drafts.
                                if (_adapter != null && getList() != null) {
                                    ArrayList<ImageTextDetailBean> copyList = getList();
                                    if (copyList != null && copyList.size() > 0 && copyList.get(0) != null && copyList.get(0).viewType == 9999) {
                                        copyList.remove(0);
                                        _adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure while reading the cache, such as missing user info or a
                        // deserialization error, is handled as having no drafts.
                        ex.printStackTrace();
                        if (_adapter != null && getList() != null) {
                            ArrayList<ImageTextDetailBean> copyList = getList();
                            if (copyList != null && copyList.size() > 0 && copyList.get(0) != null && copyList.get(0).viewType == 9999) {
                                copyList.remove(0);
                                _adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                setListData(bean.list);
            } else {
                // Valid response but no list: draftBox still lets the draft card show on its own.
                draftBox();
            }
        } else {
            draftBox();
        }
    }

    /**
     * Updates the adapter list in place instead of building a page. With image-text drafts it
     * replaces the head card or inserts a new one at index 0. Without drafts it removes the head
     * card if present, and otherwise passes an empty page to setListData. If the cache key is
     * missing, an empty page is set directly.
     */
    private void draftBox() {
        try {
            String userPhone = AppContext.getInstance().getAppPref().getUserInfoV1().getPhone();
            if (Reservoir.contains("draft_box_cache_key_" + userPhone)) {
                List<ImageVideoDetailBean> cacheList = Reservoir.get("draft_box_cache_key_" + userPhone, cacheType);
                if (cacheList != null && cacheList.size() > 0) {
                    mDraftBoxImgtextData.clear();
                    for (ImageVideoDetailBean cacheBean : cacheList) {
                        if (!cacheBean.isVideo) {
                            mDraftBoxImgtextData.add(cacheBean);
                        }
                    }
                    if (mDraftBoxImgtextData.size() > 0) {
                        // cover stays null when the first draft has none. BindViewHolder then
                        // loads the default draft image.
                        ImageTextDetailBean bean = new ImageTextDetailBean();
                        bean.draftNum = "" + mDraftBoxImgtextData.size();
                        bean.viewType = 9999;
                        if (mDraftBoxImgtextData.get(0) != null && !TextUtils.isEmpty(mDraftBoxImgtextData.get(0).cover)) {
                            bean.cover = mDraftBoxImgtextData.get(0).cover;
                        }
                        if (_adapter != null && getList() != null) {
                            ArrayList<ImageTextDetailBean> copyList = getList();
                            // Replacing the existing head card, rather than adding another, keeps
                            // exactly one draft card however many times this runs.
                            if (copyList != null && copyList.size() > 0 && copyList.get(0) != null && copyList.get(0).viewType == 9999) {
                                copyList.remove(0);
                                copyList.add(0, bean);
                                _adapter.notifyDataSetChanged();
                            } else {
                                _adapter.addItem(bean, 0);
                            }
                        } else {
                            // The adapter exists but getList returned null, so the card is added
                            // through the adapter alone.
                            if (_adapter != null) {
                                _adapter.addItem(bean, 0);
                            }
                        }
                    } else {
                        if (_adapter != null && getList() != null) {
                            ArrayList<ImageTextDetailBean> copyList = getList();
                            if (copyList != null && copyList.size() > 0 && copyList.get(0) != null && copyList.get(0).viewType == 9999) {
                                copyList.remove(0);
                                _adapter.notifyDataSetChanged();
                            } else {
                                // No card to remove, so an empty page is passed to setListData.
                                setListData(new ArrayList<ImageTextDetailBean>());
                            }
                        }
                    }
                } else {
                    if (_adapter != null && getList() != null) {
                        ArrayList<ImageTextDetailBean> copyList = getList();
                        if (copyList != null && copyList.size() > 0 && copyList.get(0) != null && copyList.get(0).viewType == 9999) {
                            copyList.remove(0);
                            _adapter.notifyDataSetChanged();
                        } else {
                            setListData(new ArrayList<ImageTextDetailBean>());
                        }
                    }
                }
            } else {
                setListData(new ArrayList<ImageTextDetailBean>());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (_adapter != null && getList() != null) {
                ArrayList<ImageTextDetailBean> copyList = getList();
                if (copyList != null && copyList.size() > 0 && copyList.get(0) != null && copyList.get(0).viewType == 9999) {
                    copyList.remove(0);
                    _adapter.notifyDataSetChanged();
                } else {
                    setListData(new ArrayList<ImageTextDetailBean>());
                }
            }
        }
    }

    /**
     * Removes a post on the server and, on success, drops the row at the position captured when
     * the card was bound. Company accounts need the post's userId and others need the store id
     * from the brand check status. If that id is missing, no request is sent and the list is
     * unchanged. A failed response shows a toast and keeps the row.
     */
    public void deleteDynamic(String id, int position, ImageTextDetailBean bean) {
        UserApi api = new UserApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                _adapter.removeItem(position);
            } else {
                RxToast.showToast("图文删除失败");
            }
        });
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (bean != null && !TextUtils.isEmpty(bean.userId))
                api.deleteDynamicV12(id, "2", bean.userId);
        } else {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId()))
                api.deleteDynamicV12(id, "3", brandcheckstatuBean.getStoreId());

        }
    }

    @Override
    protected int getSpacingInPixels() {
        return 8;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // 9999 inflates the draft-card layout, and every other type inflates the post-card layout.
        View view = viewType == 9999 ? inflateContentView(R.layout.item_user_draft) : inflateContentView(R.layout.item_waterfall_imgtext);
        return new BaseViewHolder(view);
    }

    @Override
    public int getListItemViewType(int position) {
        // The row type comes from each bean's viewType, so server rows (whose viewType is not set
        // here) and the 9999 draft card share one adapter. An empty list reports 0.
        return getList() != null && getList().size() > 0 ? getList().get(position).viewType : 0;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object obj) {
        // obj is the row bean supplied by the base adapter. A null bean leaves the recycled views
        // untouched.
        ImageTextDetailBean imageTextBean = (ImageTextDetailBean) obj;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (imageTextBean != null) {
            if (viewType == 9999) {
                RelativeLayout all_ll = (RelativeLayout) baseViewHolder.findViewById(R.id.all_ll);
                ImageView imageIv = (ImageView) baseViewHolder.findViewById(R.id.image);
                TextView tv_num = (TextView) baseViewHolder.findViewById(com.wb.base.R.id.tv_num);
                // The card is half the screen width minus 12dp and keeps a 175.5:94.5
                // width-to-height ratio. For example, on a 1080px screen at 3x density, 12dp is
                // 36px, so width is 504 and height is 504*94.5/175.5 = 271.38, cast to 271.
                int height = (int) ((UiUtil.getScreenWidth() / 2 - UiUtil.dip2px(12)) * 94.5f / 175.5f);
                all_ll.setLayoutParams(new RelativeLayout.LayoutParams(UiUtil.getScreenWidth() / 2 - UiUtil.dip2px(12), height));
                if (!TextUtils.isEmpty(imageTextBean.draftNum)) {
                    // For example, draftNum "2" gives "有2个内容待发布".
                    tv_num.setText(String.format("有%s个内容待发布", imageTextBean.draftNum));
                }
                if (!TextUtils.isEmpty(imageTextBean.cover)) {
                    ImageLoader.loadImage(getActivity(), imageIv, imageTextBean.cover, R.mipmap.img_draft_box_def);
                } else {
                    Glide.with(getActivity())
                            .load(R.mipmap.img_draft_box_def)
                            .into(imageIv);
                }
                // The draft card opens the draft box screen with its flag argument set to false.
                baseViewHolder.itemView.setOnClickListener(view -> DraftBoxActivity.start(getActivity(),false));
            } else {
                // Every text field is set on every bind, including to "" when empty, because views
                // are recycled and would otherwise keep the previous row's values.
                if (!TextUtils.isEmpty(imageTextBean.content)) {
                    baseViewHolder.setText(R.id.txt_live_title, imageTextBean.content);
                } else {
                    baseViewHolder.setText(R.id.txt_live_title, "");
                }
                CircleImageView img_avatar = (CircleImageView) baseViewHolder.findViewById(R.id.img_avatar);
                ImageView img_prise = (ImageView) baseViewHolder.findViewById(R.id.img_prise);
                TextView tv_nickname = (TextView) baseViewHolder.findViewById(R.id.tv_nickname);
                TextView tv_prise_num = (TextView) baseViewHolder.findViewById(R.id.tv_prise_num);
                TextView txt_delete = (TextView) baseViewHolder.findViewById(R.id.txt_delete);//删除
                ImageView img_edit = (ImageView) baseViewHolder.findViewById(R.id.img_edit);//编辑
                txt_delete.setVisibility(View.GONE);
                // Editing copies the id, content and image list into a new ImageVideoDetailBean
                // and opens PublishActivity with it.
                img_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageVideoDetailBean detailBean = new ImageVideoDetailBean();
                        detailBean.dynamicId = imageTextBean.id;
                        detailBean.content = imageTextBean.content;
                        detailBean.imgList = imageTextBean.imgList;
                        PublishActivity.startActivity(mContext, detailBean);
                    }
                });
                txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDynamicDialog(imageTextBean.id, position, imageTextBean);
                    }

                });
                if (!TextUtils.isEmpty(imageTextBean.avatar)) {
                    ImageLoader.loadImage(getActivity(), img_avatar, imageTextBean.avatar);
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.default_nor_avatar)
                            .into(img_avatar);
                }
                if (!TextUtils.isEmpty(imageTextBean.nickName)) {
                    tv_nickname.setText(imageTextBean.nickName);
                } else {
                    tv_nickname.setText("");
                }
                // The like icon and count are rebuilt from the bean on each bind, so the local
                // changes made by the click handler below survive recycling.
                if (imageTextBean.isPraised) {
                    img_prise.setImageResource(R.mipmap.icon_dz_xz);
                } else {
                    img_prise.setImageResource(R.mipmap.icon_dz_wxz);
                }
                // Counts of 10000 or more are divided by 10000 to one decimal place with
                // NumUtils.div and get a "w" suffix, so 12345 shows as "1.2w". Counts of zero or
                // less show the word "赞" instead of a number.
                if (imageTextBean.praiseCount > 0) {
                    if (imageTextBean.praiseCount >= 10000) {
                        tv_prise_num.setText(String.format("%sw", NumUtils.div(String.valueOf(imageTextBean.praiseCount), "10000", 1)));
                    } else {
                        tv_prise_num.setText(String.valueOf(imageTextBean.praiseCount));
                    }
                } else {
                    tv_prise_num.setText("赞");
                }
                img_prise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Liking is blocked for the two statuses this file labels as under review
                        // and as rejected.
                        if (TextUtils.equals(imageTextBean.auditStatus, "FH0019.01")) {
                            ToastUtils.show("内容正在审核中，暂不能操作");
                            return;
                        }
                        if (TextUtils.equals(imageTextBean.auditStatus, "FH0019.03")) {
                            ToastUtils.show("内容审核未通过，暂不能操作");
                            return;
                        }
                        // A post without an id cannot be liked, so the click does nothing.
                        if (TextUtils.isEmpty(imageTextBean.id) || TextUtils.isEmpty(imageTextBean.id))
                            return;
                        // The UI and the bean change before the request is sent, so the new state
                        // shows immediately. The response is not applied back to the bean.
                        if (imageTextBean.isPraised) {
                            // Unliking lowers the count by one, with a floor of zero shown as "赞".
                            // For example, 10001 becomes 10000 and is shown in the "w" form.
                            if (imageTextBean.praiseCount - 1 > 0) {
                                if (imageTextBean.praiseCount - 1 >= 10000) {
                                    tv_prise_num.setText(String.format("%sw", NumUtils.div("" + (imageTextBean.praiseCount - 1), "10000", 1)));
                                } else {
                                    tv_prise_num.setText(String.valueOf(imageTextBean.praiseCount - 1));
                                }
                                imageTextBean.praiseCount = imageTextBean.praiseCount - 1;
                            } else {
                                tv_prise_num.setText("赞");
                                imageTextBean.praiseCount = 0;
                            }
                            imageTextBean.isPraised = false;
                            img_prise.setImageResource(R.mipmap.icon_dz_wxz);
                        } else {
                            // Liking raises the count by one. From zero it shows "1" directly,
                            // skipping the formatting branch.
                            if (imageTextBean.praiseCount > 0) {
                                if (imageTextBean.praiseCount + 1 >= 10000) {
                                    tv_prise_num.setText(NumUtils.div("" + (imageTextBean.praiseCount + 1), "10000", 1) + "w");
                                } else {
                                    tv_prise_num.setText(String.valueOf(imageTextBean.praiseCount + 1));
                                }
                                imageTextBean.praiseCount = imageTextBean.praiseCount + 1;
                            } else {
                                tv_prise_num.setText("1");
                                imageTextBean.praiseCount = 1;
                            }
                            imageTextBean.isPraised = true;
                            img_prise.setImageResource(R.mipmap.icon_dz_xz);
                        }
                        //点赞
                        getDynamicPraise(imageTextBean.id, imageTextBean.dynamicType, imageTextBean);
                    }

                });
                TextView txt_status = (TextView) baseViewHolder.findViewById(R.id.txt_status);
                // Edit is made visible by default and then hidden for each listed status. Because
                // holders are recycled, the reset is needed so a reused view does not keep the
                // previous row's visibility.
                img_edit.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(imageTextBean.auditStatus)) {
                    txt_status.setVisibility(View.VISIBLE);
                    // Status codes map to labels and colors: amber for under review, a hidden
                    // label for approved, and pink for rejected. Any other code also hides the
                    // label.
                    switch (imageTextBean.auditStatus) {
                        case "FH0019.01":
                            txt_status.setText("审核中");
                            txt_status.setTextColor(Color.parseColor("#FEB70C"));
                            img_edit.setVisibility(View.GONE);
                            break;
                        case "FH0019.02":
                            txt_status.setText("审核通过");
                            txt_status.setTextColor(Color.parseColor("#4DA4F5"));
                            img_edit.setVisibility(View.GONE);
                            txt_status.setText("");
                            txt_status.setVisibility(View.GONE);
                            break;
                        case "FH0019.03":
                            // A rejection shows the server's remark when there is one, and a
                            // generic content-violation message otherwise.
                            if (!TextUtils.isEmpty(imageTextBean.remark)) {
                                txt_status.setText(String.format("审核未通过: %s", imageTextBean.remark));
                            } else {
                                txt_status.setText("审核未通过：内容违规！");
                            }
                            txt_status.setTextColor(Color.parseColor("#FF6582"));
                            img_edit.setVisibility(View.GONE);
                            break;
                        default:
                            txt_status.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    txt_status.setVisibility(View.GONE);
                }
                ImageView iv_image = (ImageView) baseViewHolder.findViewById(R.id.iv_image);
                // The first image is the cover, and the listener resizes the view to that image's
                // aspect ratio.
                if (imageTextBean.imgList != null && imageTextBean.imgList.size() > 0) {
                    Glide.with(mContext).load(imageTextBean.imgList.get(0)).apply(
                                    new RequestOptions()
                                            .error(R.drawable.ic_default_img)
                                            .skipMemoryCache(false)
                            )
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide show the configured error
                                    // drawable.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    int width = resource.getIntrinsicWidth();
                                    int height = resource.getIntrinsicHeight();
                                    LogUtil.i("glide", "width:" + width + ",height" + height);

                                    // The column width leaves room for three 8dp gaps across two
                                    // columns. For example, on a 1080px screen at 3x density, 8dp
                                    // is 24px, so (1080-72)/2 = 504. An 800x1200 image then gets a
                                    // height of 504*1200/800 = 756 and the ratio "h,504:756".
                                    int playWidth = (int) ((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 8.0f) * 3.0f) / 2.0f);
                                    int playHeight = (int) ((float) playWidth * height / width);
                                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(playWidth, playHeight);
                                    params.dimensionRatio = "h," + playWidth + ":" + playHeight;
                                    iv_image.setLayoutParams(params);

                                    // Returning false lets Glide still place the drawable into the
                                    // ImageView after the resize.
                                    return false;
                                }

                            })
                            .into(iv_image);
                } else {
                    // With no images, an empty URL is passed so the loader falls back to the
                    // default image resource.
                    ImageLoader.loadImage(mContext, iv_image, "", R.mipmap.icon_default_image);
                }
                // Tapping a post card opens the detail screen with the bound bean.
                baseViewHolder.itemView.setOnClickListener(view -> DynamicDetailEditActivityV3.showDynamicDetailActivity(mContext, imageTextBean));
            }
        }
    }

    /**
     * Sends the like toggle for a post. Company accounts need a non-null brand check status and
     * the post's userId, and send type "2". Others need the store id and send type "3". If the
     * needed value is missing, nothing is sent and only the local change remains.
     */
    private void getDynamicPraise(String dynamicId, String dynamicType, ImageTextDetailBean bean) {
        // The response is only passed to ApiHelper.filterError, and nothing in the list is updated
        // from it.
        ShortVideoDetailsApi api = new ShortVideoDetailsApi(getActivity(), response -> ApiHelper.filterError(response));
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() != null && bean != null && !TextUtils.isEmpty(bean.userId))
                api.dynamicPraiseV12(dynamicId, dynamicType, "2", bean.userId);
        } else {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId()))
                api.dynamicPraiseV12(dynamicId, dynamicType, "3", brandcheckstatuBean.getStoreId());
        }

    }

    //删除动态
    private void deleteDynamicDialog(String id, int position, ImageTextDetailBean bean) {
        // The positive button is labeled "取消" and only dismisses the dialog. The negative button,
        // "确认删除", runs deleteDynamic with the id, position and bean captured at bind time.
        PromptDialogTheme
                .builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认删除此动态吗?")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("确认删除", (dialog, which) -> deleteDynamic(id, position, bean))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
    }

    /**
     * Stays false until the first onResume, so only later resumes call refresh(). Returning here
     * from PublishActivity or the draft box therefore reloads the list.
     */
    private boolean isSecond = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isSecond) {
            refresh();
        }
        isSecond = true;
    }
}
