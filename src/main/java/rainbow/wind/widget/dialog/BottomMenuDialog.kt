/*
 * Bottom sheet menu that lists BottomMenuData rows and closes with the slide-out animation after a
 * pick or a cancel tap. The init block inflates the layout through the BottomDialog override,
 * wires the adapter to mItems and registers the binder. setItems and setOnItemClickListener return
 * this, so calls can be chained before show.
 */
package rainbow.wind.widget.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solnevik.multitype.MultiTypeAdapter

import rainbow.wind.R
import rainbow.wind.binder.BottomMenuItemBinder
import rainbow.wind.binder.model.BottomMenuData
import rainbow.wind.utils.DividerHelper

class BottomMenuDialog(context: Context) : BottomDialog(context) {

    private var tv_cancel: TextView? = null

    private var recyclerView: RecyclerView? = null

    private var mItems: MutableList<Any> = mutableListOf()

    private var mAdapter: MultiTypeAdapter? = null
    private var binder: BottomMenuItemBinder? = null

    private var listener: ((BottomMenuData, Int) -> Unit)? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Goes through BottomDialog's override, so mContentView is set and the open and close
        // animations have a target.
        setContentView(R.layout.dialog_bottom_menu)
        recyclerView = findViewById(R.id.recyclerView)
        tv_cancel = findViewById(R.id.tv_cancel)


        mAdapter = MultiTypeAdapter(mItems)
        binder = BottomMenuItemBinder(object : BottomMenuItemBinder.OnItemClickListener {

            override fun onItemClick(holder: BottomMenuItemBinder.VH, item: BottomMenuData) {
                // The listener runs before dismiss starts the exit animation. adapterPosition is
                // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                listener?.invoke(item, holder.adapterPosition)
                dismiss()
            }

        })

        mAdapter?.register(BottomMenuData::class.java, binder!!)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
            it.addItemDecoration(DividerHelper.createHorizontal(it.context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here, so the cancel row gets its handler when the dialog is created on its first
        // show.
        tv_cancel?.setOnClickListener {
            dismiss()
        }
    }

    fun setItems(items: List<BottomMenuData>): BottomMenuDialog {
        this.mItems.clear()
        this.mItems.addAll(items)

        mAdapter?.notifyDataSetChanged()
        return this
    }

    fun setOnItemClickListener(listener: (BottomMenuData, Int) -> Unit): BottomMenuDialog {
        this.listener = listener
        return this
    }
}
