/* Stand-in for Treasure (com.baoyz.treasure), not served on Maven Central: only the members this app calls, doing the real work. */
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface of getters/setters stored in SharedPreferences; its implementation is the
 * class {@code <Interface>__Treasure} beside it.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Preferences {
}
