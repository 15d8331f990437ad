/*
 * Shows chat messages in a ListView, turning each entity into one SpannableString of sender name
 * and content with the name coloured. The message type picks the separator and how far the colour
 * reaches. When the source is LIVE, the name also gets a click span that opens a
 * LiveUserInfoDialog with that entity's userId and the live and room ids given to the constructor.
 * Callers change the shared list, then call notifyDataSetChanged(true) to refresh and scroll to
 * the last row.
 */
package com.garvetra.app_brand.ui.live.common.msg;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.dialog.LiveUserInfoDialog;

import java.util.List;

public class TCChatMsgListAdapter extends BaseAdapter {
    /**
     * Values for mSource; only LIVE makes sender names clickable.
     */
    public final static int USER = 0;
    public final static int LIVE = 1;

    private Activity mActivity;
    /**
     * Held by reference, so rows reflect whatever the caller adds to this list once
     * notifyDataSetChanged runs.
     */
    private List<TCChatEntity> mList;
    private ListView mListView;
    private int mSource;
    private String mLiveId; //直播主Id
    private String mRoomId; // 聊天间id

    public TCChatMsgListAdapter(Activity context, ListView listView, List<TCChatEntity> list, int source, String liveId, String roomId) {
        super();
        mActivity = context;
        mList = list;
        mListView = listView;
        this.mSource = source;
        this.mLiveId = liveId;
        this.mRoomId = roomId;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.listview_msg_item, null);
            holder.sendContext = convertView.findViewById(R.id.sendcontext);
            // The holder is stored under the R.id.tag_first key so recycled rows can read it back
            // in the else branch.
            convertView.setTag(R.id.tag_first, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_first);
        }
        TCChatEntity entity = mList.get(position);
        // whole line coloured
        if (entity.getType() == 1000) {
            // Example: name "Ann" and content "hi" give "Ann  hi", and the colour spans 0 to 7,
            // the whole text; no click span is added here.
            SpannableString spannableString = new SpannableString(entity.getSenderName() + "  " + entity.getContent());
            spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorSendName2)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.sendContext.setText(spannableString);
        }
        // sender name coloured, no colon
        else if (entity.getType() == 2 || entity.getType() == 11 || entity.getType() == 10) {
            SpannableString spannableString = new SpannableString(entity.getSenderName() + "  " + entity.getContent());
            // Colours only the name: for "Ann  hi" the span is 0 to 3, leaving the spaces and
            // content in the base colour.
            spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorSendName2)), 0, entity.getSenderName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (this.mSource == LIVE) {
                // The click span covers the same name range and carries this entity's userId to
                // the dialog.
                spannableString.setSpan(new CustomClickableSpan(entity.getUserId()), 0, entity.getSenderName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            holder.sendContext.setText(spannableString);
        } else {
            // All other types use a full-width colon plus a space as the separator.
            SpannableString spannableString = new SpannableString(entity.getSenderName() + "： " + entity.getContent());
            // The +1 extends the colour over the colon: "Ann： hi" is coloured 0 to 4, while the
            // click span below stops at 3 so only the name is tappable.
            spannableString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorSendName2)), 0, entity.getSenderName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (this.mSource == LIVE) {
                spannableString.setSpan(new CustomClickableSpan(entity.getUserId()), 0, entity.getSenderName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.sendContext.setText(spannableString);
        }
        // White is the base colour for the text; the foreground spans above override it on their
        // ranges.
        holder.sendContext.setTextColor(mActivity.getResources().getColor(R.color.colorTextWhite));
        // Without LinkMovementMethod the TextView ignores taps on a ClickableSpan, so the name
        // would not open the dialog.
        holder.sendContext.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }

    public void notifyDataSetChanged(boolean scrollEnd) {
        super.notifyDataSetChanged();
        if (scrollEnd) {
            // Posted so the scroll runs after the ListView has handled the data change and
            // getCount includes any new rows.
            mListView.post(() -> {
                mListView.smoothScrollToPosition(mListView.getCount() - 1);
            });
        }
    }

    /**
     * Caches the row's TextView so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        public TextView sendContext;
    }

    //自定义ClickableSpan
    public class CustomClickableSpan extends ClickableSpan {
        /**
         * The span is an inner, non-static class: onClick reads mActivity, mLiveId and mRoomId
         * from the adapter that created it.
         */
        private String userId;

        // 在构造函数中接收相关的参数
        public CustomClickableSpan(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View widget) {
            // 在点击事件处理中使用传入的参数
            new LiveUserInfoDialog(mActivity, userId, mLiveId, mRoomId).show();
        }

        /**
         * Left empty so ClickableSpan's default link colour and underline are not applied; the
         * name keeps the colour set by the foreground span.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
}
