/*
 * Shows a comment's sub comments in a vertical list, in one case followed by a "more" row. Both
 * constructors register one binder for CommentItemData rows and one for String rows. They share
 * mItems with the adapter, so bindItems changes the list in place and then notifies it. Clicks
 * from either row type reach the single mOnItemClick.
 */
package rainbow.wind.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solnevik.multitype.MultiTypeAdapter

import rainbow.wind.binder.comment.SubCommentItemBinder
import rainbow.wind.binder.comment.SubCommentMoreItemBinder
import rainbow.wind.binder.model.land.CommentItemData

class SubCommentView : RecyclerView {

    private val mAdapter: MultiTypeAdapter

    /**
     * This is the list instance the adapter was built with. It is only mutated, never replaced, so
     * the adapter keeps seeing its contents.
     */
    private var mItems: MutableList<Any> = mutableListOf()

    internal var mOnItemClick: ((Any, Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        mAdapter = MultiTypeAdapter(mItems)
        mAdapter.register(CommentItemData::class, SubCommentItemBinder { item, position ->
            mOnItemClick?.invoke(item, position)
        })
        mAdapter.register(String::class, SubCommentMoreItemBinder { item, position ->
            mOnItemClick?.invoke(item, position)
        })

        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
        isNestedScrollingEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mAdapter = MultiTypeAdapter(mItems)
        mAdapter.register(CommentItemData::class, SubCommentItemBinder { item, position ->
            mOnItemClick?.invoke(item, position)
        })
        mAdapter.register(String::class, SubCommentMoreItemBinder { item, position ->
            mOnItemClick?.invoke(item, position)
        })

        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
        isNestedScrollingEnabled = false
    }

    fun bindItems(items: List<CommentItemData>?, commentCount: Long?) {
        // A null or empty list hides the view and returns early, leaving the previous rows in
        // mItems untouched.
        if (items.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        mItems.clear()
        mItems.addAll(items)

        // a "more" entry carrying the total count follows exactly two sub comments, when the count
        // is known
        if (items.size == 2 && commentCount != null) {
            // For example, two items and a count of 15 give the rows c1, c2 and the String "15".
            // Three items add no extra row.
            mItems.add(commentCount.toString())
        }
        mAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: (Any, Int) -> Unit) {
        mOnItemClick = onItemClick
    }
}
