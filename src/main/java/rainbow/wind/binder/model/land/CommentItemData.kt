/*
 * A Serializable comment that can nest replies of its own type through secondComment; shareCount
 * is the only constructor parameter without a default, so every caller must pass it.
 */
package rainbow.wind.binder.model.land

import java.io.Serializable

class CommentItemData(var id: Long?=null, var postId:Long?=null, var pId:Long ?=null,
                      var userId:Long?=null,var icon:String?=null,
                     var userName:String?=null,var comment:String?=null,var score:Long?=null,var commemtCount:Long?=null,
                      var secondComment: List<CommentItemData>?=null,var image: List<String>?=null
                     ,var isZan:Boolean=false,var buildDate:String?=null,var zanCount:Long=0, var shareCount:Long) :
        Serializable {

    /**
     * Declared outside the constructor, so it starts null and is set only by assignment.
     */
    var postUserId:Long? = null
}
