package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Reply envelope {"code":0,"msg":"成功","data":{…}}; code 0 = success, any other is a business failure.
 */
public class BaseResponseBean<T> extends BaseBean {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
