/*
 * Adapts plain comparison lambdas into a RecyclerView diffing config and adds a short
 * view-inflation helper. createAsyncDifferConfig wraps the three lambdas in a
 * DiffUtil.ItemCallback and passes it to AsyncDifferConfig.Builder. Any differ using that config
 * calls back into the lambdas when it compares lists.
 */
package com.lantato.core.ext.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/**
 * getChangePayload defaults to returning null, so changed items get no partial-bind payload. A
 * null executor leaves the builder to choose its own background executor.
 */
fun <T> createAsyncDifferConfig(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean,
    getChangePayload: (T, T) -> Any? = { _, _ -> null },
    executor: Executor? = null
): AsyncDifferConfig<T & Any> {

    // T & Any makes the callback's item type non-null, since ItemCallback only compares non-null
    // items.
    val diffCallback = object : DiffUtil.ItemCallback<T & Any>() {

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return areItemsTheSame.invoke(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return areContentsTheSame.invoke(oldItem, newItem)
        }

        override fun getChangePayload(oldItem: T & Any, newItem: T & Any): Any? {
            return getChangePayload.invoke(oldItem, newItem)
        }
    }

    return AsyncDifferConfig.Builder<T & Any>(diffCallback)
        .setBackgroundThreadExecutor(executor)
        .build()
}

/**
 * With attachToRoot false (the default), the view comes back unattached, but this parent's layout
 * params are still applied to it.
 */
fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
