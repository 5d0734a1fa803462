/*
 * Holds one comment with its images, the isZan flag, zanCount, shareCount and replies as
 * CommentItemData; no constructor field has a default.
 */
package rainbow.wind.binder.model.comment

import rainbow.wind.binder.model.land.CommentItemData

class CommentDetail(var id:Long,var postId:Long,var userName:String,
                    var score:Long,var buildDate:String,var comment:String,
                   var userId:Long,var image: List<String>,var secondComment: List<CommentItemData>
                    ,var isZan:Boolean,var zanCount:Long,var shareCount:Long)
