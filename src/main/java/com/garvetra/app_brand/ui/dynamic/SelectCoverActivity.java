/*
 * Lets the user pick a cover frame for a video, upload it, and return its URL to the caller. On
 * create it reads the video extras and pulls seven evenly spaced frames into a thumbnail strip on
 * a single worker thread. It also prepares a paused player on the same video, and a range widget
 * over the strip seeks that player as its borders move. Alongside this it fetches upload
 * credentials, falling back to stored ones if the request fails. Tapping next snapshots the
 * player's current frame and uploads it; on success the URL goes back as the activity result and
 * the activity closes.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bumptech.glide.Glide;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.SelectCoverAdapter;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.OssService;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.util.BitmapUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.custom.bigimg.SystemBarTintManager;
import com.wb.base.view.ChoiceCover;

import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.UiUtil;
import function.widget.load.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The activity registers itself as the player's listener in initView.
 */
public class SelectCoverActivity extends AppCompatActivity implements ITXVodPlayListener {

    /**
     * Video length in milliseconds from the duration extra. It stays zero if that extra is
     * missing, which makes every frame time and seek zero.
     */
    private long mPlayDuration;
    private String mVideoUrl = "";
    /**
     * Local copy of the video. When it is set, it is preferred over mVideoUrl for frames, player
     * and preview.
     */
    private String cacheVideoUrl = "";
    private String startDurationTime = "0";
    private TXVodPlayer mTXVodPlayer; //视频播放器
    @BindView(R.id.videoPlayer)
    TXCloudVideoView mVideoPlayer; //视频播放控件
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.choiceCover)
    ChoiceCover choiceCover;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Opened once in initView and used only on mPool's worker thread, where it is also released in
     * onDestroy.
     */
    private MediaMetadataRetriever mMediaMetadataRetriever;
    /**
     * Single-thread executor, so frame extraction and the later release of the retriever run one
     * after the other, never at once.
     */
    private ExecutorService mPool;
    /**
     * Step between thumbnail frames in milliseconds: a seventh of the duration.
     */
    private long mDiffTime;
    private SelectCoverAdapter mCoverAdapter;
    /**
     * The adapter renders this same list instance, so it is only changed on the UI thread.
     */
    private List<Bitmap> mBitmapList = new ArrayList<>();
    private String mVideoId = "";
    /**
     * Start and end of the selected range in milliseconds, taken from the range widget's border
     * positions.
     */
    private int mCursor;
    private int mCursorEnd = 0;
    private LoadingDialog loadingDialog;
    /**
     * Stays null until credentials are loaded, either from the server or from the stored fallback;
     * uploads are skipped while it is null.
     */
    private OssService mService;

    /**
     * Duration is in milliseconds. Thumbnails are only extracted when videoId is non-empty;
     * "cacheVideoUrl" is never set here, so the remote URL is used unless a caller adds that
     * extra. The picked cover's URL comes back to the activity's onActivityResult under
     * requestCode as "cover_img_url".
     */
    public static void start(Activity activity, String videoUrl, String videoId, long duration, int requestCode) {
        Intent intent = new Intent(activity, SelectCoverActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoId", videoId);
        intent.putExtra("duration", duration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before setContentView, otherwise the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_cover);
        // Must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        //透明状态栏
        setTranslucentStatus();
        // 透明导航栏
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setStatusBarTintResource(Color.parseColor("#00000000"));//通知栏所需颜色
        // initView fills the URL fields from the intent, and initData then reads them to load the
        // preview, so this order matters.
        initView();
        initData();
    }

    private void setTranslucentStatus() {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // ORs the flag into the existing window flags so that the others stay set.
        winParams.flags |= bits;
        window.setAttributes(winParams);
    }

    private void initView() {
        // One core and one maximum thread with a 1024-slot queue; a task submitted beyond that
        // capacity is rejected with an exception.
        mPool = new ThreadPoolExecutor(1, 1, (long)1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(1024), Executors.defaultThreadFactory(),new ThreadPoolExecutor.AbortPolicy());
        // Scrolling is turned off so the seven thumbnails stay fixed under the range widget, whose
        // x offsets are mapped straight to time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mRecyclerview.setLayoutManager(layoutManager);
        mCoverAdapter = new SelectCoverAdapter(this, mBitmapList);
        mRecyclerview.setAdapter(mCoverAdapter);

        mMediaMetadataRetriever = new MediaMetadataRetriever();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("videoUrl")) {
                mVideoUrl = intent.getStringExtra("videoUrl");
            }
            if (intent.hasExtra("cacheVideoUrl")) {
                cacheVideoUrl = intent.getStringExtra("cacheVideoUrl");
            }
            if (intent.hasExtra("duration")) {
                mPlayDuration = intent.getLongExtra("duration", 0);
            }
            if (intent.hasExtra("videoId")) {
                mVideoId = intent.getStringExtra("videoId");
                // Thumbnails are only built when a non-empty video id is passed.
                if (!TextUtils.isEmpty(mVideoId)) {
                    try {
                        //截取指定的几帧，同一个时间来取视频画面
                        if (!TextUtils.isEmpty(cacheVideoUrl)) {
                            //如果是本地路径
                            mMediaMetadataRetriever.setDataSource(cacheVideoUrl);
                        } else if (!TextUtils.isEmpty(mVideoUrl)) {
                            mMediaMetadataRetriever.setDataSource(mVideoUrl);
                        }
                        // Integer division. For example, a 14000 ms video gives 2000 ms, so frames
                        // are taken at 0, 2, 4 … 12 s and the last one sits 6/7 of the way in.
                        mDiffTime = mPlayDuration / 7;
                        // If setDataSource throws, the task is never queued and the strip stays
                        // empty.
                        mPool.execute(new MyTask());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        mVideoPlayer = (TXCloudVideoView) findViewById(R.id.videoPlayer);
        // 创建player对象
        mTXVodPlayer = new TXVodPlayer(this);
        mTXVodPlayer.setPlayerView(mVideoPlayer); //关联ui控件
        mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mTXVodPlayer.setVodListener(this);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        // The player's cache goes under tx_video_cache in external storage, capped at ten items.
        mPlayConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/tx_video_cache");
        mPlayConfig.setMaxCacheItems(10);
        mTXVodPlayer.setConfig(mPlayConfig); //设置更多的配置
        //设置播放参数
        mTXVodPlayer.setAutoPlay(false);
        if (!TextUtils.isEmpty(cacheVideoUrl)) {
            mTXVodPlayer.startPlay(cacheVideoUrl);
        } else {
            mTXVodPlayer.startPlay(mVideoUrl);
        }


        // Minimum border gap is one seventh of the screen width less 30 dp, the same seven-way
        // split used for the frames.
        choiceCover.setMinInterval((UiUtil.getScreenWidth() - UiUtil.dip2px(30)) / 7);
        choiceCover.setOnScrollBorderListener(new ChoiceCover.OnScrollBorderListener() {
            @Override
            public void onScrollStateChange() {
            }

            @Override
            public void OnScrollBorder(float x, float x1) {
                img.setVisibility(View.GONE);
                // Each border is mapped to time by its share of the widget width. With a 1000 px
                // widget, x = 250 and a 20000 ms video, mCursor is 5000 ms and the player seeks to
                // second 5.
                float v = x / choiceCover.getWidth();
                float v1 = x1 / choiceCover.getWidth();
                mCursor = (int) (v * mPlayDuration);
                mCursorEnd = (int) (v1 * mPlayDuration);
                startDurationTime = String.valueOf(x);
                if (mTXVodPlayer != null) {
                    // When the end border reaches the full duration, the player seeks to the end;
                    // otherwise it seeks to the start border. Dividing by 1000 turns milliseconds
                    // into the whole seconds passed to seek.
                    if (mCursorEnd - mPlayDuration == 0) {
                        mTXVodPlayer.seek(mCursorEnd / 1000);
                    } else {
                        mTXVodPlayer.seek(mCursor / 1000);
                    }
                    Log.d("====>", mCursor + "==========mCursorEnd======" + mCursorEnd);
                }
            }
        });
        loadingDialog = new LoadingDialog(this, "");
    }

    private void initData() {
        //主要是有些控件的显示
        if (!TextUtils.isEmpty(cacheVideoUrl)) {
            // Glide loads a preview image from the same source the player uses, preferring the
            // local copy.
            Glide.with(this).load(cacheVideoUrl).dontAnimate().into(img);
        } else if (!TextUtils.isEmpty(mVideoUrl)) {
            Glide.with(this).load(mVideoUrl).dontAnimate().into(img);
        }
        // Credentials are requested up front because uploadOssImage only closes the dialog while
        // mService is null.
        getOssToken();
    }

    @OnClick({R.id.tv_next_step, R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_next_step:
                if (!isFinishing()) {
                    if (loadingDialog != null) {
                        loadingDialog.showLoading();
                    }
                }
                // Captures the player's current frame, which is the one the last seek moved to. A
                // null bitmap just closes the loading dialog.
                mTXVodPlayer.snapshot(bitmap -> {
                    if (bitmap != null) {
                        byte[] bytes = BitmapUtils.bitmap2Bytes(bitmap);
                        uploadOssImage(bytes);
                    } else if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                        loadingDialog.cancel();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        bundle.containsKey(TXLiveConstants.EVT_PLAY_DURATION_MS);
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mTXVodPlayer != null) {
            //暂停播放器
            mTXVodPlayer.pause();
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
            mVideoPlayer = null;
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        if (mPool != null) {
            // The release is queued on the single worker thread, so it runs after any frame
            // extraction still pending there instead of pulling the retriever away mid-use.
            final MediaMetadataRetriever retriever = mMediaMetadataRetriever;
            mPool.execute(() -> {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // shutdown lets queued tasks, including the release, finish but accepts no new ones.
            mPool.shutdown();
        }
    }

    /**
     * Extracts the seven thumbnails in time order on the worker thread.
     */
    class MyTask implements Runnable {
        @Override
        public void run() {
            for (int j = 0; j < 7; j++) {
                // getFrameAtTime takes microseconds, hence the multiplication by 1000.
                // OPTION_CLOSEST picks the frame nearest that time rather than the nearest key
                // frame.
                Bitmap frame = mMediaMetadataRetriever.getFrameAtTime(mDiffTime * j * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                // Each frame is added and the adapter refreshed on the UI thread because the list
                // is shared with the adapter, so thumbnails appear one at a time.
                runOnUiThread(() -> {
                    mBitmapList.add(frame);
                    mCoverAdapter.notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * 获取ossToken
     */
    private void getOssToken() {
        // On a good response the credentials are parsed, stored for later fallback, and used to
        // build mService; on an error the stored credentials are used instead.
        new UploadImageApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                ImageOssBean imageOssBean = JSONUtils.getObject(api.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(imageOssBean);
                mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, imageOssBean.getAccessKeyId(), imageOssBean.getAccessKeySecret(),
                        imageOssBean.getSecurityToken(), imageOssBean.getBucketName());
            } else {
                initOssToken();
            }
        }).getOssToken();
    }

    /**
     * Wraps a client built from the temporary token credentials, with 15 s connect and socket
     * timeouts, up to 5 concurrent requests and 2 retries, together with the bucket name.
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String stsToken, String bucketName) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucketName);
    }

    /**
     * If nothing was stored earlier, mService stays null and only a log line is written.
     */
    private void initOssToken() {
        ImageOssBean ossTokenBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (ossTokenBean != null) {
            mService = initOSS(com.garvetra.app_brand.http.constant.SystemApi.OSS_ENDPOINT, ossTokenBean.getAccessKeyId(), ossTokenBean.getAccessKeySecret(),
                    ossTokenBean.getSecurityToken(), ossTokenBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

    /**
     * Uploads the snapshot bytes. On success, the URL goes back to the caller under cover_img_url
     * with RESULT_OK and the activity finishes.
     */
    private void uploadOssImage(byte[] head) {
        if (mService != null) {
            mService.ossUploadImgByteCode(head, new OssService.UploadListener() {
                @Override
                public void onSuccess(String ossUrl) {
                    if (loadingDialog != null && loadingDialog.isShowing() && EmptyUtil.isNotEmpty(this) && !isFinishing()) {
                        loadingDialog.cancel();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("cover_img_url", ossUrl);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getOssToken();
                            if (loadingDialog != null && loadingDialog.isShowing() && EmptyUtil.isNotEmpty(this) && !isFinishing()) {
                                loadingDialog.cancel();
                            }
                        }
                    });
                }
            });
        } else if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.cancel();
        }
    }

}
