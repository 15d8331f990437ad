package function.adapter.viewholder;

import android.content.Context;
import android.view.View;

/**
 * A row holder that looks up its views once (initView) and fills them from one item (updateUI).
 */
public abstract class CommonViewHolder<T> extends BaseViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(Context context, T data);
}
