/*
 * Holds the settings that a builder fills and a picker view reads. All fields are public and
 * mutable, and their defaults are set here. They cover the listeners, where and how the picker is
 * shown, text and colour styling, the time-picker fields, and the options-picker labels and
 * selected indices.
 */
package function.widget.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

import function.widget.pickerview.listener.CustomListener;
import function.widget.pickerview.listener.OnOptionsSelectChangeListener;
import function.widget.pickerview.listener.OnOptionsSelectListener;
import function.widget.pickerview.listener.OnTimeSelectListener;
import function.widget.pickerview.view.WheelView;

/** What a picker builder collects for its picker view. */
public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    /**
     * 0 means no custom layout, and BasePickerView.initContent then inflates its default one.
     */
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean isDialog;
    /**
     * Read by both ways of showing: a backdrop tap in overlay mode, and back press or an outside
     * touch in dialog mode.
     */
    public boolean cancelable = true;
    /**
     * Translucent black behind the content in overlay mode.
     */
    public int outSideColor = 0x60000000;

    public String textContentTitle = "";
    /**
     * Default button labels, used only by the default layout.
     */
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorTitle = 0xFF000000;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFF5F5F5;
    /**
     * The title size goes to TextView.setTextSize, which reads it as sp; the content size is
     * passed to each wheel.
     */
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic;
    public boolean isCenterLabel = true;

    /** Year, month, day, hour, minute, second: which time wheels show. */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Labels in the same order as type.
     */
    public String[] timeLabels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** The range limits hours and minutes too, not only days. */
    public boolean limitHm;

    public String label1;
    public String label2;
    public String label3;
    /**
     * Selected indices of the three option wheels, 0 by default.
     */
    public int option1;
    public int option2;
    public int option3;
    public boolean restoreItem;
}
