/* Stand-in for Anko Commons (org.jetbrains.anko), not served on Maven Central: only the members this app calls, doing the real work. */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity T with the pairs as Intent extras, e.g. `startActivity<PayActivity>("id" to id)`. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(this, T::class.java, params)
