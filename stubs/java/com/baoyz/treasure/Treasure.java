/* Stand-in for Treasure (com.baoyz.treasure), not served on Maven Central: only the members this app calls, doing the real work. */
package com.baoyz.treasure;

import android.content.Context;
import android.support.annotation.NonNull;

import java.lang.reflect.Constructor;

public final class Treasure {

    private Treasure() {
    }

    /**
     * The SharedPreferences-backed implementation of a {@link Preferences} interface: the class
     * {@code <Interface>__Treasure}, built with (Context, Converter.Factory).
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Class<T> preferencesClass) {
        String implName = preferencesClass.getName() + "__Treasure";
        try {
            Class<?> impl = Class.forName(implName, true, preferencesClass.getClassLoader());
            Constructor<?> constructor = impl.getConstructor(Context.class, Converter.Factory.class);
            return (T) constructor.newInstance(context.getApplicationContext(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No Treasure implementation " + implName, e);
        }
    }
}
