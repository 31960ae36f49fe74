/*
 * Injects JavaScript into the page each time a resource loads, and keeps all link navigation
 * inside the WebView. The script looks only at the first element with class 'page-container'. It
 * passes the text of each script tag there that mentions both 'description' and 'duration' to
 * LoadIdVideo.loadLink.
 */
package com.ak41.mp3playerx.ui.fragment.tab_search

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient : WebViewClient() {
    val TAG = "MyWebViewClient"
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        // This runs on every resource load, not once per page, so the same script text can be
        // passed to loadLink many times.
        view?.loadUrl(
            "javascript: (function getChannel(){\n" +
                    "    let parent = document.getElementsByClassName('page-container');\n" +
                    "    if(parent.length > 0){\n" +
                    "        let child = parent[0];\n" +
                    "        let scripts = child.getElementsByTagName('script');\n" +
                    "        for(var i = 0; i < scripts.length; i++){\n" +
                    "            let script = scripts[i];\n" +
                    "            if(script.text.indexOf('description') > 1 && script.text.indexOf('duration') > 1){\n" +
                    "               LoadIdVideo.loadLink(script.text);\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "})()"
        )
    }

    /**
     * Returning false lets the WebView load the requested URL itself instead of handing it off
     * elsewhere.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }
}
