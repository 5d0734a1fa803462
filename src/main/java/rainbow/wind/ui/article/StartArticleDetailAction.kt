/*
 * When invoked, opens ArticleDetailActivity for a post, passing the post id as a Long extra under
 * the key "data".
 */
package rainbow.wind.ui.article

import android.content.Context
import android.content.Intent

class StartArticleDetailAction(private val context: Context, private val postId: Long) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, ArticleDetailActivity::class.java)
        intent.putExtra("data", postId)
        context.startActivity(intent)
    }
}
