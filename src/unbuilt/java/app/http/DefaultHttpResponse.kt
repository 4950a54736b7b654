package app.http

import Ea.i_2
import g9.e_2
import H9.d_2
import io.ktor.utils.io.j_2
import app.component.h_2
import y9.B_2
import y9.C_2
import y9.o_2

/**
 * Every property is read once from responseData when the response is built.
 */
class DefaultHttpResponse(override val call: e_2, responseData: h_2) :
    HttpResponse() {
    override val coroutineContext: i_2 = responseData.b()

    override val status: C_2 = responseData.f()

    override val headers: B_2 = responseData.g()

    override val requestTime: d_2 = responseData.d()

    override val responseTime: d_2 = responseData.e()

    // Falls back to an empty channel when the body is not a channel
    override val content: j_2 = (responseData.a() as? j_2) ?: j_2.a.a()

    override val version: o_2 = responseData.c()
}
