// Stand-in for RxEasyHttp's CacheMode (com.zhouyou.http, not served): the cache modes the app's
// requests use; unnamed.BaseRequest carries them out.
package com.zhouyou.http.cache.model;

/**
 * Only three of RxEasyHttp's cache modes exist here.
 */
public enum CacheMode {
    /** Network only; nothing is cached. */
    NO_CACHE,
    /** Network first and cache the answer; on failure the cached answer within its time. */
    FIRSTREMOTE,
    /** The cached answer within its time; else network, then cache the answer. */
    FIRSTCACHE
}
