/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.integration;

import android.support.annotation.NonNull;

/**
 * Gives the models their Retrofit services.
 */
public interface IRepositoryManager {

    /** The Retrofit implementation of this service interface, one per interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
