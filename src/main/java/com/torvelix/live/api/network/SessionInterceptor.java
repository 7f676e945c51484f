package com.torvelix.live.api.network;

/**
 * The session interceptor RetrofitHelper adds: BaseInterceptor already appends session_id to
 * base-API requests, this is the name the builders use for it.
 */
public class SessionInterceptor extends BaseInterceptor {
}
