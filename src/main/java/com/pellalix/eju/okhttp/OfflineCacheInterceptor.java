package com.pellalix.eju.okhttp;

/**
 * Application interceptor: offline, a request is answered from the cache (CacheInterceptor's logic).
 */
public class OfflineCacheInterceptor extends CacheInterceptor {
}
