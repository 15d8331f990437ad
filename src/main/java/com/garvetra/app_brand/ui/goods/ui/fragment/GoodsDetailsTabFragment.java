/*
 * Shows one product's detail page: it reads a goods id from its arguments, posts it to a details
 * endpoint and fills the name, title, price, sales, spec summary, detail images and a swipeable
 * banner of images and videos from the reply. initAdapter builds the label and video list
 * adapters, and initDatas sizes the banner, configures the web view and detail image list, and
 * then calls onReload to start the load. Later reloads reuse the same lists, clearing and
 * refilling them in place. The banner's page listener keeps the player of the first video page it
 * meets, so swiping to other pages pauses it and onDestroy can release it. After each page
 * finishes, the web view injects a script so that image clicks reach a Java bridge.
 */
package com.garvetra.app_brand.ui.goods.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.base.bean.vo.CommonGroupListVO;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.GoodsDetailBannerAdapter;
import com.garvetra.app_brand.adapter.VideoHolder;
import com.garvetra.app_brand.bean.goosmanager.GoodImgBean;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.popup.ProductSpecPopup;
import com.garvetra.app_brand.ui.goods.adapter.DetailImgAdapter;
import com.garvetra.app_brand.ui.goods.bean.vo.VideoListVO;
import com.garvetra.app_brand.ui.goods.ui.activity.BrandAllCommentActivity;
import com.garvetra.app_brand.ui.goods.ui.activity.BrandVideoDetailActivity;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodAllVideoActivity;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_brand.ui.goods.ui.vh.GoodsDetailsTabVH;
import com.garvetra.app_brand.util.JavascriptInterface;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.bean.result.RSCommentListModel;
import com.wb.base.bean.result.RSGoodsCommenModel;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.youth.banner.listener.OnPageChangeListener;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.basic.widget.ITextView;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情页面
 */
public class GoodsDetailsTabFragment extends BaseFragment<GoodsDetailsTabVH> {

    /**
     * 商品id
     */
    public static final String RESULT_GOODS_ID = "goods_id";
    /**
     * 查询商品id
     */
    private String query_goods_id;

    /**
     * 商家标签集合
     */
    private List<String> mLables;
    /**
     * 商品标签适配器
     */
    private TagAdapter<String> mLableAdapter;
    /**
     * 详情图-适配器
     */
    DetailImgAdapter mDetailImgAdapter;
    /**
     * 详情图-集合
     */
    private List<GoodImgBean> mImgList;
    /**
     * 视频适配器
     */
    private CommonAdapter<VideoListVO> mVideoAdapter;
    /**
     * 视频集合
     */
    private List<VideoListVO> mVideoListVOS;

    /**
     * banner滚动条
     */
    private GoodsDetailBannerAdapter mAdapter;

    /**
     * 查询到的数据
     */
    private GoodsManagerDetailBean mDatas;
    /**
     * 规格
     */
    private List<GoodsManagerDetailBean.GoodsSkusBean> mGoodsSkusBeans;
    /**
     * List handed to the banner adapter when it is built; each load clears and refills it in place
     * and then notifies the adapter.
     */
    List<GoodsManagerDetailBean.BannerBean> mBannerList;
    /**
     * Holds the same banner entries as mBannerList and is kept for the spec click, which searches
     * it for the first image entry that has a URL.
     */
    private List<GoodsManagerDetailBean.BannerBean> mBannerData;
    /**
     * 视频播放-信息模块
     */
    private TXVodPlayer mPlayer;
    /**
     * The video view and player come from the first video page the banner scrolls through and are
     * released in onDestroy; both stay null if the banner never shows a video page.
     */
    private TXCloudVideoView mVideoPlayer;

    /**
     * Creates every list up front, so the adapters built in initAdapter and initDatas bind to
     * non-null lists that later loads refill.
     */
    public GoodsDetailsTabFragment() {
        mLables = new ArrayList<>();
        mImgList = new ArrayList<>();
        mVideoListVOS = new ArrayList<>();
        mGoodsSkusBeans = new ArrayList<>();
        mBannerList = new ArrayList<>();
        mBannerData = new ArrayList<>();
    }

