/*
 * Lists inviter users as single-choice rows. Each row shows a name, a masked phone number and one
 * of two selection drawables, chosen by whether its position equals mSelection. A tap on a row
 * hands the position, the bound bean and the whole list to OnItemClickListener. The adapter never
 * changes its own selection on a tap, so the listener must call refreshDataList with the new
 * position to move the mark.
 */
package com.garvetra.app_brand.ui.user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_brand.ui.user.model.v1.InviterUserList;

import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginInviteAdapter extends RecyclerView.Adapter<LoginInviteAdapter.ViewHolder> {

    /**
     * @param context  上下文
     * @param list 邀请人列表
     * @param selection 选中的位置
     */
    public LoginInviteAdapter(Context context, List<InviterUserList.InviterUserBean> list,int selection) {
        this.context = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
        this.mSelection = selection;
    }

    //不同的recyclerView 标记
    public static final int PAGE_ONE_RECYCLER = 0;
    public static final int PAGE_TWO_RECYCLER = 1;
    public static final int PAGE_THREE_RECYCLER = 2;

    //返回的类型
    public static final int TYPE_PICTURE = 2;//图片/视频
    public static final int TYPE_ADD_IMAGE = 1;//添加图片按钮

    private LayoutInflater mInflater;
    private List<InviterUserList.InviterUserBean> mList = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;//有/无添加图片按钮
    private int mMoreType = 0;//判断recyclerView是不同的列表

    private Context context;

    /**
     * Compared with each bound position, so a value such as -1 leaves every row unselected.
     */
    private  int mSelection = 0;//选择的那个item


    /**
     * 更新图片最大可选数
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    //设置添加图片按钮的点击监听
    public void setonAddPicClickListener(onAddPicClickListener mAddPicClickListener) {
        this.mOnAddPicClickListener = mAddPicClickListener;
    }

    public void setList(List<InviterUserList.InviterUserBean> list) {
        this.mList = list;
    }

    /**
     * Swaps the list and the selection together, then redraws every row, so both the old and the
     * new selected rows update in one pass.
     */
    public void refreshDataList(List<InviterUserList.InviterUserBean> list,int selection) {
        this.mList = list;
        this.mSelection = selection;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    @NonNull
    public LoginInviteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dialog_login_invite, parent, false);
        return new LoginInviteAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoginInviteAdapter.ViewHolder holder, int position) {
        InviterUserList.InviterUserBean t = mList.get(position);
        String phoneCorrect = "13000000000";
        StringUtil.replacePhone(phoneCorrect);

        holder.tv_name.setText(t.getUserName());
        // Numbers that JudgeInfoUtils accepts as mobile numbers go through
        // StringUtil.replacePhone. Other non-empty strings are masked by hand below.
        if (!TextUtils.isEmpty(t.getUserPhone())){//如果手机号不为空
            if(JudgeInfoUtils.isMobilePhoneVerify(t.getUserPhone())){//是手机号
                holder.tv_phone.setText(StringUtil.replacePhone(t.getUserPhone()));
            }else{
                // For more than 7 characters, keeps the first two and everything from index 7 on;
                // for example, "123456789" becomes "12****89".
                if(t.getUserPhone().length()>7){//不是手机号
                    String str = t.getUserPhone();
                    String newStr1 = str.substring(0,2);
                    String newStr2 = str.substring(7,str.length());
                    holder.tv_phone.setText(newStr1+"****"+newStr2);
                }else if (t.getUserPhone().length()<=7&&t.getUserPhone().length()>=2){//不是手机号
                    String str = t.getUserPhone();
                    String newStr1 = str.substring(0,2);
                    holder.tv_phone.setText(newStr1+"****");
                }else{//不是手机号
                    holder.tv_phone.setText(t.getUserPhone());
                }
            }
        }else{//如果手机号为空
            // Set explicitly so a recycled row does not keep the previous inviter's number.
            holder.tv_phone.setText("");
        }
        // Every row gets one of the two drawables, so a recycled row never keeps a stale selection
        // mark.
        if (mSelection == position){
            holder.iv_select.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_bg_main_layer3));
        }else{
            holder.iv_select.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_bg_main_round));
        }



        //条目点击事件
        if (mItemClickListener != null) {
            // The bean t is captured at bind time, while the position is read at click time. mList
            // is the adapter's current list, which LoginInviteDialog passes back to
            // refreshDataList.
            holder.itemView.setOnClickListener(v -> {
                int adapterP = holder.getAdapterPosition();
                mItemClickListener.onItemClick(adapterP, v,t,mList);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;

        TextView tv_name;
        TextView tv_phone;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_phone = view.findViewById(R.id.tv_phone);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }

    //条目回调接口
    public interface OnItemClickListener {
        /**
         * items is the adapter's own list reference, not a copy.
         */
        void onItemClick(int position, View view, InviterUserList.InviterUserBean t, List<InviterUserList.InviterUserBean> items);
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
