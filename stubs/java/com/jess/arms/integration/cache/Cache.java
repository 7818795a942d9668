/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.integration.cache;

import android.support.annotation.NonNull;

/**
 * An in-memory cache; the screens get one each through {@link Factory} and keep nothing in it.
 */
public interface Cache<K, V> {

    interface Factory {
        @NonNull
        Cache build(CacheType type);
    }
}
