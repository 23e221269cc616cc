/*
 * Shows saved addresses in a RecyclerView, one card per UserAddressBean with name, a label chosen
 * by the sex code, phone, detail text and a default checkbox. Taps on the default checkbox, edit
 * and delete go to a CommentItemViewClickListener with the row position and an action code: 0, 1
 * and 2. Taps on the card itself go to a plain click listener, which reads the position from the
 * card's tag. oldDefaultPosition remembers the row last bound as default, so a tap on the current
 * default does not ask for a change.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.listener.CommentItemViewClickListener;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.ui.BaseRecyclerAdapter;
import com.evdarex.smartcampus.util.ColorUtils;

import java.util.List;

public class AddressDetailAdapter extends BaseRecyclerAdapter<UserAddressBean> {

    /**
     * -1 until a row whose isDefault is 1 has been bound. Binding updates it, so it knows only
     * rows that have been shown; callers can also set it through the setter.
     */
    private int oldDefaultPosition = -1;

    CommentItemViewClickListener mListener;
    View.OnClickListener onClickListener;

    public AddressDetailAdapter(Context context, List<UserAddressBean> items, CommentItemViewClickListener listener, View.OnClickListener listener1) {
        super(context, items);
        mListener = listener;
        onClickListener = listener1;
    }

    public int getOldDefaultPosition() {
        return oldDefaultPosition;
    }

    public void setOldDefaultPosition(int oldDefaultPosition) {
        this.oldDefaultPosition = oldDefaultPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_user_address, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(final MyViewHolder viewHolder, final int position) {
        final UserAddressBean userAddressBean = mItems.get(position);
        viewHolder.userNameTv.setText(userAddressBean.getName());
        // Sex code 0 picks the first label, and every other value picks the second.
        viewHolder.userSexTv.setText(userAddressBean.getSex() == 0 ? "男神" : "女神");
        viewHolder.userPhoneTv.setText(userAddressBean.getPhone());
        viewHolder.addressDetailTv.setText(userAddressBean.getDetail());
        // The default row gets a checked, blue-tinted box and every other row an unchecked, grey
        // one; setting both states on every bind also resets recycled holders.
        if (userAddressBean.getIsDefault() == 1) {
            oldDefaultPosition = position;
            viewHolder.defaultAddressCb.setChecked(true);
            viewHolder.defaultAddressCb.setTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.bg_bule));
        } else {
            viewHolder.defaultAddressCb.setChecked(false);
            viewHolder.defaultAddressCb.setTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.color_999999));
        }
        // A CheckBox toggles itself before its click listener runs, so a tap on the current
        // default would uncheck it; the else branch checks it again. A tap on any other row sends
        // action 0 and leaves the box as toggled until the data changes. With no listener the box
        // simply toggles.
        viewHolder.defaultAddressCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (position != oldDefaultPosition) {
                        mListener.onViewClickListener(position, 0);
                    } else {
                        viewHolder.defaultAddressCb.setChecked(true);
                    }
                }
            }
        });

        // Edit reports action 1 and delete reports action 2, both with the row position taken when
        // the row was bound.
        viewHolder.editAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onViewClickListener(position, 1);
                }
            }
        });

        viewHolder.deleteAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onViewClickListener(position, 2);
                }
            }
        });

        // The position goes in the card's tag because the shared onClickListener only receives the
        // view.
        viewHolder.addressLl.setTag(position);
        viewHolder.addressLl.setOnClickListener(onClickListener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView userNameTv;
        TextView userSexTv;
        TextView userPhoneTv;
        TextView addressDetailTv;
        CheckBox defaultAddressCb;
        TextView editAddressTv;
        TextView deleteAddressTv;
        LinearLayout addressLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            userNameTv = (TextView) itemView.findViewById(R.id.userNameTv);
            userSexTv = (TextView) itemView.findViewById(R.id.userSexTv);
            userPhoneTv = (TextView) itemView.findViewById(R.id.userPhoneTv);
            addressDetailTv = (TextView) itemView.findViewById(R.id.addressDetailTv);
            defaultAddressCb = (CheckBox) itemView.findViewById(R.id.defaultAddressCb);
            editAddressTv = (TextView) itemView.findViewById(R.id.editAddressTv);
            deleteAddressTv = (TextView) itemView.findViewById(R.id.deleteAddressTv);
            addressLl = (LinearLayout) itemView.findViewById(R.id.addressLl);
        }
    }
}
