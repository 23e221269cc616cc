/*
 * Wraps a list of TowerBean entries under towers; it is null until set, and the getter hands back
 * the held list itself.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class TowerListBean extends BaseBean {

    private List<TowerBean> towers;

    public List<TowerBean> getTowers() {
        return towers;
    }

    public void setTowers(List<TowerBean> towers) {
        this.towers = towers;
    }
}
