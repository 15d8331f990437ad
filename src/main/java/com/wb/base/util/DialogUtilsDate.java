/*
 * Shows two pop-ups over an Activity. The first is a year-month-day picker limited to today
 * through the end of 2100, and it returns the chosen day as a yyyy-MM-dd string. The second is a
 * dropdown list of classification entries under a CheckedTextView. Each pop-up reports the user's
 * choice through its own nested callback interface and closes after the choice. The dropdown also
 * keeps the anchor's checked state and background in step with the pop-up opening and closing.
 */
package com.wb.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.base.R;
import com.wb.base.adapter.PopClassifySelectAdapter;
import com.wb.base.bean.GoodsManagerClassifyBean;
import com.wb.base.custom.CustomPopWindow;

import function.utils.TimeUtils;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.pickerview.listener.CustomListener;
import function.widget.pickerview.listener.OnTimeSelectListener;
import function.widget.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogUtilsDate {
    /**
     * Opens a date picker inside the activity, starting at today and ranging from today to 31
     * December 2100. The context must be an Activity, because it is cast to one to find the
     * content view that hosts the picker. On confirm, dateCallBack gets the chosen date as a
     * yyyy-MM-dd string, if it is non-null; cancel closes the picker without calling it.
     */
    public static void showDateDialog(Context activity, final selectDateCallBack dateCallBack) {
        String[] times = TimeUtils.getTodayDateTime();//获取今天的日期

        Calendar today = Calendar.getInstance();//当天时间
        Calendar startDate = Calendar.getInstance();//开始时间
        Calendar endDate = Calendar.getInstance();//结束时间

        //设置开始时间和结束时间，
        startDate.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));
        // Calendar months are zero-based, so 11 here is December. The month read from times is
        // reduced by one above for the same reason, so a month string of "05" becomes 4.
        endDate.set(2100, 11, 31);


        // The button listeners are created inside the builder chain, before build() returns the
        // picker. A one-element array lets them reach that picker, because a plain local would not
        // yet be assigned and could not be captured.
        final TimePickerView[] pvTime = new TimePickerView[1];
        pvTime[0] = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (dateCallBack != null) {
                    dateCallBack.selectDate(TimeUtils.format(date, "yyyy-MM-dd"));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(17)
                .setTextColorCenter(Color.parseColor("#222222"))
                .setTextColorOut(Color.parseColor("#555555"))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2)
                .setDate(today)
                .setDividerColor(Color.TRANSPARENT)
                .setBgColor(Color.TRANSPARENT)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.txt_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to the
                                // OnTimeSelectListener above, so it has to run before dismiss. The
                                // cancel button only dismisses, so the callback is not called.
                                pvTime[0].returnData();
                                pvTime[0].dismiss();
                            }
                        });
                        v.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime[0].dismiss();
                            }
                        });
                    }
                })
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(true)
                .isDialog(false)
                .setDecorView(((Activity) activity).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime[0].show();
    }


    public interface selectDateCallBack {
        void selectDate(String date);
    }

    /**
     * Shows a dropdown list of classification entries under anchorView, and the adapter is given
     * selectId and selectPostion to mark the current selection. Tapping an item forwards its name,
     * id and index to listener, if it is non-null, and then closes the popup.
     */
    public static void showBrandClassify(Activity activity, CheckedTextView anchorView, List<GoodsManagerClassifyBean> data, String selectId, int selectPostion, onSelectTagListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_classify_select, null, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        PopClassifySelectAdapter adapter = new PopClassifySelectAdapter(activity, data, selectId, selectPostion);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        CustomPopWindow tagPop = new CustomPopWindow.PopupWindowBuilder(activity).setView(contentView)
                .setFocusable(true)
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Every dismiss flips the anchor's checked state and picks the matching
                        // background, whether it comes from an item tap or a touch outside. A
                        // checked anchor therefore ends up unchecked with the plain background.
                        anchorView.toggle();
                        if (anchorView.isChecked()){
                            anchorView.setBackgroundResource(R.drawable.shape_select_classify_selecting);
                        }else {
                            anchorView.setBackgroundResource(R.drawable.shape_select_classify_bg);
                        }
                    }
                })
                .create();

        adapter.setOnItemClickListener(new PopClassifySelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name, String classifyId, int index) {
                if (listener != null) {
                    listener.onItemSelect(name, classifyId, index);
                }
                tagPop.dissmiss();
            }
        });
        // The background follows the checked state the caller set before opening, and the dismiss
        // listener above reverses it.
        if (anchorView.isChecked()){
            anchorView.setBackgroundResource(R.drawable.shape_select_classify_selecting);
        }else {
            anchorView.setBackgroundResource(R.drawable.shape_select_classify_bg);
        }
        tagPop.showAsDropDown(anchorView);
    }

    public interface onSelectTagListener {
        void onItemSelect(String classify, String classifyId, int index);
    }
}
