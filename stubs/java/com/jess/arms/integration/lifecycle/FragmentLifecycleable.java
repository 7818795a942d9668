/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * A fragment whose lifecycle events the framework sends to this subject, so RxLifecycle can end
 * requests with the fragment ({@link com.jess.arms.utils.RxLifecycleUtils}).
 */
public interface FragmentLifecycleable {
    @NonNull
    Subject<FragmentEvent> provideLifecycleSubject();
}
