/*
 * Shows one background-music track with a three-column grid of videos that use it, and lets the
 * user preview, collect or shoot with the track. onCreate starts two requests: the paged video
 * list (getDynamicPraise), which fills mList for mAdapter, and the track details (getVideoBGM),
 * which set musicData and fill the header through setMusicData. musicData stays null until the
 * details arrive; until then the collect and shoot clicks return early and the play click shows an
 * error toast. Preview audio runs through one MediaPlayer, created on the first play tap, paused
 * by onPause and released by resetPlayer or onDestroy. Shooting reuses or downloads the audio into
 * a cache file named by the MD5 of its URL, then opens PublishVideoActiviy with it.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_brand.ui.dynamic.api.TakenInSameApi;
import com.garvetra.app_brand.ui.video.bean.result.RSVideoMusicList;
import com.garvetra.app_brand.util.FastBlurUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.constant.Constants;
import com.wb.base.network.NetDialogImpl;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yuanshenbin.basic.util.FileUtils;
import com.yuanshenbin.network.request.IRequest;

import function.utils.JSONUtils;
import function.utils.Md5Util;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridLayoutItemDecoration;
import function.widget.load.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TakenInSameActivity extends AppCompatActivity {

    /**
     * SmartRefreshLayout around the grid; both request callbacks end its refresh and load-more
     * animations whatever the outcome.
     */
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bg_img)
    ImageView bg_img;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.bf_img)
    ImageView bf_img;
    @BindView(R.id.bf_rl)
    RelativeLayout bf_rl;
    @BindView(R.id.music_name)
    TextView music_name;
    @BindView(R.id.number_users_tv)
    TextView number_users_tv;
    @BindView(R.id.collect_img)
    ImageView collect_img;


    private BaseQuickAdapter<VideoModel, BaseViewHolder> mAdapter;
    /**
     * Backing list handed to mAdapter, so it is changed in place and then notified, never
     * replaced.
     */
    private List<VideoModel> mList = new ArrayList<>();

    /**
     * 1-based page sent to listMusicVideo. Load-more raises it before the request, and the list
     * callback lowers it again on failure.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taken_in_same);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(R.id.ll_top_view).navigationBarColor(R.color.base_common_bg).statusBarDarkFont(true, 0.2f).init();

        // The list, details and collect requests all use this fixed track id.
        musicId = "1369651655552987137";
        // Created before any click can happen, because the play branch calls showLoading on it
        // without a null check.
        loadingDialog = new LoadingDialog(this, "");

        // The pull gesture is off, so the grid grows only through load-more.
        smallLabel.setEnableRefresh(false);
        initAdapter();
        initListener();

        // page is still 1 here, so the first successful list response replaces mList. Only this
        // request asks for the wait dialog.
        getDynamicPraise(musicId, true);
        getVideoBGM(musicId, false);

    }


    private String musicId;
    /**
     * Null until getVideoBGM's callback parses it. Its collect flag is flipped by the collect
     * click and flipped back by collectOrCancel when the server does not accept the change.
     */
    private RSVideoMusicList musicData;

    /**
     * Receives clicks from the four views the binding class wires to this method.
     */
    @OnClick({R.id.bf_rl, R.id.ll_back, R.id.collect_rl, R.id.taken_same_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.collect_rl:
                if (musicData == null) {
                    return;
                }
                // The flag and icon flip locally before the request is sent. The callback restores
                // them when the request fails or the code is not 200.
                if (musicData.isCollect()) {
                    musicData.setCollect(false);
                    collect_img.setImageResource(R.mipmap.icon_sc_bgm);
                } else {
                    musicData.setCollect(true);
                    collect_img.setImageResource(R.mipmap.icon_sc_xz_paitongkaun);
                }
                collectOrCancel(musicId, true);
                break;
            case R.id.taken_same_rl:
                //使用拍同款
                if (musicData == null) {
                    return;
                }
                // Pauses the preview and shows the play icon so the track does not keep sounding
                // after the publish screen opens.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    bf_img.setImageResource(R.mipmap.icon_bf_music);
                }
                // Cache folder plus the MD5 of the audio URL. The download below saves under this
                // same folder and name, so a track fetched once is found here on later taps and
                // not downloaded again.
                File file = new File(FileUtils.getCachePath(this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(musicData.getAudioPath()));

                if (file.exists()) {
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.path = new File(FileUtils.getCachePath(this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(musicData.getAudioPath())).getAbsolutePath();
                    musicInfo.name = musicData.getAudioName();
                    musicInfo.position = -1;
                    backToEditActivity(musicInfo);
                    return;
                }
                // Non-cancelable progress dialog whose message shows the percentage, starting at
                // "0%".
                NetDialogImpl netDialog = new NetDialogImpl();
                netDialog.init(this);
                netDialog.setCancelable(false);
                netDialog.setMessage("0%");
                netDialog.show();


                // Downloads into the same folder and MD5 name that the existence check above looks
                // at.
                IRequest.download(this, musicData.getAudioPath())
                        .fileName(Md5Util.getMD5Str(musicData.getAudioPath())).fileFolder(FileUtils.getCachePath(this, Constants.MUSIC_PATH)).isDeleteOld(false)
                        .execute(new DownloadListener() {

                            @Override
                            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                            }

                            @Override
                            public void onProgress(int what, final int progress, long fileCount, long speed) {
                                // Progress updates go through runOnUiThread before the dialog
                                // message is touched.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        netDialog.setMessage(progress + "%");
                                    }
                                });
                            }

                            @Override
                            public void onFinish(int what, String filePath) {
                                Log.e("@@@@@@@", filePath);
                                netDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.toastLongMessage("下载成功");
                                        // The filePath argument is only logged. The editor opens
                                        // only if the file exists at the cache path built above;
                                        // otherwise only the success toast shows.
                                        File file = new File(FileUtils.getCachePath(TakenInSameActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(musicData.getAudioPath()));

                                        if (file.exists()) {
                                            MusicInfo musicInfo = new MusicInfo();
                                            musicInfo.path = new File(FileUtils.getCachePath(TakenInSameActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(musicData.getAudioPath())).getAbsolutePath();
                                            musicInfo.name = musicData.getAudioName();
                                            musicInfo.position = -1;
                                            backToEditActivity(musicInfo);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onCancel(int what) {
                            }

                            @Override
                            public void onDownloadError(int what, Exception exception) {
                                // Failure closes the dialog and shows a toast; the screen stays
                                // where it is.
                                netDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.toastLongMessage("下载失败");
                                    }
                                });
                            }
                        });
                break;
            case R.id.bf_rl:
                if (musicData == null || TextUtils.isEmpty(musicData.getAudioPath())) {
                    ToastUtil.toastLongMessage("播放地址错误");
                    return;
                }
                // A player already exists: toggle it. icon_bf_music marks paused and icon_zt_music
                // marks playing, the same pairing used by onPause and resetPlayer.
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        bf_img.setImageResource(R.mipmap.icon_bf_music);
                    } else {
                        mMediaPlayer.start();
                        bf_img.setImageResource(R.mipmap.icon_zt_music);
                    }
                    return;
                }

                // The first tap creates the player. The loading dialog stays up until onPrepared
                // starts playback or the player reports an error.
                mMediaPlayer = new MediaPlayer();
                loadingDialog.showLoading();
                Uri uri = Uri.parse(musicData.getAudioPath());
                try {
                    mMediaPlayer.setDataSource(this, uri);
                    // The stream type is set before prepareAsync, which is when MediaPlayer
                    // applies it.
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    //通过异步的方式装载媒体资源
                    mMediaPlayer.prepareAsync();
                    //单曲循环
                    mMediaPlayer.setLooping(true);
                    mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // go on to call a completion listener. resetPlayer nulls the field, so
                            // the next tap builds a fresh player.
                            resetPlayer();
                            return true;
                        }
                    });
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            Log.e("MediaPlayer ", "开始播放");
                            loadingDialog.dismiss();
                            mediaPlayer.start();
                        }
                    });
                    // The icon switches to playing at once, although playback itself starts only
                    // in onPrepared.
                    bf_img.setImageResource(R.mipmap.icon_zt_music);
                } catch (Exception e) {
                    // Any setup failure, such as setDataSource rejecting the URI, releases the
                    // half-built player and restores the idle icon.
                    e.printStackTrace();
                    resetPlayer();
                }
                break;
        }
    }

    /**
     * Returns the screen to the no-player state: closes the loading dialog, releases and nulls the
     * player, and shows the play icon.
     */
    private void resetPlayer() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        bf_img.setImageResource(R.mipmap.icon_bf_music);
    }

    /**
     * Reads musicData.getId, so it is reached only through the taken_same_rl branch, which returns
     * early while musicData is null.
     */
    private void backToEditActivity(MusicInfo musicInfo) {

        Intent intent = new Intent(this, PublishVideoActiviy.class);
        intent.putExtra("musicPhta", musicInfo);
        intent.putExtra("musicId", musicData.getId());
        startActivity(intent);
    }


    /**
     * Pauses without releasing the player, so the playback position is kept and the next play tap
     * resumes through start().
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        bf_img.setImageResource(R.mipmap.icon_bf_music);
    }


    /**
     * Null checks are needed because the player is created only on the first play tap and may
     * already have been released by resetPlayer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private MediaPlayer mMediaPlayer;
    private LoadingDialog loadingDialog;

    private void initListener() {
        smallLabel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the list callback clear mList before adding, so a refresh
                // replaces the grid instead of appending to it.
                page = 1;
                getDynamicPraise(musicId, false);
            }
        });

        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. If it fails, the list callback lowers it again: page
                // 2 failing goes back to 1, and the next load-more asks for 2 again.
                page++;
                getDynamicPraise(musicId, false);

            }
        });
    }


    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);//item使用grid布局，即多列垂直滚动。
        // No item animator, so notifyDataSetChanged redraws the grid without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new GridLayoutItemDecoration(5, 3));


        //布局view
        mAdapter = new BaseQuickAdapter<VideoModel, BaseViewHolder>(R.layout.adapter_item_takeninsame, mList) {
            @Override
            protected void convert(BaseViewHolder helper, VideoModel item) {

                ImageView cover_img = helper.getView(R.id.cover_img);
                ImageLoader.loadImage(TakenInSameActivity.this, cover_img, item.getCover());

            }
        };


        recyclerView.setAdapter(mAdapter);

    }


    /**
     * 获取推荐数据
     *
     * @param showWaitMsg
     */
    private void getDynamicPraise(String orderId, boolean showWaitMsg) {
        // A successful response appends the "data" array to mList, clearing it first when page is
        // 1. Example: page 1 yields 9 items, then page 2 adds its items after those 9. A failed
        // page above 1 rolls page back by one. Both animations finish in every case.
        TakenInSameApi request = new TakenInSameApi(TakenInSameActivity.this, (BaseRestApi api) -> {
            if (ApiHelper.filterError(api)) {
                Log.e("推荐数据", api.responseData.toString());
                JSONArray takeLookBeanList = JSONUtils.getJSONArray(api.responseData, "data", null);

                // When "data" is absent, mList is left unchanged and page keeps its current value.
                if (takeLookBeanList != null) {

                    ArrayList<VideoModel> list = JSONUtils.getObjectList(takeLookBeanList, VideoModel.class);
                    if (this.page == 1)
                        this.mList.clear();
                    this.mList.addAll(list);
                    this.mAdapter.notifyDataSetChanged();//刷新数据源
                }

            } else if (this.page > 1) {
                this.page--;
            }
            smallLabel.finishRefresh();
            smallLabel.finishLoadMore();
        });

        request.listMusicVideo(orderId, page, showWaitMsg);
    }


    /**
     * Expects musicData to be set, and is called only right after getVideoBGM's callback parses
     * it. Cover, name and collect icon are set directly; the blurred background arrives later
     * through handler.
     */
    private void setMusicData() {

        if (!TextUtils.isEmpty(musicData.getAudioPath())) {

            // GetUrlBitmap runs off the main thread, and its bitmap reaches bg_img through handler
            // as a message with what = 1.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = FastBlurUtil.GetUrlBitmap(musicData.getImagePath(), 4);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = bitmap;
                    handler.sendMessage(message);
                }
            }).start();

        }
        ImageLoader.loadImage(this, cover_img, musicData.getImagePath());
        music_name.setText(musicData.getAudioName());
        number_users_tv.setText("0人使用");
        if (musicData.isCollect()) {
            collect_img.setImageResource(R.mipmap.icon_sc_xz_paitongkaun);
        } else {
            collect_img.setImageResource(R.mipmap.icon_sc_bgm);
        }
    }


    /**
     * Built with the no-argument Handler while the activity is constructed on the main thread, so
     * handleMessage runs there and can touch bg_img. Messages other than what = 1 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bitmap bitmap = (Bitmap) msg.obj;
                bg_img.setImageBitmap(bitmap);


            }
        }
    };


    /**
     * 获取音乐数据
     *
     * @param musicId
     * @param showWaitMsg
     */
    private void getVideoBGM(String musicId, boolean showWaitMsg) {
        TakenInSameApi request = new TakenInSameApi(TakenInSameActivity.this, (BaseRestApi api) -> {
            if (ApiHelper.filterError(api)) {


                // The whole response body is parsed as the track. If filterError fails nothing is
                // assigned, and musicData stays null.
                musicData = JSONUtils.getObject(api.responseData, RSVideoMusicList.class);
                setMusicData();

            }
        });

        request.getVideoBGM(musicId, showWaitMsg);
    }


    /**
     * @param musicId
     * @param showWaitMsg
     */
    private void collectOrCancel(String musicId, boolean showWaitMsg) {
        // saved becomes true only when filterError passes and code is 200. Example: an uncollected
        // track is tapped, the local flag becomes true, and the server returns 500. msg is
        // toasted, the flag returns to false and icon_sc_bgm is shown. A response rejected by
        // filterError is rolled back without this toast.
        TakenInSameApi request = new TakenInSameApi(TakenInSameActivity.this, (BaseRestApi api) -> {
            boolean saved = false;
            if (ApiHelper.filterError(api)) {

                int code = JSONUtils.getInt(api.responseData, "code", null);
                String msg = JSONUtils.getString(api.responseData, "msg", null);
                if (code != 200) {
                    ToastUtil.toastLongMessage(msg);
                } else {
                    saved = true;
                }
            }
            if (!saved && musicData != null) {
                musicData.setCollect(!musicData.isCollect());
                collect_img.setImageResource(musicData.isCollect() ? R.mipmap.icon_sc_xz_paitongkaun : R.mipmap.icon_sc_bgm);
            }
            smallLabel.finishLoadMore();
            smallLabel.finishRefresh();
        });

        request.collectOrCancel(musicId, showWaitMsg);
    }
}
