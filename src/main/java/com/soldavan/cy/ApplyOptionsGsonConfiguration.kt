/*
 * Adjusts the shared Gson builder so null fields are written out and maps with non-primitive keys
 * serialize as key-value arrays.
 */
package com.soldavan.cy

import android.content.Context

import com.google.gson.GsonBuilder
import com.jess.arms.di.module.AppModule

object ApplyOptionsGsonConfiguration : AppModule.GsonConfiguration {
    override fun configGson(context: Context, builder: GsonBuilder) {
        builder.serializeNulls()
                .enableComplexMapKeySerialization()
                /**********配置Gson的选项**************/

    }
}
