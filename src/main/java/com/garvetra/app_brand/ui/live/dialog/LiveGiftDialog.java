/*
 * Shows a bottom gift picker for a live room and sends the chosen gift. showdiaol builds a
 * full-width dialog, then asynchronously loads the gift list and the user's gift-coin balance
 * through DynamicApi. initValues pages the gifts eight per page into grids inside the ViewPager,
 * and setOvalLayout adds one dot per page. All state sits in static fields, so each call
 * overwrites the previous dialog's views and selection. Tapping a grid cell stores the gift's
 * index in newposition; the send button checks that index and the fetched balance, calls
 * Send_gifts, and on success refreshes the balance, plays the gift locally and broadcasts it to
 * the room.
 */
package com.garvetra.app_brand.ui.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.JsonUtils;
import com.google.gson.Gson;
import com.ruffian.library.RTextView;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.live.adapter.GridViewAdapter;
import com.garvetra.app_brand.ui.live.adapter.ViewPagerAdapter;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;
import com.garvetra.app_brand.ui.live.common.msg.LiveCoinEntity;
import com.garvetra.app_brand.ui.live.common.utils.LiveGift;
import com.garvetra.app_brand.ui.wallet.ui.activity.GiftCurrencyActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.view.LineGridView;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftDialog {
    /**
     * Static so the click listeners and async API callbacks reach the views of the most recently
     * shown dialog.
     */
    private static Dialog bgSetDialog;
    private static ViewPager viewpager;
    //礼物币
    private static TextView v_coin;
    //存放图片的选项卡
    private static List<View> mPagerList;
    private static LinearLayout idotLayout;    //小圆点的布局，一开始是空的
    private static LayoutInflater mInflater;
    // 总的页数
    private static int pageCount;
    // 每页显示的最大的数量
    private static int pageSize = 8;
    // 当前显示的是第几页
    private static int curIndex = 0;
    //初始状态为-1
    private static int newposition = -1;
    //可用礼物list
    private static ArrayList<GiftListEntity> giftListEntities;
    /**
     * Replaced in initValues by an array holding one adapter per page; page changes refresh every
     * non-null entry.
     */
    private static GridViewAdapter[] arr = new GridViewAdapter[3];
    /**
     * Stays null until get_coin's response arrives; the send button reads both the balance and
     * getGiftCoinId from it.
     */
    private static LiveCoinEntity liveCoinEntity;
    private static OnDialogDismissListener dialogDismissListener;

    private static TextView dangeprice;
    private static ImageView xiaogift;

    private interface OnDialogDismissListener {
        void OnDialogDismiss();
    }

    private void setOnDialogDismissListener(OnDialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    /**
     * The newposition argument seeds the selection index, where -1 means no gift is selected.
     */
    public static void showdiaol(Activity activity, int newposition, LiveGift liveGift, VideoModel videoModel, MLVBLiveRoom mLiveRoom) {
        LiveGiftDialog.newposition = newposition;
        bgSetDialog = new Dialog(activity, R.style.BottomDialogStyle);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_gift_dialog, null);
        viewpager = contentView.findViewById(R.id.viewpager);
        v_coin = contentView.findViewById(R.id.v_coin);
        RTextView chongzhi = contentView.findViewById(R.id.rtv_chongzhi);
        idotLayout = contentView.findViewById(R.id.ll_dot);
        RTextView zengsong = contentView.findViewById(R.id.rt_zengsong);
        bgSetDialog.setCancelable(true);
        bgSetDialog.setCanceledOnTouchOutside(true);
        bgSetDialog.setContentView(contentView);

        Window dvsDialogWindow = bgSetDialog.getWindow();
        dvsDialogWindow.setGravity(Gravity.BOTTOM);
        // The WindowManager service is used here to stretch the dialog to the full screen width.
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = m.getDefaultDisplay().getWidth();
        int height = m.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = dvsDialogWindow.getAttributes();
        lp.width = width;
        lp.y = 0;//设置2Dialog距离底部的距离
        dvsDialogWindow.setAttributes(lp);
        bgSetDialog.show();
        // Forwards dismissal only when a listener has been stored; otherwise closing the dialog
        // does nothing extra.
        bgSetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogDismissListener != null) {
                    dialogDismissListener.OnDialogDismiss();
                }
            }
        });
        chongzhi.setOnClickListener(v -> {
            IntentHelper.startActivity(activity, GiftCurrencyActivity.class);
            bgSetDialog.dismiss();
        });

        // initValues runs only if filterError accepts the response, so until then the pager has no
        // pages and no gift can be picked.
        new DynamicApi(activity, result -> {
            if (ApiHelper.filterError(result)) {
                giftListEntities = function.utils.JSONUtils.getObjectList(JsonUtils.getJSONArray(result.responseData, "data", null), GiftListEntity.class);
                initValues(activity, giftListEntities);
            }
        }).get_gift_list();

        zengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the static field rather than the parameter so it sees selections made in
                // the grid after the dialog opened.
                if (LiveGiftDialog.newposition == -1) {
                    ToastUtil.toastShortMessage("请先选择一个礼物吧");
                } else {
                    // A tap before the balance request returns finds liveCoinEntity null and shows
                    // the recharge toast.
                    if (liveCoinEntity == null || liveCoinEntity.getCoinAmount() < 1) {
                        ToastUtil.toastShortMessage("礼物币不足,请先充值");
                    } else {
                        //赠送礼物接口
                        new DynamicApi(activity, result -> {
                            if (ApiHelper.filterError(result)) {
                                // The send response carries the new balance, which is shown at
                                // once before get_coin fetches it again.
                                LiveCoinEntity entity = function.utils.JSONUtils.getObject(result.responseData, LiveCoinEntity.class);
                                v_coin.setText("" + entity.getCoinAmount());
                                get_coin(activity);
                                // Sender name and avatar come from the stored user info; the
                                // receiver name comes from the video model's dynamic detail.
                                liveGift.showGift(giftListEntities.get(LiveGiftDialog.newposition).getGiftName(), giftListEntities.get(LiveGiftDialog.newposition).getImage(), AppContext.getInstance().getAppPref().getUserInfo().getNickName(), AppContext.getInstance().getAppPref().getUserInfo().getAvatar(), videoModel.getDynamicDetailVO().getUserName());
                                if (activity instanceof TCAudienceActivity) {
                                    ((TCAudienceActivity) activity).calculatePopularity();
                                }
                                // The selected gift is serialized with Gson and sent as a room
                                // custom message with command "7", so other viewers receive the
                                // same gift data.
                                mLiveRoom.sendRoomCustomMsg(String.valueOf(7), new Gson().toJson(giftListEntities.get(LiveGiftDialog.newposition)), null);
                            }
                        }).Send_gifts(videoModel.getLiveId(), "" + liveCoinEntity.getGiftCoinId(), "" + giftListEntities.get(LiveGiftDialog.newposition).getCoinAmount());
                    }

                }
            }
        });

        // 获取用户礼物币
        get_coin(activity);

    }

    /**
     * pageCount is the gift count divided by pageSize, rounded up: 19 gifts give ceil(2.375) = 3
     * pages, and an empty list gives 0. Each adapter receives the whole list plus its page index
     * i.
     */
    private static void initValues(final Activity activity, final List<GiftListEntity> entity) {
        // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        mInflater = LayoutInflater.from(activity);
        // 总的页数=总数/每页数量，并取整
        pageCount = (int) Math.ceil(entity.size() * 1.0 / pageSize);
        arr = new GridViewAdapter[pageCount];
        mPagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是inflate出一个新实例
            final LineGridView gridView = (LineGridView) mInflater.inflate(R.layout.bottom_vp_gridview, viewpager, false);
            final GridViewAdapter gridAdapter = new GridViewAdapter(activity, entity, i);
            gridView.setAdapter(gridAdapter);
            arr[i] = gridAdapter;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                    // The match uses the row id l, not the position i1, so the gift whose list
                    // index equals the reported id is toggled. Tapping a selected gift clears it
                    // and resets newposition to -1; all other gifts are deselected, so at most one
                    // stays selected.
                    for (int i = 0; i < entity.size(); i++) {
                        GiftListEntity currentChecked = entity.get(i);
                        if (i == l) {
                            if (currentChecked.isSelect()) {
                                currentChecked.setSelect(false);
                                newposition = -1;
                            } else {
                                currentChecked.setSelect(true);
                                newposition = i;
                            }
                        } else {
                            currentChecked.setSelect(false);
                        }
                    }
                    // Only this page's adapter redraws here; other pages pick up the change when
                    // onPageSelected refreshes every adapter.
                    gridAdapter.notifyDataSetChanged();
                }
            });
            mPagerList.add(gridView);
        }
        viewpager.setAdapter(new ViewPagerAdapter(mPagerList, activity));
        // 设置圆点
        setOvalLayout();
    }

    // 设置圆点
    public static void setOvalLayout() {
        // Adds one dot per page to idotLayout, then highlights the first one to match the pager's
        // starting page.
        for (int i = 0; i < pageCount; i++) {
            idotLayout.addView(mInflater.inflate(R.layout.dot, null));
        }
        // 默认显示第一页
        idotLayout.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected);
        curIndex = 0;
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // 逐页刷新适配器
                for (GridViewAdapter adapter : arr) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // curIndex holds the previously highlighted dot, so only that dot is reset before
                // the new page's dot is marked.
                idotLayout.getChildAt(curIndex).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                idotLayout.getChildAt(position).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    //获取用户礼物币
    private static void get_coin(Context context) {
        // Each call overwrites liveCoinEntity and the balance label with the server's latest
        // value.
        new DynamicApi(context, result -> {
            if (ApiHelper.filterError(result)) {
                liveCoinEntity = function.utils.JSONUtils.getObject(result.responseData, LiveCoinEntity.class);
                v_coin.setText("" + liveCoinEntity.getCoinAmount());
            }
        }).Get_user_gift_coins();
    }
}
