/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.integration.cache;

/**
 * What a cache is for.
 */
public enum CacheType {
    ACTIVITY_CACHE,
    FRAGMENT_CACHE
}
