package com.solnevik.multitype

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiTypeAdapterTest {

    data class Note(val text: String)

    private val log = mutableListOf<String>()

    open inner class LogBinder<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
            log += "${javaClass.simpleName}:$item"
        }
    }

    inner class NoteBinder : LogBinder<Note>()
    inner class AddBinder : LogBinder<String>()
    inner class PicBinder : LogBinder<String>()

    @Test
    fun picksBinderByClassAndByLinker() {
        val adapter = MultiTypeAdapter(listOf("ADD", Note("n"), "a.png"))
        adapter.register(Note::class, NoteBinder())
        adapter.register(String::class.java).to(AddBinder(), PicBinder()).withKotlinClassLinker { _, item ->
            if (item == "ADD") AddBinder::class else PicBinder::class
        }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
        }
        assertEquals(listOf("AddBinder:ADD", "NoteBinder:Note(text=n)", "PicBinder:a.png"), log)
    }

    @Test(expected = BinderNotFoundException::class)
    fun unregisteredTypeThrows() {
        val adapter = MultiTypeAdapter(listOf(Note("n"), 1.5))
        adapter.register(Note::class, NoteBinder())
        adapter.getItemViewType(1)
    }
}
