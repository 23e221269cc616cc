/*
 * Paired callbacks: success gets a BaseResponseBean subtype, failure a message and status; both
 * also receive requestType and obj so one listener can tell requests apart.
 */
package com.evdarex.smartcampus.listener;

import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;

public interface OnDataCallbackListener {
	<T extends BaseResponseBean> void loadSuccessBackData(T responseData,
			int requestType, Object obj);

	void loadFail(String msg, int status, int requestType, Object obj);
}
