/*
 * Holds a question title and its answer choices, where each choice pairs a display value with a
 * score.
 */
package rainbow.wind.binder.model

/**
 * @description: 问题数据
 */

class QuestionData(var quesetionTitle: String, var items: List<Item>) {


    class Item(var itemValue: String, var score: Int)

}
