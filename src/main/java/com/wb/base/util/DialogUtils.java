/*
 * Static helpers that show pickers and a popup over an Activity. Three methods build a wheel time
 * picker on the shared custom layout. Its confirm button calls returnData, which hands the wheel's
 * value to the OnTimeSelectListener, then dismisses; its cancel button only dismisses. The three
 * differ in visible columns, allowed range, and whether the callback gets a formatted String or
 * the Date. showBrandClassify shows a drop-down list under a CheckedTextView and keeps the
 * anchor's checked state and background in step when the popup closes. Every picker casts the
 * Context to Activity to attach to its content view.
 */
package com.wb.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.base.R;
import com.wb.base.adapter.PopClassifySelectAdapter;
import com.wb.base.bean.GoodsManagerClassifyBean;
import com.wb.base.custom.CustomPopWindow;

import function.utils.DimensUtils;
import function.utils.TimeUtils;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.pickerview.listener.CustomListener;
import function.widget.pickerview.listener.OnTimeSelectListener;
import function.widget.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogUtils {

    public static void showDateDialog(Context context, final  selectDateCallBack dateCallBack) {
        // Today's date comes back as string parts that are parsed below; parseInt throws
        // NumberFormatException if a part is not numeric.
        String[] dateTime = TimeUtils.getTodayDateTime();
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range starts on the first day of 1900; Calendar months are 0-based, so 0 is January.
        startDate.set(1900, 0, 1);
        // The parsed month is 1-based, hence the -1: "12" becomes Calendar index 11. set(year,
        // month, day) keeps the time of day from getInstance.
        endDate.set(Integer.parseInt(dateTime[0]), Integer.parseInt(dateTime[1])-1, Integer.parseInt(dateTime[2]));//结束时间
        // A one-element array lets the button listeners, created inside the builder chain, reach
        // the picker that is assigned only after build() returns. The slot is filled before any
        // button can be clicked.
        final TimePickerView[] pvTime = new TimePickerView[1];
        pvTime[0] = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A null callback discards the pick; otherwise the Date is formatted as yyyy-MM-dd
                // before it is passed on.
                if(dateCallBack!=null) {
                    dateCallBack.selectDate(TimeUtils.format(date, "yyyy-MM-dd"));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setContentTextSize(17)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#222222"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#555555"))//设置没有被选中项的颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerColor(Color.TRANSPARENT)
                .setBgColor(Color.TRANSPARENT)
                .setLayoutRes(R.layout.dialog_pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        View tvSubmit = v.findViewById(R.id.txt_sure);
                        View tvCancel = v.findViewById(R.id.txt_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData is what fires onTimeSelect; dismiss alone, as on
                                // cancel, delivers nothing.
                                pvTime[0].returnData();
                                pvTime[0].dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime[0].dismiss();
                            }
                        });
                    }

                })
                .setLabel("", "", "", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(true)//是否只显示中间选中项的label文字,false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDecorView(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime[0].show();
    }

    /**
     * Shows a list popup below anchorView. tags and width go to the adapter; width also sets the
     * width of the layout's view element, which is 50dp tall.
     */
    public static void showBrandClassify(Activity activity,final CheckedTextView anchorView,List<GoodsManagerClassifyBean> listTag,String tags, int width, onSelectTagListener listener) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.pop_classify_select, null);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.RecyclerView);
        final View viewLine = view.findViewById(R.id.view);
        viewLine.setLayoutParams(new LinearLayout.LayoutParams(width, DimensUtils.dp2px(activity, 50)));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        PopClassifySelectAdapter mAdapter = new PopClassifySelectAdapter(activity,listTag,tags,width);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The popup is focusable and outside-touchable, so a touch outside closes it and fires the
        // dismiss listener below.
        CustomPopWindow tagPop = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(view)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Every dismissal flips the anchor's checked state and picks the
                        // background from the new state. Example: shown while checked (selecting
                        // background) and closed by any route, the anchor becomes unchecked with
                        // the plain background.
                        anchorView.toggle();
                        if (anchorView.isChecked()) {
                            anchorView.setBackgroundResource(R.drawable.shape_select_classify_selecting);
                        } else {
                            anchorView.setBackgroundResource(R.drawable.shape_select_classify_bg);
                        }
                    }
                })
                .create();
        mAdapter.setOnItemClickListener(new PopClassifySelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String classifyID,String classfyName,int index) {
                // The listener is optional; either way the popup closes, which runs the toggle
                // above.
                if(listener!=null){
                    listener.onItemSelect(classifyID,classfyName,index);
                }
                tagPop.dissmiss();
            }
        });
        // Before showing, the background follows the current state without toggling it.
        if (anchorView.isChecked()) {
            anchorView.setBackgroundResource(R.drawable.shape_select_classify_selecting);
        } else {
            anchorView.setBackgroundResource(R.drawable.shape_select_classify_bg);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the popup's root view outside the list closes the popup; the isShowing
                // check avoids a second dismissal.
                if(tagPop!=null&&tagPop.isShowing()){
                    tagPop.dissmiss();
                }
            }
        });
        tagPop.showAsDropDown(anchorView);
    }

    /**
     * Date-and-time picker from the current moment onward. Year, month, day, hour and minute
     * columns are shown and seconds are hidden; the callback gets the raw Date.
     */
    public static void showDateDialog1(Context context, final  selectDateCallBack1 dateCallBack) {
        //时间选择器

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Setting year, month and day to their current values keeps the time fields from
        // getInstance. The range therefore starts at the current moment, which is also the initial
        // wheel position set below.
        startDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DAY_OF_MONTH));

        Calendar endDate = Calendar.getInstance();
        // The upper bound uses month index 11, the last month of the year.
        endDate.set(2100, 11, 31);//结束时间
        final TimePickerView[] pvTime = new TimePickerView[1];
        pvTime[0] = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Unlike showDateDialog, no formatting is done here; a null callback discards the
                // pick.
                if(dateCallBack!=null) {
                    dateCallBack.selectDate(date);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setContentTextSize(17)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#222222"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#555555"))//设置没有被选中项的颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.TRANSPARENT)
                .setBgColor(Color.TRANSPARENT)
                .setRangDateHM(startDate, endDate)
                .setDate(startDate)
                .isLimitHm(true)
                .setLayoutRes(R.layout.dialog_pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        View tvSubmit = v.findViewById(R.id.txt_sure);
                        View tvCancel = v.findViewById(R.id.txt_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime[0].returnData();
                                pvTime[0].dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime[0].dismiss();
                            }
                        });
                    }

                })
                .setLabel("", "", "", "", "", "秒")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(true)//是否只显示中间选中项的label文字,false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDecorView(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime[0].show();
    }

    /**
     * Picker with only the hour and minute columns shown; the callback still receives a full Date.
     */
    public static void showDateDialogHourMinute(Context context, final  selectDateCallBack1 dateCallBack) {
        //时间选择器

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR),selectedDate.get(Calendar.MONTH),selectedDate.get(Calendar.DAY_OF_MONTH));

        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);//结束时间
        final TimePickerView[] pvTime = new TimePickerView[1];
        pvTime[0] = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(dateCallBack!=null) {
                    dateCallBack.selectDate(date);
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 显示时分
                .setContentTextSize(17)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#222222"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#555555"))//设置没有被选中项的颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.TRANSPARENT)
                .setBgColor(Color.TRANSPARENT)
                .isLimitHm(true)
                .setLayoutRes(R.layout.dialog_pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        View tvSubmit = v.findViewById(R.id.txt_sure);
                        View tvCancel = v.findViewById(R.id.txt_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime[0].returnData();
                                pvTime[0].dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime[0].dismiss();
                            }
                        });
                    }

                })
                .setLabel("", "", "", "", "", "秒")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(true)//是否只显示中间选中项的label文字,false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDecorView(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime[0].show();
    }

    public interface selectDateCallBack {

        /**
         * Receives the chosen date as a yyyy-MM-dd string from showDateDialog.
         */
        void selectDate(String selectDate);
    }

    public interface selectDateCallBack1 {

        /**
         * Receives the unformatted Date from showDateDialog1 or showDateDialogHourMinute.
         */
        void selectDate(Date selectDate);
    }

    public interface onSelectTagListener{
        /**
         * Receives the clicked row's id, name and index as reported by PopClassifySelectAdapter.
         * It is called before the popup is dismissed.
         */
        void onItemSelect(String classifyID,String classifyName,int index);
    }
}
