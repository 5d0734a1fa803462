package com.solnevik.multitype

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

/**
 * Shows a list of items of mixed types; each item's binder is found by its class, and by a
 * linker where one class has several binders. The list is held, not copied.
 */
open class MultiTypeAdapter(private var items: List<Any> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class Type(val clazz: Class<*>, val binder: ItemViewBinder<*, *>, val linker: Linker<*>)

    /** The view type of an item is its index here; one-to-many binders sit next to each other. */
    private val types = mutableListOf<Type>()

    fun setItems(items: List<Any>) {
        this.items = items
    }

    fun <T : Any> register(clazz: Class<T>, binder: ItemViewBinder<T, *>) {
        register(clazz, arrayOf(binder), DefaultLinker())
    }

    fun <T : Any> register(clazz: KClass<T>, binder: ItemViewBinder<T, *>) {
        register(clazz.java, binder)
    }

    /**
     * One class, several binders: continue with to(...) and a linker.
     */
    fun <T : Any> register(clazz: Class<T>): OneToManyFlow<T> = OneToManyFlow(this, clazz)

    internal fun <T : Any> register(clazz: Class<T>, binders: Array<out ItemViewBinder<T, *>>, linker: Linker<T>) {
        types.removeAll { it.clazz == clazz }
        binders.forEach { types.add(Type(clazz, it, linker)) }
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        var first = types.indexOfFirst { it.clazz == item.javaClass }
        if (first < 0) first = types.indexOfFirst { it.clazz.isAssignableFrom(item.javaClass) }
        if (first < 0) throw BinderNotFoundException(item.javaClass)
        return first + (types[first].linker as Linker<Any>).index(position, item)
    }

    @Suppress("UNCHECKED_CAST")
    private fun binderOf(viewType: Int) = types[viewType].binder as ItemViewBinder<Any, RecyclerView.ViewHolder>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return binderOf(viewType).onCreateViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        binderOf(holder.itemViewType).onBindViewHolder(holder, items[position], payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        binderOf(holder.itemViewType).onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        binderOf(holder.itemViewType).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        binderOf(holder.itemViewType).onViewDetachedFromWindow(holder)
    }
}
