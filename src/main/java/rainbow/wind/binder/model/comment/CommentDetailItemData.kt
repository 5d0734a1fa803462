/*
 * A comment record set field by field after the no-arg constructor; every field starts null, and
 * secondComment nests replies of this same type.
 */
package rainbow.wind.binder.model.comment

class CommentDetailItemData {

    constructor()
    var postId:Long? = null
    var id:Long? = null
    var userId:Long? = null
    var pId:Long? = null
    var userName:String? = null
    var comment:String? = null
    var score:Long? = null
    var secondComment:List<CommentDetailItemData>? = null
}
