package com.evdarex.smartcampus.mvp.model.resonse;

/**
 * Untyped envelope of the unused ReceptionApi.login (same route as login1); use BaseResponseBean.
 */
public class BaseResponseModel extends BaseResponseBean<Object> {
}
