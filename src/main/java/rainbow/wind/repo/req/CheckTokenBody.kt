/*
 * Carries a single nullable access token, null until a caller assigns it.
 */
package rainbow.wind.repo.req

class CheckTokenBody {
    var accessToken: String? = null
}
