package rainbow.wind.binder.model.land;

/**
 * 竖屏长评 无数据
 *
 * 可填入文本,图片会被拉倒顶部page 位置
 */
public class CommentEmptyItemData {
}
