/*
 * Loads lyrics for the activity's song off the main thread. With no lyric text it clears the
 * player service's lyric data and falls back to the activity's database query; otherwise it parses
 * the text, passes it to the service and has the activity set the lyrics up.
 */
package com.ak41.mp3playerx.ui.activity.lyric

import android.os.AsyncTask
import android.text.TextUtils
import com.ak41.mp3playerx.data.model.Lyrics
import com.ak41.mp3playerx.utils.MusicUtils

class ViewLyricsActivityUpdateLyricsTask(
    private val activity: ViewLyricsActivity
) : AsyncTask<Void, Void, Lyrics>() {
    public override fun doInBackground(vararg voids: Void?): Lyrics? {
        // A null song gives null text, which TextUtils.isEmpty treats as empty, so that case takes
        // the fallback branch.
        var lyricsData: String? =
            if (activity.mSong != null) MusicUtils.getLyrics(activity.mSong!!) else null
        var lyrics: Lyrics? = null
        when {
            TextUtils.isEmpty(lyricsData) -> {
                activity.musicPlayerService?.updateLyricData(null, null)
                activity.queryDBLyric()
            }
            else -> {
                lyrics = Lyrics.parse(activity.mSong, lyricsData)
                activity.musicPlayerService?.updateLyricData(lyrics!!.text, null)
                activity.initLyric()
            }


        }
        return lyrics
    }

    public override fun onCancelled(s: Lyrics) {
        onPostExecute(null)
    }
}
