/*
 * Compound label view that inflates its own layout as children, then exposes setters for the label
 * text and for delete-image clicks.
 */
package com.evdarex.smartcampus.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdarex.smartcampus.R;

public class CustomProductLabelView extends LinearLayout {

    private TextView labelNameTv;
    private ImageView deleteLabelImg;

    public CustomProductLabelView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated views here, so the following findViewById
        // lookups can find them.
        LayoutInflater.from(context).inflate(R.layout.item_release_product_labels, this);
        labelNameTv = findViewById(R.id.labelNameTv);
        deleteLabelImg = findViewById(R.id.deleteLabelImg);
    }

    public void setLabelName(String labelName) {
        labelNameTv.setText(labelName);
    }

    /**
     * Only the delete image gets this listener; clicks on the text are not wired.
     */
    public void setDeleteClickListener(View.OnClickListener onClickListener) {
        deleteLabelImg.setOnClickListener(onClickListener);
    }

}
