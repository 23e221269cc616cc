/*
 * Retrofit interface issuing a GET on the relative path events, emitting lists of Event.
 */
package com.evdarex.smartcampus.di.netwoke;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 请求的全部接口
 */
public interface GithubWebService {

	@GET("events")
	Observable<List<Event>> getPublicEvents();
}
