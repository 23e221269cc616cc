package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 *  无字段的响应实体
 */
public class EmptyResponseBean extends BaseBean {
}
