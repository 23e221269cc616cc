/*
 * Marker view contract that adds no members to BaseView.
 */
package com.evdarex.smartcampus.mvp.view.userinfo;

import com.evdarex.smartcampus.mvp.view.BaseView;

public interface CompleteMaterialView extends BaseView {
}
