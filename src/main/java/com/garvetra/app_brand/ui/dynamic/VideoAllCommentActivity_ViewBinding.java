/*
 * Binds a VideoAllCommentActivity to the views of its layout. The constructor finds seven views by
 * id and stores them in the activity's fields. It also sets click handlers on the emoji and send
 * views, and both call the same onViewClicked method. unbind may run only once per binding; it
 * nulls the view fields and detaches the two listeners.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class VideoAllCommentActivity_ViewBinding implements Unbinder {
    private VideoAllCommentActivity target;

    private View view7f09049c;
    private View view7f090b1f;

    public VideoAllCommentActivity_ViewBinding(VideoAllCommentActivity target) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the whole window; the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VideoAllCommentActivity_ViewBinding(final VideoAllCommentActivity target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parentName, "field 'tvParentName'", TextView.class);
        target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tv_timeAgo, "field 'tvTimeAgo'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvPriseNum = Utils.findRequiredViewAsType(source, R.id.tv_priseNum, "field 'tvPriseNum'", TextView.class);
        target.recycleChild = Utils.findRequiredViewAsType(source, R.id.recycle_child, "field 'recycleChild'", RecyclerView.class);
        target.etCommend = Utils.findRequiredViewAsType(source, R.id.et_commend, "field 'etCommend'", EmojiconEditText.class);
        View view;
        // The emoji view and the send view both call onViewClicked, so that method has to tell
        // them apart by the view it receives, for example by its id.
        view = Utils.findRequiredView(source, R.id.iv_emoj, "method 'onViewClicked'");
        // Kept in a field so unbind can remove this listener later; the send view below is kept
        // the same way.
        view7f09049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        view7f090b1f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoAllCommentActivity target = this.target;
        // A second call to unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvParentName = null;
        target.tvTimeAgo = null;
        target.tvComment = null;
        target.tvPriseNum = null;
        target.recycleChild = null;
        target.etCommend = null;

        // Removing the listeners also drops the anonymous classes, which captured the activity as
        // target.
        view7f09049c.setOnClickListener(null);
        view7f09049c = null;
        view7f090b1f.setOnClickListener(null);
        view7f090b1f = null;
    }
}
