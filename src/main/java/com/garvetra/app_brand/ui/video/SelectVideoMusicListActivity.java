/*
 * Lets the user browse two paged audio lists, one shown under music_radio and one under
 * collect_radio. The user can preview a track by tapping its row, download it into a cache folder,
 * and hand the cached file back to the calling screen. onCreate binds the views, builds both
 * adapters and listeners, then loads the first list. getData fetches pages through
 * SelectVideoMusicListApi and appends them to mData or mDataTwo, chosen by method. Both lists
 * share one MediaPlayer. mPosition and mPosition2 record which row in each list owns it, and tab
 * switches, onPause and onDestroy pause or release it and reset the row icons.
 */
package com.garvetra.app_brand.ui.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.video.api.SelectVideoMusicListApi;
import com.garvetra.app_brand.ui.video.bean.result.RSVideoMusicList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.constant.Constants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.network.NetDialogImpl;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.FileUtils;
import com.yuanshenbin.network.request.IRequest;

import function.utils.JSONUtils;
import function.utils.Md5Util;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.load.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

/**
 * Holds all paging, playback and selection state for both lists in fields, so every listener below
 * reads and writes the same values on the main thread.
 */
public class SelectVideoMusicListActivity extends AppCompatActivity {

    /**
     * Created at the start of onCreate; its status-bar call runs before super.onCreate and its own
     * onCreate right after, so both happen before the layout is set.
     */
    protected BaseActivityDelegate mDelegate;

    /**
     * Page numbers start at 1 and are reset to 1 by refresh, search and tab switches, and
     * incremented by load-more; getData clears its list only when the matching counter is 1.
     */
    private int mPage = 1;
    private int mPageTwo = 1;
    /**
     * Holds an adapter position in swipe_target, or -1 when no row of that list owns the player,
     * including after a failed load, a tab switch or before any tap.
     */
    private int mPosition = -1; //当前播放音频位置
    private int mPosition2 = -1;  //当前播放收藏音频位置

    /**
     * getData clears and appends to these lists in place rather than assigning new lists, then
     * calls notifyDataSetChanged on the matching adapter.
     */
    private List<RSVideoMusicList> mData = new ArrayList<>();
    private List<RSVideoMusicList> mDataTwo = new ArrayList<>();
    private BaseQuickAdapter<RSVideoMusicList, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<RSVideoMusicList, BaseViewHolder> mAdapterTwo;

