/*
 * Declares the Retrofit endpoints the app calls: each method maps one HTTP request to a path plus
 * query, form, multipart or JSON body. Every method but checkTokenWithoutLife returns LiveData
 * wrapping ApiResponse, and most payloads sit inside RespWrapper. Paths are relative to the
 * Retrofit base URL, except the two feedback calls, which pass an absolute @Url. Many user-scoped
 * calls default their user id from UserHelper.user, so a stored user must exist before they are
 * called without that argument.
 */
package rainbow.wind.repo

import androidx.lifecycle.LiveData
import com.solnevik.common.data.vo.ApiResponse
import okhttp3.RequestBody
import rainbow.wind.binder.message.MainMsgData
import rainbow.wind.binder.message.MessageItemData
import rainbow.wind.binder.message.NotifyItemData
import rainbow.wind.binder.mine.AvatarItemData
import rainbow.wind.binder.model.FeedBackItemData
import rainbow.wind.binder.model.QuestionData
import rainbow.wind.binder.model.ReplyPostData
import rainbow.wind.binder.model.land.ArticleDetailData
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.binder.model.land.FallsItemData
import rainbow.wind.binder.model.mine.AmityValueItemData
import rainbow.wind.binder.model.mine.AuthItemData
import rainbow.wind.binder.model.mine.CollItemData
import rainbow.wind.repo.req.CheckTokenBody
import rainbow.wind.repo.req.CommentPostBody
import rainbow.wind.repo.req.DelCommentBody
import rainbow.wind.repo.req.DelMsgBody
import rainbow.wind.repo.req.LikeCommentBody
import rainbow.wind.repo.req.LoginBody
import rainbow.wind.repo.req.PublishBody
import rainbow.wind.repo.req.ReplyCommentBody
import rainbow.wind.repo.req.ShareCommentBody
import rainbow.wind.repo.req.SharePostBody
import rainbow.wind.repo.req.UpdateUserBody
import rainbow.wind.repo.req.UserBody
import rainbow.wind.repo.resp.User
import rainbow.wind.utils.UserHelper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @FormUrlEncoded
    @POST
    fun contactUsUploadMsg(
        @Field("deviceId") deviceId: String,
        @Field("msgContent") msgContent: String,
        @Field("av") av: String,
        @Field("osver") osver: String,
        @Field("msgImg") msgImg: String = "",
        @Field("msgType") msgType: Int = 0,
        @Url url: String = "https://feedback.example/contentapi/api4.4.0/UserFback/UploadMsg"
    ): LiveData<ApiResponse<String>>

    @FormUrlEncoded
    @POST
    fun contactUsUploadUser(
        @Field("deviceId") deviceId: String,
        @Field("userId") userId: String,
        @Field("phone") phone: String,
        @Field("deviceType") deviceType: String,
        @Field("av") av: String,
        @Field("osver") osver: String,
        @Field("appid") appid: String = "APP_ID_PLACEHOLDER",
        @Url url: String = "https://feedback.example/contentapi/api4.4.0/UserFback/UploadUser"
    ): LiveData<ApiResponse<String>>


    /**
     * The body arrives as a plain String, not a RespWrapper.
     */
    @GET("api/index")
    fun requestIndex(): LiveData<ApiResponse<String>>


    /**
     * The map becomes the JSON body through the configured converter, so its keys are the
     * request's field names.
     */
    @POST("api/user/CheckPhoneCode")
    fun checkCode(@Body body: Map<String, String>): LiveData<ApiResponse<RespWrapper<Boolean>>>


    @POST("api/user/BindUser")
    fun login(@Body body: LoginBody): LiveData<ApiResponse<RespWrapper<User>>>

    @POST("api/user/CheckAccessToken")
    fun checkToken(@Body body: CheckTokenBody): LiveData<ApiResponse<RespWrapper<User>>>

    /**
     * Same endpoint as checkToken, but returns a plain Retrofit Call, which sends nothing until
     * the caller runs execute or enqueue.
     */
    @POST("api/user/CheckAccessToken")
    fun checkTokenWithoutLife(@Body body: CheckTokenBody): Call<RespWrapper<User>>

    @GET("api/posts/GetPostByPostId")
    fun getPostById(@Query("PostId") postId: Long): LiveData<ApiResponse<RespWrapper<ArticleDetailItemData>>>


    @POST("api/user/SendSms")
    fun sendSmsCode(@Body map: Map<String, String>): LiveData<ApiResponse<RespWrapper<Unit>>>

    @POST("api/user/createUser")
    fun createUser(@Body body: UserBody): LiveData<ApiResponse<RespWrapper<User>>>

    @POST("api/user/UpdateUserInfo")
    fun updateUser(@Body body: UpdateUserBody): LiveData<ApiResponse<RespWrapper<User>>>

    @GET("api/user/GetUserHeadIcons")
    fun getAvatarList(): LiveData<ApiResponse<RespWrapper<List<AvatarItemData>>>>

    /**
     * The userId default is evaluated on each call, so leaving it out when UserHelper.user is null
     * throws NullPointerException; pageIndex has no default, e.g. getUserCollList(pageIndex = 2)
     * asks for page 2 at 20 per page.
     */
    @GET("api/user/GetUserCollect")
    fun getUserCollList(
        @Query("userId") userId: Long = UserHelper.user?.id!!,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 20
    ): LiveData<ApiResponse<RespWrapper<List<CollItemData>>>>

    @GET("api/user/GetUserPosts")
    fun getUserPostList(
        @Query("userId") userId: Long = UserHelper.user?.id!!,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 20
    ): LiveData<ApiResponse<RespWrapper<List<CollItemData>>>>

    /**
     * The key is lowercase userid, unlike the userId above; query keys are sent exactly as
     * written.
     */
    @GET("api/user/GetUserScoreHistory")
    fun getUserRainbowList(
        @Query("userid") userid: Long = UserHelper.user?.id!!,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 20
    ): LiveData<ApiResponse<RespWrapper<List<AmityValueItemData>>>>

    /**
     * Both paging arguments have defaults, so getFallsList() requests page 1 with 10 items; the
     * payload is a single FallsItemData, not a list.
     */
    @GET("api/posts/GetPubu")
    fun getFallsList(
        @Query("PageIndex") pageIndex: Int = 1,
        @Query("PageSize") pageSize: Int = 10
    ): LiveData<ApiResponse<RespWrapper<FallsItemData>>>

    @GET("api/posts/GetYulu")
    fun getRainDewList(
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): LiveData<ApiResponse<RespWrapper<List<ArticleDetailItemData>>>>

    @GET("api/posts/Getposttop")
    fun getTopPost(): LiveData<ApiResponse<RespWrapper<List<ArticleDetailItemData>>>>

    @GET("api/auth/getauth")
    fun getAuthList(): LiveData<ApiResponse<RespWrapper<List<AuthItemData>>>>

    @GET("api/posts/GetPostDetail")
    fun getPostDetail(
        @Query("PostId") postId: Long,
        @Query("UserId") userId: Long?,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 20
    ): LiveData<ApiResponse<RespWrapper<ArticleDetailData>>>

    @Multipart
    @POST("api/posts/UploadImg")
    fun uploadFile(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody>): LiveData<ApiResponse<RespWrapper<List<String>>>>

    @POST("api/posts/Create")
    fun publishPost(@Body body: PublishBody): LiveData<ApiResponse<RespWrapper<Boolean>>>

    /**
     * Post actions travel as GET requests with query parameters; UserId defaults to the stored
     * user and throws if none is set.
     */
    @GET("api/posts/DelPost")
    fun delPost(
        @Query("PostId") postId: Long,
        @Query("UserId") userId: Long = UserHelper.user?.id!!
    ): LiveData<ApiResponse<RespWrapper<Int>>>


    /**
     * Collecting answers with a Long while uncollecting answers with a Boolean; likePost and
     * unLikePost split the same way.
     */
    @GET("api/posts/CollectPost")
    fun collPost(
        @Query("PostId") postId: Long,
        @Query("UserId") userId: Long = UserHelper.user?.id!!
    ): LiveData<ApiResponse<RespWrapper<Long>>>

    @GET("api/posts/UnCollectPost")
    fun unCollPost(
        @Query("PostId") postId: Long,
        @Query("UserId") userId: Long = UserHelper.user?.id!!
    ): LiveData<ApiResponse<RespWrapper<Boolean>>>


    @GET("api/posts/ZanPost")
    fun likePost(
        @Query("PostId") postId: Long,
        @Query("UserId") userId: Long = UserHelper.user?.id!!
    ): LiveData<ApiResponse<RespWrapper<Long>>>

    @GET("api/posts/UnZanPost")
    fun unLikePost(
        @Query("PostId") postId: Long,
        @Query("UserId") userId: Long = UserHelper.user?.id!!
    ): LiveData<ApiResponse<RespWrapper<Boolean>>>


    @POST("api/posts/CommentPost")
    fun commentPost(@Body body: CommentPostBody): LiveData<ApiResponse<RespWrapper<ReplyPostData>>>


    @POST("api/posts/SharePost")
    fun sharePost(@Body body: SharePostBody): LiveData<ApiResponse<RespWrapper<Boolean>>>


    @GET("api/Msg/GetMainMessage")
    fun getMainMessageList(@Query("userId") userId: Long = UserHelper.user?.id!!):
            LiveData<ApiResponse<RespWrapper<MainMsgData>>>


    @GET("api/msg/GetMessageList")
    fun getMessageList(
        @Query("type") type: Int,
        @Query("userid") userid: Long = UserHelper.user?.id!!,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 20
    ): LiveData<ApiResponse<RespWrapper<List<MessageItemData>>>>


    /**
     * Unlike the other message calls, userId has no default here and must be supplied; paging
     * defaults to page 1 of 20.
     */
    @GET("api/msg/GetSystemMessageList")
    fun getSystemMessageList(
        @Query("userId") userId: Long,
        @Query("PageIndex") pageIndex: Int = 1,
        @Query("PageSize") pageSize: Int = 20
    ): LiveData<ApiResponse<RespWrapper<List<NotifyItemData>>>>


    @GET("api/jubao/GetJuBaoContent")
    fun getReportTypeList(): LiveData<ApiResponse<RespWrapper<List<FeedBackItemData>>>>

    @GET("api/user/GetQuerstion")
    fun getQuestion(): LiveData<ApiResponse<RespWrapper<List<QuestionData>>>>


    /**
     * userid uses ?. without !!, so with no stored user it is null and Retrofit omits it instead
     * of throwing; pages hold 5 comments by default.
     */
    @GET("api/comment/CommentDetali")
    fun getCommentDetail(
        @Query("id") id: Long,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 5,
        @Query("userid") userid: Long? = UserHelper.user?.id
    ): LiveData<ApiResponse<RespWrapper<CommentItemData>>>

    @GET("api/user/GetAppRecommendContent")
    fun getAppRecommends(): LiveData<ApiResponse<RespWrapper<List<String>>>>

    @POST("api/comment/CreateComment")
    fun replyComment(@Body body: ReplyCommentBody): LiveData<ApiResponse<RespWrapper<CommentItemData>>>


    @POST("api/comment/DeleteComment")
    fun delComment(@Body body: DelCommentBody): LiveData<ApiResponse<RespWrapper<Unit>>>

    /**
     * likeComment and unLikeComment take the same body type; only the path differs.
     */
    @POST("api/comment/ZanComment")
    fun likeComment(@Body body: LikeCommentBody): LiveData<ApiResponse<RespWrapper<Unit>>>

    @POST("api/comment/UnZanComment")
    fun unLikeComment(@Body body: LikeCommentBody): LiveData<ApiResponse<RespWrapper<Unit>>>


    /**
     * jubaoContentId follows the defaulted UserId, so a caller skipping UserId must name it, e.g.
     * reportPost(5, jubaoContentId = 3).
     */
    @GET("api/posts/ReportPost")
    fun reportPost(
        @Query("PostId") postId: Long,
        @Query("UserId") userId: Long = UserHelper.user?.id!!,
        @Query("JuBaoContentId") jubaoContentId: Long
    ): LiveData<ApiResponse<RespWrapper<Boolean>>>


    @POST("api/msg/DeleteMessages")
    fun delMsg(@Body body: DelMsgBody): LiveData<ApiResponse<RespWrapper<Unit>>>


    @POST("api/comment/ShareComment")
    fun shareComment(@Body body: ShareCommentBody): LiveData<ApiResponse<RespWrapper<Unit>>>


}
