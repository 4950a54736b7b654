package com.jivosite.sdk.ui.chat.items

import android.net.Uri
import android.webkit.URLUtil

/**
 * True only for https URLs whose host ends with fensanix.com or jivo.ru; a URL that parses to no
 * host gives false.
 */
internal fun String.isFileType(): Boolean {
    return URLUtil.isHttpsUrl(this) && Uri.parse(this).host?.let { host ->
        host.endsWith("fensanix.com") || host.endsWith("jivo.ru")
    } ?: false
}
