/*
 * Fills the list of order log entries on a second-hand order detail screen. Each entry's op type
 * is mapped through the log enum to get its display name and index. The add time is shown as
 * given. The description row is shown only for enum indices 4 and 6 and hidden otherwise.
 */
package com.evdarex.smartcampus.ui.adapter;

import android.content.Context;
import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.enums.SecondhandOrderDetailLogsEnum;
import com.evdarex.smartcampus.mvp.model.resonse.SecondHandOrderDetailBean;

import java.util.List;

public class SecondHandOrderDetailLogsAdatpter extends QuickAdapter<SecondHandOrderDetailBean.OrderLogBean> {

    public SecondHandOrderDetailLogsAdatpter(Context context, List<SecondHandOrderDetailBean.OrderLogBean> data) {
        super(context, R.layout.item_secondhand_order_detail_logs, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SecondHandOrderDetailBean.OrderLogBean item) {
        SecondhandOrderDetailLogsEnum anEnum = SecondhandOrderDetailLogsEnum.valueOf(item.getOpType());
        helper.setText(R.id.opTypeTv, anEnum.getName());
        helper.setText(R.id.addTimeTv, item.getAddTime());
        // Visibility is set in both branches because rows are reused; otherwise a row that showed
        // a description before would keep showing it.
        if (anEnum.getIndex() == 4 || anEnum.getIndex() == 6) {
            helper.getView(R.id.opDescribeTv).setVisibility(View.VISIBLE);
            helper.setText(R.id.opDescribeTv, item.getOpDescribe());
        } else {
            helper.getView(R.id.opDescribeTv).setVisibility(View.GONE);
        }
    }
}