    /**
     * Factory that stores the goods id under RESULT_GOODS_ID in the arguments; initIntentExtras
     * reads it back by the same key.
     */
    public static GoodsDetailsTabFragment getInstance(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_GOODS_ID, goodsId);
        GoodsDetailsTabFragment fragment = new GoodsDetailsTabFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        Bundle bundle = savedInstanceState;
        // The goods id read here becomes the goodsId parameter of the details and comment
        // requests; it stays null if the key is absent.
        query_goods_id = bundle.getString(RESULT_GOODS_ID);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_details_tab;
    }

    @Override
    protected void initDatas() {
        // Ties the banner to this fragment's lifecycle before the banner is sized and given an
        // adapter.
        mVH.mBanner.addBannerLifecycleObserver(this);
        initWebView();
        // The banner keeps a 375:258 width-to-height ratio: on a 1080 px wide screen, 1080 * 258 /
        // 375 = 743.04, which the cast cuts down to 743 px.
        int bannerHeight = (int) (ScreenUtils.getScreenWidth(getActivity()) * 258f / 375f);
        LinearLayout.LayoutParams mVideoParse = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), bannerHeight);
        mVH.mLayoutBanner.setLayoutParams(mVideoParse);
        // mVideoAdapter must already exist here, so initAdapter has to run first; load-more is
        // switched off for the horizontal video row.
        mVideoAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mVideoAdapter.getLoadMoreModule().setEnableLoadMore(false);

        mAdapter = new GoodsDetailBannerAdapter(getActivity(), mBannerList);
        // The adapter reports a flag, and banner auto looping and user swiping are turned on or
        // off together with it.
        mAdapter.setOnItemClickListener(enable -> {
            mVH.mBanner.isAutoLoop(enable);
            mVH.mBanner.setUserInputEnabled(enable);
        });
        // Detail images are stacked vertically and start from an empty list; each load fills them
        // through refreshDataList.
        mVH.detail_imgs_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mDetailImgAdapter = new DetailImgAdapter(getContext(), new ArrayList<>());
        mVH.detail_imgs_recycler.setAdapter(mDetailImgAdapter);
        mDetailImgAdapter.setOnItemClickListener(new DetailImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view, GoodImgBean goodImgBean) {

            }
        });
        // Starts the first details load; mDatas is still null here, so onReload passes mode 1.
        onReload();
    }

    /**
     * Configures the web view: JavaScript on, the imagelistner bridge registered under the name
     * the injected script calls, a wide viewport with overview mode so content is scaled to the
     * screen width, DOM storage and file access on, and zoom allowed without built-in controls.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mVH.mWebView.getSettings().setMixedContentMode(0);
        }
        WebSettings settings = mVH.mWebView.getSettings();
        mVH.mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // This name must match window.imagelistner in addImageClickListener, or the injected click
        // handlers find no bridge to call.
        mVH.mWebView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistner");

        //启用支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);

        settings.setSaveFormData(true);
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The client holds back image loading until a page has finished and then wires up image
        // clicks; on any SSL certificate error the load is cancelled rather than continued.
        mVH.mWebView.setWebViewClient(new WebViewClient() {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            //webview默认不会跳到webview之外的浏览器，如果要跳到外部的chrome、safari等浏览器，需要这样写
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the web view; http and https links load inside this same
                // view, and any other scheme goes to the system as an ACTION_VIEW intent.
                if (url == null) {
                    return false;
                } else {
                    try {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            view.loadUrl(url);
                            return true;
                        }

                        // 其余的交给系统处理
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        // Reached when startActivity throws, for example because no app handles
                        // the scheme; returning false lets the web view handle the URL itself.
                        return false;
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Network images are blocked while the page loads and are unblocked in
                // onPageFinished, after the click script has been injected.
                view.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The script only sees the img elements present when the page finishes; images
                // added later get no click handler.
                super.onPageFinished(view, url);

                //js注入
                addImageClickListener();
                //开启图片加载
                view.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });

    }


    //注入js函数监听
    private void addImageClickListener() {
        // The script walks every img element, reports each src through readImageUrl, and sets an
        // onclick that passes the clicked image's src to openImage, all through the bridge
        // registered in initWebView.
        if (mVH.mWebView != null) {
            // 遍历所有的img标签，并添加onClick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
             mVH.mWebView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "window.imagelistner.readImageUrl(objs[i].src);" +
                    "   objs[i].onclick=function()" +
                    "   {" +
                    "   window.imagelistner.openImage(this.src);" +
                    "    }" +
                    "  }" +
                    "})()");
        }
    }

    @Override
    protected void initEvents() {
        mVH.mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mVH.mLayoutSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                // Picks the image for the spec popup: the first non-null banner entry with
                // viewType 1 and a non-empty URL. Before any load, or when no entry matches, the
                // popup gets an empty string.
                if (mBannerData != null && mBannerData.size() > 0) {
                    for (GoodsManagerDetailBean.BannerBean bannerBean : mBannerData) {
                        if (bannerBean == null) {
                            continue;
                        }
                        if (bannerBean.viewType == 1 && !TextUtils.isEmpty(bannerBean.url)) {
                            url = bannerBean.url;
                            break;
                        }
                    }
                }
                // The popup opens only when a load has supplied SKUs; otherwise a no-spec toast is
                // shown.
                if (mGoodsSkusBeans != null && mGoodsSkusBeans.size() > 0) {
                    new XPopup.Builder(getContext())
                            .asCustom(new ProductSpecPopup(getContext(), mGoodsSkusBeans, url))
                            .show();
                } else {
                    ToastUtils.show(getResources().getString(R.string.no_spec));
                }

            }
        });


        mVH.mLayoutCommentStyle.getAllComment().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full comment list opens only when this fragment sits in
                // GoodsDetailsActivity; in any other host the tap does nothing.
                if (getActivity() instanceof GoodsDetailsActivity) {
                    BrandAllCommentActivity.start(getContext());
                }
            }
        });
        mVH.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share dialog uses a fixed title, content and link, not the loaded product's
                // data.
                new ShareBottomDialog.Builder(getActivity())
                        .setTitle("拷贝分享")
                        .setContent("拷贝分享")
                        .setUrl("https://www.baidu.com")
                        .show();
            }
        });
        mVH.mTxtAllVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the all-videos screen without passing the goods id.
                startActivity(new Intent(getContext(), GoodAllVideoActivity.class));
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Each label string inflates its own item view; the flow layout is given as parent only
        // for layout params and the view is not attached.
        mLableAdapter = new TagAdapter<String>(mLables) {
            @Override

            public View getView(FlowLayout parent, int position, String s) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_details_tab_lable_item, mVH.mLayoutFlowLabel, false);
                ITextView tv_lable = inflate.findViewById(R.id.tv_lable);
                tv_lable.setText(s);
                return inflate;
            }
        };
        mVH.mLayoutFlowLabel.setAdapter(mLableAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mVH.mRvVideo.setLayoutManager(layoutManager);

        // Each video cell shows the description and loads the cover image; a tap opens the video
        // detail screen without saying which item was tapped.
        mVideoAdapter = new CommonAdapter<VideoListVO>(R.layout.fragment_goods_details_tab_video_item, mVideoListVOS) {
            @Override
            protected void convert(BaseViewHolder helper, VideoListVO item) {
                helper.setText(R.id.tv_title, item.getVideoDesc());

                RoundAngleImageView img = helper.getView(R.id.iv_video_img);
                ImageLoader.loadImage(img.getContext(), img, item.getVideoImg());

            }
        };
        mVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BrandVideoDetailActivity.start(getActivity());
            }
        });
        mVH.mRvVideo.setAdapter(mVideoAdapter);
    }

    /**
     * isLoading selects the load mode: onReload passes 1 for the first load and 3 once details
     * exist, and only mode 1 drives the state layout from the response state.
     */
    private void doLoadDetails(int isLoading) {
        Map<String, String> ex = new ArrayMap<>();
        ex.put("goodsId", query_goods_id);
        // Shop-type apps post to the shop goods detail entry in ApiConstants, and every other app
        // type posts to online/goods/details; both send the goodsId map wrapped in a BaseDTO.
        IRequest.post(getActivity(),
                AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type ?
                        ApiConstants.店铺商品详情.getUrl() : ApiConstant.getUrl("online/goods/details"), new BaseDTO(ex))
                .loading(isLoading(isLoading))
                .execute(new AbstractResponse<RSBase<GoodsManagerDetailBean>>() {
                    @Override
                    public void onSuccess(RSBase<GoodsManagerDetailBean> model) {
                        // Success with data fills the page. Success without data shows the empty
                        // state. Failure shows the server message as a toast and then also shows
                        // the empty state.
                        if (model.isSuccess()) {
                            if (model.getData() != null) {
                                mDatas = model.getData();
                                // Once details arrive, a GoodsDetailsActivity host is told to drop
                                // its default header.
                                if (getActivity() instanceof GoodsDetailsActivity) {
                                    ((GoodsDetailsActivity) getActivity()).setConfigDefaultHead(false);
                                }
                                // Name and title keep their earlier text when the reply leaves
                                // them empty, while price is reset to empty and sales to 0.
                                if (!TextUtils.isEmpty(mDatas.name)) {
                                    mVH.mTvGoodsName.setText(mDatas.name);
                                }
                                if (!TextUtils.isEmpty(mDatas.title)) {
                                    mVH.mTvTitle.setText(mDatas.title);
                                }
                                if (!TextUtils.isEmpty(mDatas.guidePrice)) {
                                    mVH.mTvPrice.setText(mDatas.guidePrice);
                                } else {
                                    mVH.mTvPrice.setText("");
                                }
                                if (!TextUtils.isEmpty(mDatas.salesNum)) {
                                    mVH.mTvSales.setText(String.format("销量：%s", mDatas.salesNum));
                                } else {
                                    mVH.mTvSales.setText("销量：0");
                                }
                                // SKU names are joined with two spaces after each, so Red and Blue
                                // give "Red  Blue  ". Empty names are skipped, so a list of only
                                // empty names gives an empty label. mGoodsSkusBeans is replaced
                                // only when the reply's list is non-empty.
                                if (mDatas.goodsSkus != null && mDatas.goodsSkus.size() > 0) {
                                    mGoodsSkusBeans = mDatas.goodsSkus;
                                    String s = "";
                                    for (GoodsManagerDetailBean.GoodsSkusBean bean : mDatas.goodsSkus) {
                                        if (!TextUtils.isEmpty(bean.skuName)) {
                                            s = s + bean.skuName + "  ";
                                        }
                                    }
                                    mVH.mTvSpec.setText(s);
                                } else {
                                    mVH.mTvSpec.setText(getResources().getString(R.string.no_spec));
                                }

                                // Detail images are refreshed only when the reply carries a
                                // goodsDetail list; a null list leaves the earlier images showing.
                                if (mDatas.goodsDetail != null) {
                                    mImgList.clear();
                                    mImgList.addAll(mDatas.goodsDetail);
                                    if (mDetailImgAdapter != null) {
                                        mDetailImgAdapter.refreshDataList(mImgList);
                                    }
                                }
                                // With banner entries the counter starts at 1 of N, so five
                                // entries show 1 and /5. Without entries the counter is hidden and
                                // the banner keeps whatever entries it had before.
                                if (mDatas.imgs != null && mDatas.imgs.size() > 0) {
                                    mBannerData.clear();
                                    mBannerData.addAll(mDatas.imgs);
                                    mVH.mLayoutPoint.setVisibility(View.VISIBLE);
                                    mVH.mTvPoint.setText("1");
                                    mVH.mTvPointCounter.setText(String.format("/%s", mDatas.imgs.size()));
                                    // Entries of type "2" become view type 2 and all others become
                                    // type 1; the spec click relies on type 1 to find an image
                                    // URL.
                                    for (GoodsManagerDetailBean.BannerBean bannerBean : mDatas.imgs) {
                                        if (TextUtils.equals("2", bannerBean.type)) {
                                            bannerBean.viewType = 2;
                                        } else {
                                            bannerBean.viewType = 1;
                                        }
                                    }
                                    // mBannerList is the list the adapter was built with, so it is
                                    // refilled in place before notifyDataSetChanged.
                                    mBannerList.clear();
                                    mBannerList.addAll(mDatas.imgs);
                                    mVH.mBanner.addBannerLifecycleObserver(GoodsDetailsTabFragment.this)
                                            .setAdapter(mAdapter)
                                            .addOnPageChangeListener(new OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                    // On each scroll the current view holder is checked.
                                                    // The first VideoHolder met supplies the player kept
                                                    // in mPlayer and mVideoPlayer, and later video
                                                    // holders are ignored while mPlayer is set. Any
                                                    // non-video holder pauses the kept player.
                                                    RecyclerView.ViewHolder viewHolder = mVH.mBanner.getAdapter().getViewHolder();
                                                    if (viewHolder instanceof VideoHolder) {
                                                        if (mPlayer == null) {
                                                            VideoHolder holder = (VideoHolder) viewHolder;
                                                            mPlayer = holder.mPlayer;
                                                            mVideoPlayer = holder.mVideoPlayer;
                                                        }

                                                    } else {
                                                        if (mPlayer != null) {
                                                            mPlayer.pause();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onPageSelected(int position) {
                                                    // Positions are zero-based, so position 0 shows 1,
                                                    // which matches the /N total.
                                                    mVH.mTvPoint.setText(String.format("%s", position + 1));
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int state) {

                                                }
                                            }).isAutoLoop(true);
                                    // Registers the banner adapter as an observer of this
                                    // fragment's lifecycle, so it receives the fragment's
                                    // lifecycle events.
                                    getLifecycle().addObserver(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mVH.mLayoutPoint.setVisibility(View.GONE);
                                }
                            } else {
                                mStateLayoutManager.showEmpty();
                            }
                        } else {
                            IShowToast(model.getMsg());
                            mStateLayoutManager.showEmpty();
                        }
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // Only the first-load mode 1 hands the response state to setStateLayout;
                        // mode 3 loads leave the current state layout as it is.
                        if (1 == isLoading) {
                            setStateLayout(responseModel);
                        }
                    }
                });
    }

    /**
     * Fills the comment summary from fixed values rather than a request: a total of 90, split into
     * three groups of 66, 23 and 1.
     */
    private void doCommentsList() {
        // 商品评论
        RSGoodsCommenModel rsGoodsCommenModel = new RSGoodsCommenModel();
        rsGoodsCommenModel.setCommentCount("90");
        List<CommonGroupListVO> CommonGroupListVOList = new ArrayList<>();
        CommonGroupListVO CommonGroupListVO1 = new CommonGroupListVO();
        CommonGroupListVO1.setCommentName("好评");
        CommonGroupListVO1.setCommentNo(66);

        CommonGroupListVO CommonGroupListVO2 = new CommonGroupListVO();
        CommonGroupListVO2.setCommentName("中评");
        CommonGroupListVO2.setCommentNo(23);

        CommonGroupListVO CommonGroupListVO3 = new CommonGroupListVO();
        CommonGroupListVO3.setCommentName("差评");
        CommonGroupListVO3.setCommentNo(1);

        CommonGroupListVOList.add(CommonGroupListVO1);
        CommonGroupListVOList.add(CommonGroupListVO2);
        CommonGroupListVOList.add(CommonGroupListVO3);

        rsGoodsCommenModel.setCommonGroupList(CommonGroupListVOList);
        mVH.mLayoutCommentStyle.setData(rsGoodsCommenModel);
    }

    /**
     * Shows a locally built comment at once, then requests page 1 with one row for this goods id.
     * When the call succeeds and the list is not empty, the first returned comment replaces the
     * local one.
     */
    private void doLoadComment() {
        // 最热评论
        RSCommentListModel rsGoodsCommentModel = new RSCommentListModel();
        rsGoodsCommentModel.setContent("这个面膜很有效，帮助很大谢谢了这个面膜很有效帮助很大谢谢了");
        rsGoodsCommentModel.setNickName("小雨");
        rsGoodsCommentModel.setScore(4);
        rsGoodsCommentModel.setGmtCreate("2020-6-15");
        rsGoodsCommentModel.setPhoto("https://img01.jituwang.com/201113/165272-2011131R52420.jpg");
        mVH.mLayoutCommentStyle.setData(rsGoodsCommentModel);

        //商品单个评论
        Map<String, String> mStringStringMap = new ArrayMap<>();
        mStringStringMap.put("goodsId", query_goods_id);
        mStringStringMap.put("page", "1");
        mStringStringMap.put("rows", "1");

        IRequest.post(getActivity(), ApiConstants.单个商品评论.getUrl(), new BaseDTO(mStringStringMap))
                .execute(new AbstractResponse<RSBaseList<RSCommentListModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<RSCommentListModel> rsPage) {
                        if (rsPage.isSuccess() && !Utils.isEmpty(rsPage.getData()))
                            mVH.mLayoutCommentStyle.setData(rsPage.getData().get(0));
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Mode 1 while no details have loaded yet and 3 afterwards; doLoadDetails uses the mode to
        // decide whether the response drives the state layout.
        doLoadDetails(mDatas == null ? 1 : 3);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Banner looping runs only between onStart and onStop.
        mVH.mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mVH.mBanner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner first, then the kept video view and player; both fields are set to
        // null so the fragment no longer refers to them.
        mVH.mBanner.destroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
            mVideoPlayer = null;
        }
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
            mPlayer = null;
        }

    }
}
