/*
 * Event naming a shared post by its nullable id.
 */
package rainbow.wind.utils.evnet

class SharePostEvent {
    var postId: Long? = null
}