    //音乐播放相关
    private MediaPlayer mMediaPlayer;
    /**
     * Shown when a preview starts preparing and dismissed either in onPrepared or in the catch
     * block; it is nulled in onDestroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read from et_search only when search_search is tapped, so typing alone changes nothing;
     * until the first search it is null and is passed as such to every page request.
     */
    private String keyword;
    /**
     * "0" routes requests, page counters and results to mData and mAdapter; "1" routes them to
     * mDataTwo and mAdapterTwo; only the radio listener changes it.
     */
    private String method = "0";

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    /**
     * The refresh and load-more listeners on smallLabel drive mPage, the ones on smallLabel2 drive
     * mPageTwo; getData finishes the states of both.
     */
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;
    @BindView(R.id.swipe_target2)
    RecyclerView swipe_target2;
    @BindView(R.id.smallLabel2)
    SmartRefreshLayout smallLabel2;
    @BindView(R.id.music_radio)
    RadioButton music_radio;
    /**
     * one_rl and two_rl are swapped by the radio listener so that only one of them is visible at a
     * time.
     */
    @BindView(R.id.one_rl)
    RelativeLayout one_rl;
    @BindView(R.id.two_rl)
    RelativeLayout two_rl;
    @BindView(R.id.ll_back)
    ImageView ll_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.search_search)
    TextView search_search;
    @BindView(R.id.radi_group)
    RadioGroup radi_group;


    /**
     * Order matters here: setContentView must precede ButterKnife.bind, and initAdapter must
     * precede getData, because the response callback calls notifyDataSetChanged on both adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDelegate = new BaseActivityDelegateImpl();
        if (null != mDelegate) {
            mDelegate.onStatusBar(this);
        }
        super.onCreate(savedInstanceState);
        if (mDelegate != null) {
            mDelegate.onCreate(savedInstanceState);
        }
        setContentView(R.layout.video_activity_select_video_music_list);
        ButterKnife.bind(this);

        // Checked before initListener registers the radio listener, so no change callback fires
        // here; the first load comes from getData(true) below instead.
        music_radio.setChecked(true);

        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        // The subscriber gets a single boolean that is true only when all three permissions are
        // granted; a denial only shows a toast and the lists still load.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });

        initAdapter();
        initListener();
        getData(true);
    }

    /**
     * The player created here is never given a data source; since mPosition and mPosition2 start
     * at -1, the first row tap in either list takes the new-track branch and releases it.
     */
    @SuppressLint("SetTextI18n")
    protected void initAdapter() {
        mMediaPlayer = new MediaPlayer();
        loadingDialog = new LoadingDialog(this, "");

        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target2.setLayoutManager(new LinearLayoutManager(this));
        // convert runs on every bind and installs fresh listeners each time, each closing over
        // that bind's couponModel and holder, so a recycled view always acts on the row it
        // currently shows.
        mAdapter = new BaseQuickAdapter<RSVideoMusicList, BaseViewHolder>(R.layout.video_activity_select_video_music_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RSVideoMusicList couponModel) {
                baseViewHolder.setText(R.id.tv_title, couponModel.getAudioName());
                baseViewHolder.setText(R.id.name_tv, couponModel.getAuthorName());
                TextView tvDownload = baseViewHolder.getView(R.id.tv_download);
                ImageView bgImg = baseViewHolder.getView(R.id.bg_img);
                ImageView collect_img = baseViewHolder.getView(R.id.collect_img);

                ImageView bf_img = baseViewHolder.getView(R.id.bf_img);
                ImageView bfimg2 = baseViewHolder.getView(R.id.bfimg2);
                RelativeLayout bgm_rl = baseViewHolder.getView(R.id.bgm_rl);

                ImageLoader.loadRoundImage(SelectVideoMusicListActivity.this, bgImg, couponModel.getImagePath(), 10);
                // The icon is rebuilt from isCollect on every bind, so a rebind after
                // notifyItemChanged shows any toggle made through collect_img.
                if (couponModel.isCollect()) {
                    collect_img.setImageResource(R.mipmap.icon_sc_select_music);
                } else {
                    collect_img.setImageResource(R.mipmap.icon_sc_music);
                }

                // A tap on the row previews the track: the same row toggles pause and resume, a
                // different row replaces the player; the row's position is recorded afterwards.
                bgm_rl.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // Compares against getAdapterPosition at click time rather than bind time.
                        // For example, tapping row 3 records 3, and a second tap on row 3 takes
                        // this pause-or-resume branch.
                        if (mPosition == baseViewHolder.getAdapterPosition()) {
                            if (mMediaPlayer.isPlaying()) {
                                mMediaPlayer.pause();
                                bf_img.setImageResource(R.mipmap.icon_bf_music);
                                bfimg2.setVisibility(View.GONE);
                            } else {
                                mMediaPlayer.start();
                                bf_img.setImageResource(R.mipmap.icon_zt_music);
                                bfimg2.setVisibility(View.VISIBLE);
                            }
                        } else {  //点击的不是同一条音频
                            // At most one player exists at a time: the old one is stopped and
                            // released before a new one is created, and the null check covers a
                            // previous load that failed.
                            if (mMediaPlayer != null) {
                                mMediaPlayer.stop();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                            mMediaPlayer = new MediaPlayer();
                            // The dialog stays up until onPrepared or the catch block dismisses
                            // it.
                            loadingDialog.showLoading();
                            Uri uri = Uri.parse(couponModel.getAudioPath());
                            try {
                                // setDataSource can throw for a bad path; the catch drops the
                                // player to null, so mPosition is then recorded as -1 and the next
                                // tap on this row retries the load.
                                mMediaPlayer.setDataSource(SelectVideoMusicListActivity.this, uri);
                                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                //异步准备，不会阻塞主线程，准备完之后去调用我们回调方法
                                mMediaPlayer.prepareAsync();
                                // The prepared callback is delivered through the main thread's
                                // Looper, so registering it right after prepareAsync on that
                                // thread still happens before it can fire.
                                mMediaPlayer.setLooping(true);
                                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        Log.e("MediaPlayer ", "开始播放");
                                        loadingDialog.dismiss();
                                        mp.start();
                                    }
                                });
                                // The playing icons are set at once, before preparation finishes,
                                // while the loading dialog covers the wait.
                                bfimg2.setVisibility(View.VISIBLE);
                                bf_img.setImageResource(R.mipmap.icon_zt_music);
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }

                            // findViewByPosition returns null for an old row that is off screen,
                            // and then no view is reset here.
                            if (mPosition != -1) {   //如果mPosition ！=-1，则旧的item恢复到没有点击的状态
                                View find = swipe_target.getLayoutManager().findViewByPosition(mPosition);
                                if (find != null) {
                                    ImageView bf_img2 = find.findViewById(R.id.bf_img);
                                    ImageView bfimg3 = find.findViewById(R.id.bfimg2);
                                    bf_img2.setImageResource(R.mipmap.icon_bf_music);
                                    bfimg3.setVisibility(View.GONE);
                                }
                            }

                        }
                        // Recorded after both branches, so a later tap on the same row takes the
                        // pause/resume path; a track that failed to load records none.
                        mPosition = mMediaPlayer != null ? baseViewHolder.getAdapterPosition() : -1; // 记录当前播放位置
                    }
                });

                // The cache file name is the MD5 of the audio path appended to the MUSIC_PATH
                // cache folder; the download below writes to exactly this folder and name, so its
                // existence decides the label.
                File file = new File(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(couponModel.getAudioPath()));
                if (file.exists()) {
                    tvDownload.setText("确定");
                } else {
                    tvDownload.setText("下载");
                }

                // Existence is checked again at click time, because the label from the last bind
                // can be out of date.
                tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(couponModel.getAudioPath()));
                        if (file.exists()) {
                            // Posts the track id under the "musicId" tag before returning the
                            // file, so subscribers see the id before this screen finishes.
                            EventBus.getDefault().post(couponModel.getId(), "musicId");
                            backToEditActivity(baseViewHolder.getLayoutPosition(), new File(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(couponModel.getAudioPath())).getAbsolutePath());
                            return;
                        }


                        // A non-cancelable dialog starting at "0%" shows download progress until
                        // the download finishes or fails.
                        NetDialogImpl netDialog = new NetDialogImpl();
                        netDialog.init(SelectVideoMusicListActivity.this);
                        netDialog.setCancelable(false);
                        netDialog.setMessage("0%");
                        netDialog.show();
                        // isDeleteOld(false) is passed with the same name and folder as the
                        // existence check, so a finished download is found by the next bind or
                        // click.
                        IRequest.download(SelectVideoMusicListActivity.this, couponModel.getAudioPath())
                                .fileName(Md5Util.getMD5Str(couponModel.getAudioPath()))
                                .fileFolder(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH))
                                .isDeleteOld(false)
                                .execute(new DownloadListener() {
                                    @Override
                                    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                                    }

                                    // On failure the row is rebound, which recomputes its label
                                    // from the cache check.
                                    @Override
                                    public void onDownloadError(int what, Exception exception) {
                                        netDialog.dismiss();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.toastLongMessage("下载失败");
                                                notifyItemChanged(baseViewHolder.getLayoutPosition());
                                            }
                                        });

                                    }

                                    // The progress number is shown as a percentage; for example 42
                                    // becomes "42%".
                                    @Override
                                    public void onProgress(int what, int progress, long fileCount, long speed) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                netDialog.setMessage(progress + "%");
                                            }
                                        });

                                    }

                                    // Finishing does not return the track: it only rebinds the row
                                    // so the label switches to the cached state, and the user taps
                                    // again to hand the file back.
                                    @Override
                                    public void onFinish(int what, String filePath) {
                                        Log.e("@@@@@@@", filePath);
                                        netDialog.dismiss();

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                notifyItemChanged(baseViewHolder.getLayoutPosition());
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancel(int what) {

                                    }
                                });
                    }
                });

                // The local flag and icon flip before the request is sent; collectOrCancel's
                // callback only shows the server message on a non-200 code and leaves the flag as
                // set. The same call with login true is made in both directions.
                collect_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (couponModel.isCollect()) {
                            collect_img.setImageResource(R.mipmap.icon_sc_music);
                            couponModel.setCollect(false);
                        } else {
                            collect_img.setImageResource(R.mipmap.icon_sc_select_music);
                            couponModel.setCollect(true);
                        }
                        collectOrCancel(couponModel.getId(), true);
                    }
                });
            }
        };

        // Mirrors the first adapter for mDataTwo, using mPosition2 and swipe_target2 for playback;
        // convert here does not set tvDownload's text, but the click still checks the cache first.
        mAdapterTwo = new BaseQuickAdapter<RSVideoMusicList, BaseViewHolder>(R.layout.video_activity_select_video_music_list_item, mDataTwo) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RSVideoMusicList couponModel) {
                baseViewHolder.setText(R.id.tv_title, couponModel.getAudioName());
                baseViewHolder.setText(R.id.name_tv, couponModel.getAuthorName());
                TextView tvDownload = baseViewHolder.getView(R.id.tv_download);
                ImageView bgImg = baseViewHolder.getView(R.id.bg_img);
                ImageView collectImg = baseViewHolder.getView(R.id.collect_img);

                ImageView bf_img = baseViewHolder.getView(R.id.bf_img);
                ImageView bfimg2 = baseViewHolder.getView(R.id.bfimg2);
                RelativeLayout bgm_rl = baseViewHolder.getView(R.id.bgm_rl);

                ImageLoader.loadRoundImage(SelectVideoMusicListActivity.this, bgImg, couponModel.getImagePath(), 10);

                if (couponModel.isCollect()) {
                    collectImg.setImageResource(R.mipmap.icon_sc_select_music);
                } else {
                    collectImg.setImageResource(R.mipmap.icon_sc_music);
                }

                bgm_rl.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // Same pause-or-resume rule as the first list, keyed on mPosition2, so the
                        // two lists track their playing rows independently while sharing one
                        // player.
                        if (mPosition2 == baseViewHolder.getAdapterPosition()) {
                            if (mMediaPlayer.isPlaying()) {
                                mMediaPlayer.pause();
                                bf_img.setImageResource(R.mipmap.icon_bf_music);
                                bfimg2.setVisibility(View.GONE);
                            } else {
                                mMediaPlayer.start();
                                bf_img.setImageResource(R.mipmap.icon_zt_music);
                                bfimg2.setVisibility(View.VISIBLE);
                            }
                        } else {  //点击的不是同一条收藏音频
                            // Releases whichever player exists, including one started from the
                            // other list, before creating the new one.
                            if (mMediaPlayer != null) {
                                mMediaPlayer.stop();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                            mMediaPlayer = new MediaPlayer();
                            loadingDialog.showLoading();
                            Uri uri = Uri.parse(couponModel.getAudioPath());
                            try {
                                mMediaPlayer.setDataSource(SelectVideoMusicListActivity.this, uri);
                                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                //异步准备，不会阻塞主线程，准备完之后去调用我们回调方法
                                mMediaPlayer.prepareAsync();
                                mMediaPlayer.setLooping(true);
                                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        Log.e("MediaPlayer ", "开始播放");
                                        loadingDialog.dismiss();
                                        mp.start();
                                    }
                                });
                                bfimg2.setVisibility(View.VISIBLE);
                                bf_img.setImageResource(R.mipmap.icon_zt_music);
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                            // Restores the old row's icons only if its view is currently laid out
                            // in swipe_target2.
                            if (mPosition2 != -1) {   //如果mPosition2 ！=-1，则旧的item恢复到没有点击的状态
                                View find = swipe_target2.getLayoutManager().findViewByPosition(mPosition2);
                                if (find != null) {
                                    ImageView bf_img2 = find.findViewById(R.id.bf_img);
                                    ImageView bfimg3 = find.findViewById(R.id.bfimg2);
                                    bf_img2.setImageResource(R.mipmap.icon_bf_music);
                                    bfimg3.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Recorded after both branches; a failed load records -1 so the next tap
                        // on this row takes the new-track branch again.
                        mPosition2 = mMediaPlayer != null ? baseViewHolder.getAdapterPosition() : -1;
                    }
                });

                // Same cached-or-download flow as the first list, returning a position within
                // mDataTwo.
                tvDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(couponModel.getAudioPath()));
                        if (file.exists()) {
                            EventBus.getDefault().post(couponModel.getId(), "musicId"); //音乐id
                            backToEditActivity(baseViewHolder.getLayoutPosition(), new File(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(couponModel.getAudioPath())).getAbsolutePath());
                            return;
                        }

                        NetDialogImpl netDialog = new NetDialogImpl();
                        netDialog.init(SelectVideoMusicListActivity.this);
                        netDialog.setCancelable(false);
                        netDialog.setMessage("0%");
                        netDialog.show();
                        IRequest.download(SelectVideoMusicListActivity.this, couponModel.getAudioPath())
                                .fileName(Md5Util.getMD5Str(couponModel.getAudioPath()))
                                .fileFolder(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH))
                                .isDeleteOld(false)
                                .execute(new DownloadListener() {
                                    @Override
                                    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                                    }

                                    @Override
                                    public void onDownloadError(int what, Exception exception) {
                                        netDialog.dismiss();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.toastLongMessage("下载失败");
                                                notifyItemChanged(baseViewHolder.getLayoutPosition());
                                            }
                                        });

                                    }

                                    @Override
                                    public void onProgress(int what, int progress, long fileCount, long speed) {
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
                                                notifyItemChanged(baseViewHolder.getLayoutPosition());
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancel(int what) {

                                    }
                                });
                    }
                });

                // In this list the icon only removes: when the flag is set, the request is sent
                // and the object is taken out of mDataTwo, while its flag stays true; a row whose
                // flag is false ignores the tap.
                collectImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (couponModel.isCollect()) {
                            collectOrCancel(couponModel.getId(), true);
                            mDataTwo.remove(couponModel);
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        };
        // Both adapters are attached only after both are built.
        swipe_target.setAdapter(mAdapter);
        swipe_target2.setAdapter(mAdapterTwo);
    }

    /**
     * Returns the chosen track to the caller with result code 1 and the extras bgm_position,
     * bgm_path and bgm_name, then closes the screen.
     */
    private void backToEditActivity(int bgmPosition, String bgmPath) {
        Intent intent = new Intent();
        intent.putExtra("bgm_position", bgmPosition);
        intent.putExtra("bgm_path", bgmPath);
        // 名称取自当前所在列表
        List<RSVideoMusicList> currentList = TextUtils.equals("0", method) ? mData : mDataTwo;
        // bgmPosition must be valid in the list that method selects. For example, with method "1"
        // and position 2, the name comes from mDataTwo.get(2).
        intent.putExtra("bgm_name", currentList.get(bgmPosition).getAudioName());
        // The caller must check for result code 1, not RESULT_OK, to accept the track.
        setResult(1, intent);
        finish();
    }


    /**
     * Wires paging, tab switching, back and search; every listener ends in getData, which picks
     * the list from method.
     */
    private void initListener() {
        // Refresh restarts at page 1, so the response clears the list before adding items.
        smallLabel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getData(false);
            }
        });
        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is incremented before the request. For example, going from 1 to 2
                // makes the response append after the existing items; it is not lowered when the
                // request fails or returns nothing.
                mPage++;
                getData(false);
            }
        });
        smallLabel2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageTwo = 1;
                getData(false);
            }
        });
        smallLabel2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageTwo++;
                getData(false);
            }
        });

        // Switching tabs swaps the visible layout, sets method before getData so the request and
        // its response target the new list, and releases the player so the hidden list stops
        // playing.
        radi_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.collect_radio: //我的收藏
                        // The visibility swap only runs when the target layout is hidden, so a
                        // repeated check leaves the views as they are.
                        if (two_rl.getVisibility() == View.GONE) {
                            two_rl.setVisibility(View.VISIBLE);
                            one_rl.setVisibility(View.GONE);
                        }
                        mPageTwo = 1;
                        method = "1";

                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }

                        // Resets the row icons and mPosition of the list being left, so its next
                        // tap starts a fresh player instead of touching the released one.
                        if (mPosition != -1) {   //如果mPosition ！=-1，则旧的item恢复到没有点击的状态
                            View find = swipe_target.getLayoutManager().findViewByPosition(mPosition);
                            if (find != null) {
                                ImageView bf_img2 = find.findViewById(R.id.bf_img);
                                ImageView bfimg3 = find.findViewById(R.id.bfimg2);
                                bf_img2.setImageResource(R.mipmap.icon_bf_music);
                                bfimg3.setVisibility(View.GONE);
                            }
                        }
                        mPosition = -1;

                        // Reloads from page 1, so the list is cleared and refilled on every
                        // switch.
                        getData(true);
                        break;
                    case R.id.music_radio: //音频
                        if (one_rl.getVisibility() == View.GONE) {
                            one_rl.setVisibility(View.VISIBLE);
                            two_rl.setVisibility(View.GONE);
                        }
                        mPage = 1;
                        method = "0";

                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }

                        // Same reset for the collection list's playing row before showing the
                        // first list again.
                        if (mPosition2 != -1) {   //如果mPosition2 ！=-1，则旧的item恢复到没有点击的状态
                            View find2 = swipe_target2.getLayoutManager().findViewByPosition(mPosition2);
                            if (find2 != null) {
                                ImageView bf_img4 = find2.findViewById(R.id.bf_img);
                                ImageView bfimg5 = find2.findViewById(R.id.bfimg2);
                                bf_img4.setImageResource(R.mipmap.icon_bf_music);
                                bfimg5.setVisibility(View.GONE);
                            }
                        }

                        mPosition2 = -1;
                        getData(true);
                        break;
                }
            }
        });

        // finish without setResult, so the caller gets RESULT_CANCELED.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Resets both page counters but loads only the list that method selects; the other list
        // picks up the keyword when it is next loaded.
        search_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = et_search.getText().toString();
                // An empty keyword does not stop the request; the list still reloads with it.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.toastLongMessage("");
                }

                mPage = 1;
                mPageTwo = 1;
                getData(true);
            }
        });

    }

    /**
     * 获取音乐列表
     */

    private void getData(boolean isLoading) {
        // Captures method at call time, so a response lands in the list it was requested for even
        // if the tab changes before it arrives.
        final String requestMethod = method;
        // A missing "data" array leaves both lists unchanged; either way all four refresh and
        // load-more states are finished, so no spinner stays active.
        SelectVideoMusicListApi api = new SelectVideoMusicListApi(SelectVideoMusicListActivity.this, api1 -> {
            if (ApiHelper.filterError(api1)) {
                Log.e("推荐数据", api1.responseData.toString());
                JSONArray resultArray = JSONUtils.getJSONArray(api1.responseData, "data", null);
                if (resultArray != null) {
                    List<RSVideoMusicList> modelList = JSONUtils.getObjectList(resultArray, RSVideoMusicList.class);
                    if (TextUtils.equals("0", requestMethod)) {
                        // Page 1 replaces the list and later pages append. For example, a page-2
                        // response of 20 items goes after the 20 from page 1.
                        if (mPage == 1) {
                            mData.clear();
                        }
                        mData.addAll(modelList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (mPageTwo == 1) {
                            mDataTwo.clear();
                        }
                        mDataTwo.addAll(modelList);
                        mAdapterTwo.notifyDataSetChanged();
                    }
                }
            }
            smallLabel.finishLoadMore();
            smallLabel.finishRefresh();
            smallLabel2.finishLoadMore();
            smallLabel2.finishRefresh();
        });
        // Sends the page counter that belongs to the current method, along with keyword and
        // method; isLoading is passed through as given.
        if (TextUtils.equals("0", method)) {
            api.getMusicList(mPage, keyword, method, isLoading);
        } else {
            api.getMusicList(mPageTwo, keyword, method, isLoading);
        }
    }


    /**
     * 收藏或取消音频
     */
    private void collectOrCancel(String musicId, boolean login) {
        // Sends musicId and login to the server; the callback reads "code" and "msg" and shows the
        // message only when the code is not 200.
        SelectVideoMusicListApi api = new SelectVideoMusicListApi(SelectVideoMusicListActivity.this, api1 -> {
            if (ApiHelper.filterError(api1)) {
                Log.e("推荐数据", api1.responseData.toString());
                Integer code = JSONUtils.getInt(api1.responseData, "code", null);
                String failMsg = JSONUtils.getString(api1.responseData, "msg", null);
                if (code != 200) {
                    ToastUtil.toastLongMessage(failMsg);
                }
            }
            // Finishes only smallLabel's states, not smallLabel2's.
            smallLabel.finishLoadMore();
            smallLabel.finishRefresh();
        });
        api.collectOrCancel(musicId, login);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Pauses without releasing the player and resets only the current list's row icons; mPosition
     * and mPosition2 are kept, so tapping the same row again resumes playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }

        if (TextUtils.equals("0", method)) {
            if (mPosition != -1) {   //如果mPosition ！=-1，则旧的item恢复到没有点击的状态
                View find = swipe_target.getLayoutManager().findViewByPosition(mPosition);
                if (find != null) {
                    ImageView bf_img2 = find.findViewById(R.id.bf_img);
                    ImageView bfimg3 = find.findViewById(R.id.bfimg2);
                    bf_img2.setImageResource(R.mipmap.icon_bf_music);
                    bfimg3.setVisibility(View.GONE);
                }
            }
        } else {
            if (mPosition2 != -1) {   //如果mPosition2 ！=-1，则旧的item恢复到没有点击的状态
                View find2 = swipe_target2.getLayoutManager().findViewByPosition(mPosition2);
                if (find2 != null) {
                    ImageView bf_img4 = find2.findViewById(R.id.bf_img);
                    ImageView bfimg5 = find2.findViewById(R.id.bfimg2);
                    bf_img4.setImageResource(R.mipmap.icon_bf_music);
                    bfimg5.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Dismisses the dialog and stops and releases the player, so no playback outlives the screen.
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
}
