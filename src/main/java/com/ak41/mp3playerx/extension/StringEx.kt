package com.ak41.mp3playerx.extension

import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.formatTimeDuration(): String {
    val hour     = TimeUnit.MILLISECONDS.toHours(this)
    val minute   = TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(hour)
    val second   = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.HOURS.toSeconds(hour) - TimeUnit.MINUTES.toSeconds(minute)
    val strTime: String
    strTime = if(hour > 0)
    // Have hour
        String.format(Locale.getDefault(), "%1\$02d:%2\$02d:%3\$02d", hour, minute, second)
    else
        String.format(Locale.getDefault(), "%1\$02d:%2\$02d", minute, second)
    return strTime
}

fun String.capitalizeWords(): String {
    // Split the string by spaces to handle each word separately
    return this.lowercase().split(" ").joinToString(" ") { word ->
        if (word.isNotEmpty()) {
            // Capitalize the first character of the word and concatenate with the rest of the word
            word[0].titlecase() + word.substring(1)
        } else {
            word
        }
    }
}
