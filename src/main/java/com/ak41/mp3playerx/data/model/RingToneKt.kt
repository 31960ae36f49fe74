/*
 * Immutable ringtone record of name, path, duration and modified time, with data-class equality
 * over all four.
 */
package com.ak41.mp3playerx.data.model

data class RingToneKt(val name: String, val path: String, val duration: Long, val dateModified: Long)
