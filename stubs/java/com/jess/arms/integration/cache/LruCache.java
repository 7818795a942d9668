/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.integration.cache;

/**
 * The cache each screen gets; the app keeps nothing in it.
 */
public final class LruCache<K, V> implements Cache<K, V> {
}
