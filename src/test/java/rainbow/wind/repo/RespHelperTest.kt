/*
 * Exercises RespHelper.check against the stub server: a success with data, a success without data,
 * a server-side error, a dropped connection, and a Repo that emits cached data before the fetched
 * page. Each call records one string in results, so the asserts read the outcomes in call order.
 */
package rainbow.wind.repo

import androidx.lifecycle.LiveData
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.data.vo.Resource
import com.solnevik.common.data.vo.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rainbow.wind.Rainbow
import rainbow.wind.TestServer
import rainbow.wind.await
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.binder.model.land.FallsItemData
import rainbow.wind.repo.req.CheckTokenBody
import rainbow.wind.repo.req.LoginBody

@RunWith(RobolectricTestRunner::class)
class RespHelperTest {

    private val results = mutableListOf<String>()

    /**
     * Observes [call] and idles until RespHelper.check has added another entry, which is onData's
     * text on success or "error:" plus the message.
     */
    private fun <T> checkOnce(call: LiveData<ApiResponse<RespWrapper<T>>>, onData: (T?) -> String) {
        val before = results.size
        call.observeForever { RespHelper.check(it, { w -> results += onData(w.data) }, { msg -> results += "error:$msg" }) }
        await { results.size > before }
    }

    @Test
    fun successWithAndWithoutDataAndServerError() {
        val user = TestServer.login()
        // A valid token comes back with the signed-in user, recorded by id.
        checkOnce(Rainbow.apiService.checkToken(CheckTokenBody().apply { accessToken = user.accessToken })) { "user:${it?.id}" }
        // An unknown token still succeeds but carries no data, so onData sees null and records
        // data:null.
        checkOnce(Rainbow.apiService.checkToken(CheckTokenBody().apply { accessToken = "unknown" })) { "data:$it" }
        // A wrong code is answered as a server error, which reaches the error branch with the
        // server's message.
        checkOnce(Rainbow.apiService.login(LoginBody().apply { phone = "13800000002"; code = "wrong" })) { "user:$it" }
        assertEquals("user:${user.id}", results[0])
        assertEquals("data:null", results[1])
        assertEquals("error:验证码错误", results[2])
    }

    @Test
    fun networkFailureReachesOnError() {
        TestServer.connect()
        // checkOnce runs while the server is stopped, so the call fails at the connection and only
        // the error branch records.
        TestServer.restart {
            checkOnce(Rainbow.apiService.checkToken(CheckTokenBody())) { "data:$it" }
        }
        assertTrue(results.single().startsWith("error:"))
    }

    @Test
    fun repoServesTheCacheThenTheServerPage() {
        TestServer.connect()
        val cached = RespWrapper(200, null, FallsItemData(arrayListOf(ArticleDetailItemData().apply { id = -5 })))
        // Seeds the falls cache with a single article of id -5, so the cached page can be told
        // apart from the server's.
        Rainbow.objectCache.putCache("falls", cached)
        val seen = mutableListOf<Resource<RespWrapper<FallsItemData>>>()
        val checked = mutableListOf<List<ArticleDetailItemData>?>()
        object : Repo<RespWrapper<FallsItemData>>() {
            override fun saveCallResult(item: RespWrapper<FallsItemData>) = Rainbow.objectCache.putCache("falls", item)
            // Always fetching makes the Repo emit the cache as LOADING first and the fetched page
            // afterwards.
            override fun shouldFetch(data: RespWrapper<FallsItemData>?) = true
            override fun createCall(value: RespWrapper<FallsItemData>?) = Rainbow.apiService.getFallsList(0)
            @Suppress("UNCHECKED_CAST")
            override fun loadFromDb() = Rainbow.objectCache.getCache("falls", RespWrapper::class.java, null) as LiveData<RespWrapper<FallsItemData>>
        }.asLiveData().observeForever {
            seen += it
            // The two-argument callback fires only for the success, so checked ends up holding
            // just the server's list.
            RespHelper.check(it, { _, data -> checked += data?.pubuData })
        }
        await { seen.last().status == Status.SUCCESS }
        // The cache comes first, as LOADING, which RespHelper skips; then the server's page.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), seen.map { it.status })
        assertEquals(-5L, seen[0].data?.data?.pubuData?.single()?.id)
        val fresh = checked.single()
        assertNotNull(fresh)
        assertTrue(fresh!!.isNotEmpty() && fresh.none { it.id == -5L })
        // saveCallResult stored the fetched wrapper, and the cache hands back that same instance.
        assertTrue(Rainbow.objectCache.getCache("falls", clz = RespWrapper::class.java) === seen.last().data)
    }
}
