/*
 * Fills a list of money amount choices from CreditCardMoneyBean items, and selectPosition marks
 * the chosen cell. Items not flagged as input show their amount as text, blue on the selected
 * background when chosen. The input item shows a placeholder layout until it is selected, then an
 * empty, focused EditText whose text is parsed back into the bean's money on every edit. Each
 * holder keeps the TextWatcher it last attached, so binding removes the old watcher before it adds
 * one for the new bean.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.entity.CreditCardMoneyBean;
import com.evdarex.smartcampus.ui.BaseScAdapter;
import com.evdarex.smartcampus.util.ColorUtils;

import java.util.List;

public class CreditCardItemAdapter extends BaseScAdapter<CreditCardMoneyBean> {

    /**
     * -1 means no cell is selected. The setter only stores the index, so cells change the next
     * time they are bound.
     */
    private int selectPosition = -1;
    private int color_262626;
    private int color_0999ff;

    public CreditCardItemAdapter(Context context, List<CreditCardMoneyBean> items) {
        super(context, items);
        color_262626 = ColorUtils.getColorFromValueXml(context, R.color.color_262626);
        color_0999ff = ColorUtils.getColorFromValueXml(context, R.color.color_0999ff);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            // With a null parent, the layout params declared on the item's root view are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_credit_card, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            // A recycled view carries its ViewHolder as a tag, which the ViewHolder constructor
            // sets.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, position);
        return convertView;
    }

    private void bindData(ViewHolder viewHolder, int position) {
        // The old watcher writes into the bean that last used this recycled view. It has to go
        // before the setText calls below, or clearing the field would store 0 in that other bean.
        if (viewHolder.watcher != null) {
            viewHolder.etMoney.removeTextChangedListener(viewHolder.watcher);
        }
        final CreditCardMoneyBean bean = mItems.get(position);
        // For example, a money value of 50 shows as "50 元"; the input item hides this text.
        viewHolder.tvMoney.setText(bean.getMoney() + " 元");
        if (position == selectPosition) {
            // Because the field is cleared on every bind while the input cell is selected, the
            // typed amount starts over whenever that cell is bound again.
            if (bean.isInput()) {
                viewHolder.tvMoney.setVisibility(View.GONE);
                viewHolder.llOther.setVisibility(View.VISIBLE);
                viewHolder.llShow.setVisibility(View.GONE);
                viewHolder.etMoney.setVisibility(View.VISIBLE);
                viewHolder.etMoney.setText("");
                // no watcher is attached yet, so the amount is emptied with the field
                bean.setMoney(0);
                viewHolder.etMoney.setFocusable(true);
                viewHolder.etMoney.setFocusableInTouchMode(true);
                viewHolder.etMoney.requestFocus();

            } else {
                viewHolder.tvMoney.setVisibility(View.VISIBLE);
                viewHolder.llOther.setVisibility(View.GONE);
                viewHolder.tvMoney.setTextColor(color_0999ff);
                viewHolder.tvMoney.setBackgroundResource(R.drawable.bg_item_credit_card_select);

            }
        } else {
            // An unselected input cell shows only the placeholder. tvMoney is hidden, so its color
            // and background are left as they were.
            if (bean.isInput()) {
                viewHolder.tvMoney.setVisibility(View.GONE);
                viewHolder.llOther.setVisibility(View.VISIBLE);
                viewHolder.llShow.setVisibility(View.VISIBLE);
                viewHolder.etMoney.setVisibility(View.GONE);
            } else {
                viewHolder.tvMoney.setVisibility(View.VISIBLE);
                viewHolder.llOther.setVisibility(View.GONE);
                viewHolder.tvMoney.setTextColor(color_262626);
                viewHolder.tvMoney.setBackgroundResource(R.drawable.bg_item_credit_card);
            }
        }
        // A new watcher is made on each bind so it captures this bind's bean. It is attached after
        // all programmatic text changes, so only the user's typing reaches it.
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text stores 0. Anything else is trimmed and parsed as a
                // whole number; text that does not parse as an int also stores 0.
                if (!s.toString().trim().equals("")) {
                    try {
                        // For example, " 120 " stores 120, while "1.5" goes to the catch branch.
                        bean.setMoney(Integer.parseInt(s.toString().trim()));
                    } catch (NumberFormatException e) {
                        bean.setMoney(0);
                    }
                } else
                    bean.setMoney(0);
            }
        };
        viewHolder.etMoney.addTextChangedListener(viewHolder.watcher);
    }

    /**
     * Holds the cell's views and the watcher now attached to etMoney, so the next bind can remove
     * that watcher.
     */
    public class ViewHolder {
        TextView tvMoney;
        LinearLayout llOther;
        LinearLayout llShow;
        EditText etMoney;
        TextWatcher watcher;

        public ViewHolder(View rootView) {
            this.tvMoney = (TextView) rootView.findViewById(R.id.tvMoney);
            this.llOther = (LinearLayout) rootView.findViewById(R.id.ll_other);
            this.llShow = (LinearLayout) rootView.findViewById(R.id.ll_show);
            this.etMoney = (EditText) rootView.findViewById(R.id.etMoney);
            rootView.setTag(this);
        }
    }
}
