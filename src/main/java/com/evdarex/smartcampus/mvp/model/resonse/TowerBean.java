/*
 * Read-only holder for a building name string as sent by the server.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

public class TowerBean extends BaseBean {
    private String towerName;

    public String getTowerName() {
        return towerName;
    }
}
