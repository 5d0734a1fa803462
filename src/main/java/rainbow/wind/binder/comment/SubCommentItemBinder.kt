/*
 * Renders one reply line as styled text: the author name followed by a colon in the _666666 color,
 * then the comment in the _333333 color. When the reply has an image, a tappable " 查看图片" ("view
 * image") link built from SumCommentClickSpan is appended. The whole Spanny is then set as the
 * TextView's text.
 */
package rainbow.wind.binder.comment

import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.multitype.ItemViewBinder
import rainbow.wind.R
import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.utils.Spanny
import rainbow.wind.utils.SumCommentClickSpan

class SubCommentItemBinder(private val mOnItemClick: (CommentItemData, Int) -> Unit): ItemViewBinder<CommentItemData, SubCommentItemBinder.VH>() {

  class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tv_subComment: TextView = itemView.findViewById(R.id.tv_subComment)
  }

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
      VH(inflater.inflate(R.layout.item_sub_comment, parent, false))

  /**
   * with(holder.itemView) lets the block use the view's context to resolve colors and create the
   * span.
   */
  override fun onBindViewHolder(holder: VH, item: CommentItemData) = with(holder.itemView){

    val spanny = Spanny()
        .append(item.userName+":",ForegroundColorSpan(ContextCompat.getColor(context,R.color._666666)))
        .append(item.comment, ForegroundColorSpan(ContextCompat.getColor(context,R.color._333333)))
    //图片点击事件增加
   if (!item.image.isNullOrEmpty()){
      val span = SumCommentClickSpan(context, item.image!!)
      // LinkMovementMethod routes taps on the TextView to clickable spans in its text.
      holder.tv_subComment.movementMethod = LinkMovementMethod.getInstance()
      spanny.append(" 查看图片", span)
    }

    holder.tv_subComment.text = spanny

    // This makes the with block yield Unit, which matches the Unit return of onBindViewHolder.
    Unit

  }

}
