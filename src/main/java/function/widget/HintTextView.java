/*
 * A horizontal row with a red asterisk followed by a black label, used to mark a required form
 * field. Both text views are created in code; setTxtText changes only the label, and the asterisk
 * is always shown.
 */
package function.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form label marked as required: a red "*" before the label text.
 */
public class HintTextView extends LinearLayout {
    private final TextView mTxtText;

    public HintTextView(Context context) {
        this(context, null);
    }

    public HintTextView(Context context, AttributeSet attrs) {
        // The attributes are passed only to the LinearLayout; the two child text views keep their
        // fixed colours.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView mark = new TextView(context);
        mark.setText("*");
        mark.setTextColor(Color.RED);
        addView(mark);
        mTxtText = new TextView(context);
        mTxtText.setTextColor(Color.BLACK);
        addView(mTxtText);
    }

    public void setTxtText(CharSequence text) {
        mTxtText.setText(text);
    }
}
