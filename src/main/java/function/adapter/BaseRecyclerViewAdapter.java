/*
 * Holds the rows in an ArrayList and gives RecyclerView their count and items. Both bind calls
 * lead to the five-argument setUpData, which by default drops the payloads and calls the
 * four-argument form that subclasses fill. setDatas, addItem, removeItem and clearDatas change the
 * list and then notify the view, so rows and list stay in step.
 */
package function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses create the holders and fill a holder from
 * its item in setUpData (the form with payloads, or the short one).
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** No choice tracking. */
    public static final int CHOICE_MODE_NONE = 0;
    /** One row at a time is the chosen one. */
    public static final int CHOICE_MODE_SINGLE = 1;

    protected Context mContext;
    protected ArrayList<T> mData;
    private int mChoiceMode = CHOICE_MODE_NONE;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        mContext = context;
        // An ArrayList is kept as given, so caller and adapter share one list and the caller's own
        // edits need a notify; any other list is copied, and null gives an empty list.
        mData = data instanceof ArrayList ? (ArrayList<T>) data : new ArrayList<>(data == null ? new ArrayList<>() : data);
    }

    /**
     * Subclasses that apply partial payloads override this form; otherwise the whole row is bound
     * again.
     */
    public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, T data, List<Object> payloads) {
        setUpData(holder, position, viewType, data);
    }

    public void setUpData(@NonNull RecyclerView.ViewHolder holder, int position, int viewType, T data) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A full bind passes an empty payload list, so both bind paths reach the same method.
        setUpData(holder, position, getItemViewType(position), getItem(position), new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        setUpData(holder, position, getItemViewType(position), getItem(position), payloads);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public ArrayList<T> getData() {
        return mData;
    }

    /** Replaces every row with the given items. */
    public void setDatas(List<T> data) {
        // Copying before clearing keeps setDatas(getData()) from emptying its own argument, since
        // clearing mData would clear that same list.
        List<T> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    public void addItem(T item, int position) {
        mData.add(position, item);
        notifyItemInserted(position);
        // Rows after the insert move down one, so they are bound again: with 5 rows and an insert
        // at 2, the size becomes 6 and rows 2 to 5 (count 4) rebind.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void removeItem(int position) {
        // A position outside the rows is ignored, so nothing is removed or notified.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /** Rebinds the row at position after its item changed. */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public void clearDatas() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
    }


    public View inflateItemView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }
}
