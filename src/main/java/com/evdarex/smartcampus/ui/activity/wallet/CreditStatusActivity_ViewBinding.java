/*
 * Binds the credit status screen's views to fields on CreditStatusActivity and sends clicks on its
 * button, its second button and its image to the activity's single onViewClicked handler. The
 * constructor finds each view in a source view and casts it into the target's field. It keeps the
 * three clickable views in private fields so unbind can detach their listeners later. unbind must
 * come after binding and can run only once; it clears the target's fields and the listeners, so
 * nothing here keeps referring to the activity.
 */
package com.evdarex.smartcampus.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class CreditStatusActivity_ViewBinding implements Unbinder {
    private CreditStatusActivity target;

    private View view2131165885;
    private View view2131165883;
    private View view2131165236;

    /**
     * Uses the window's decor view as the source, so lookups search the whole activity layout,
     * which must already be inflated when this runs.
     */
    public CreditStatusActivity_ViewBinding(CreditStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreditStatusActivity_ViewBinding(final CreditStatusActivity target, View source) {
        this.target = target;

        View view;
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        // findRequiredView throws when the id is not found under source, so each of these views
        // must exist in the layout; the description string is only used in that error message.
        view = Utils.findRequiredView(source, R.id.toMainBtn, "field 'toMainBtn' and method 'onViewClicked'");
        target.toMainBtn = Utils.castView(view, R.id.toMainBtn, "field 'toMainBtn'", Button.class);
        view2131165885 = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
        // double tap reaches onViewClicked once; all three views share that handler and pass it
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toCardTv, "field 'toCardTv' and method 'onViewClicked'");
        target.toCardTv = Utils.castView(view, R.id.toCardTv, "field 'toCardTv'", Button.class);
        view2131165883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.adImg, "field 'adImg' and method 'onViewClicked'");
        target.adImg = Utils.castView(view, R.id.adImg, "field 'adImg'", ImageView.class);
        view2131165236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreditStatusActivity target = this.target;
        // A second call fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusTv = null;
        target.toMainBtn = null;
        target.toCardTv = null;
        target.adImg = null;

        // Removing the listeners matters because each anonymous listener captures the target
        // activity.
        view2131165885.setOnClickListener(null);
        view2131165885 = null;
        view2131165883.setOnClickListener(null);
        view2131165883 = null;
        view2131165236.setOnClickListener(null);
        view2131165236 = null;
    }
}
