// Stand-in for AndroidTagView (not served): one tag of a TagContainerLayout, a bordered TextView, and the listener told of taps.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    /** colors: background, border, text (as AndroidTagView's setTags(tags, colors) gives them). */
    TagView(Context context, String text, int[] colors) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(15 * density);
        shape.setColor(colors[0]);
        shape.setStroke(Math.max(1, (int) density), colors[1]);
        setBackground(shape);
        setTextColor(colors[2]);
    }
}
