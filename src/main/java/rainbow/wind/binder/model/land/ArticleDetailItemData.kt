/*
 * An open, Serializable article record whose constructor parameters all have defaults, so it can
 * be built with no arguments and filled later. Besides counts and the commentTitle, commentId,
 * commentZan and commentImages fields, it carries an optional User; equality and hashing depend on
 * id alone.
 */
package rainbow.wind.binder.model.land

import rainbow.wind.repo.resp.User
import java.io.Serializable

open class ArticleDetailItemData(var id: Long=0, var userId:Long=0, var title:String?=null,
                            var images: List<String>?=null, var score:Long=0, var commentCount:Long=0, var zanCount:Long=0
                            , var jubaoCount:Long=0, var shareCount:Long=0, var collectCount:Long=0, var commentTitle:String?=null,
                            var commentId:Long?=null, var commentZan:Long=0, var commentImages: List<String>?=null,
                           var state:Int=0, var buildDate:String?=null,var isCollect:Boolean=false,
                            var isZan:Boolean=false,var userData: User?=null) :
        Serializable {


    // Two items are the same article when their ids match
    override fun equals(other: Any?): Boolean {
        // The `is` check also accepts subclasses, so a subclass instance equals a base instance
        // with the same id.
        if(other is ArticleDetailItemData){
            return other.id==this.id
        }
        return false
    }

    /**
     * Hashing only id matches equals; id must not change while the item sits in a hash-based
     * collection.
     */
    override fun hashCode(): Int = id.hashCode()
}
