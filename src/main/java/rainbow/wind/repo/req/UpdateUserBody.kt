package rainbow.wind.repo.req

class UpdateUserBody {
    var value: Long? = null
    //权限ID
    var notifySwich: Int? = null
    //头像ID
    var iconId: Int? = null

    var userId: Long ?= null

    //1：ICON,2:bkgd 0:Nick,3:sex,4:birthday, 5:location 6:notify_swtich
    var iconType: Int ?= null
    /**
     * Defaults to BOY, so sex is always sent even when another field is changed.
     */
    var sex: Int = UserBody.BOY
    //修改用户生日时，格式 yyyy年MM月dd日
    var birthDay: String? = null

    var location: String? = null
}
