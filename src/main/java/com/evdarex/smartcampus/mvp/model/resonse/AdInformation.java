package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * basic/adList payload (no member is read).
 */
public class AdInformation extends BaseBean {

}
