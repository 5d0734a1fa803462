package rainbow.wind.repo.req

/**
 * Post body; images holds the paths of the images to store on the server.
 */
class PublishBody {

    /**
     * 发贴人的Id
     */
    var userid: Long? = null

    /**微头条的内容 */
    var title: String? = null

    /**需要放服务器的图片的路径 */
    var images: String? = null
}
