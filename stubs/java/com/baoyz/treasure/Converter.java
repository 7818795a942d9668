/* Stand-in for Treasure (com.baoyz.treasure), not served on Maven Central: only the members this app calls, doing the real work. */
package com.baoyz.treasure;

/**
 * Converts stored values of types SharedPreferences cannot hold. The app stores only strings, so
 * no factory is needed and none is given.
 */
public interface Converter {

    interface Factory {
    }
}
