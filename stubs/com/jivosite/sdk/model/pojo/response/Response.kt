// Stand-in for the chat SDK's base of its server answers, missing from the first commit (HistoryResult and
// AccessResponse extend it): only the "ok" flag that AccessResponse overrides.
package com.jivosite.sdk.model.pojo.response

open class Response {
    open val isOk: Boolean = false
}
