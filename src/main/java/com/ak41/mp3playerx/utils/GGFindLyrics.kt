package com.ak41.mp3playerx.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import com.ak41.mp3playerx.listener.OnFindLyricListener
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Finds the lyric of a song on the Google search page; the listener hears back on the main thread. */
class GGFindLyrics(private val context: Context) {

    fun findLyrics(query: String, listener: OnFindLyricListener) {
        Thread {
            val lyric = try {
                parseLyric(download(AppConstants.BASE_GG_SEARCH + URLEncoder.encode(query, "UTF-8")))
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                if (lyric.isNullOrEmpty()) listener.onFailed() else listener.onSuccess(lyric)
            }
        }.start()
    }

    private fun download(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setRequestProperty("User-Agent", AppConstants.USER_AGENT_PC)
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        return try {
            connection.inputStream.bufferedReader().readText()
        } finally {
            connection.disconnect()
        }
    }

    /** Google shows each lyric line in a span jsname="YS01Ge"; the lines come back joined by <br>. */
    private fun parseLyric(html: String): String? {
        val lines = Regex("<span jsname=\"YS01Ge\"[^>]*>(.*?)</span>").findAll(html)
            .map { Html.fromHtml(it.groupValues[1], Html.FROM_HTML_MODE_LEGACY).toString() }
            .toList()
        return if (lines.isEmpty()) null else lines.joinToString("<br>")
    }
}
