/*
 * Ties one holder to one inflated row through the row's tag. get inflates a row on first use and
 * otherwise takes the holder from the recycled row, updating its position. findViewById keeps each
 * view it finds by id.
 */
package function.adapter.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holder for the rows of a ListView/GridView adapter: the row view carries its holder as tag,
 * so a recycled row keeps the views it has already found.
 */
public class ListviewViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ListviewViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mPosition = position;
        // The tag is how get finds this holder again when the row comes back as convertView.
        mConvertView.setTag(this);
    }

    public static ListviewViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ListviewViewHolder(context, parent, layoutId, position);
        }
        // convertView must be a row this class inflated; otherwise its tag is not a
        // ListviewViewHolder and the cast fails.
        ListviewViewHolder holder = (ListviewViewHolder) convertView.getTag();
        // The recycled row now shows another item, so the position is updated.
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        // A null result is stored as well, so an id that is not in the row is searched for again
        // on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ListviewViewHolder setText(int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
