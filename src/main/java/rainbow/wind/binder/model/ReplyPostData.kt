/*
 * Pairs a CommentItemData with a Long addValue in one mutable object.
 */
package rainbow.wind.binder.model

import rainbow.wind.binder.model.land.CommentItemData

class ReplyPostData(var commentData: CommentItemData, var addValue: Long)
