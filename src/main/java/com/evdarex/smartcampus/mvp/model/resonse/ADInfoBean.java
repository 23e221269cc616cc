package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Home ad entry (no member is read; ads come from GetAdsThread).
 */
public class ADInfoBean extends BaseBean {

}
