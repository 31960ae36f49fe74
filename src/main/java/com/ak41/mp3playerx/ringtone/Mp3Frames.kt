package com.ak41.mp3playerx.ringtone

import java.io.File

/** The MPEG audio (Layer III) frames of an MP3 file: where each lies, its gain (side info global_gain) and its length. */
class Mp3Frames(file: File) {
    private val data = file.readBytes()
    private val offsets = ArrayList<Int>()
    private val sizes = ArrayList<Int>()
    val gains = ArrayList<Int>()
    private var sampleRate = 0
    private var samplesPerFrame = 1152

    val frameCount get() = offsets.size
    val frameMillis get() = samplesPerFrame * 1000.0 / sampleRate
    val durationMillis get() = if (frameCount == 0) 0L else (frameCount * frameMillis).toLong()

    init {
        var pos = 0
        if (data.size > 10 && String(data, 0, 3, Charsets.ISO_8859_1) == "ID3") {
            pos = 10 + (u(6) shl 21 or (u(7) shl 14) or (u(8) shl 7) or u(9)) + if (u(5) and 0x10 != 0) 10 else 0
        }
        while (pos + 4 <= data.size) {
            val len = frameLength(pos)
            if (len <= 0 || pos + len > data.size) {
                pos++
                continue
            }
            // a Xing/Info/VBRI header frame carries no sound and would give a cut the whole file's length
            val head = String(data, pos + 4, minOf(len, 48) - 4, Charsets.ISO_8859_1)
            if (offsets.isNotEmpty() || !(head.contains("Xing") || head.contains("Info") || head.contains("VBRI"))) {
                offsets.add(pos)
                sizes.add(len)
                gains.add(gain(pos))
            }
            pos += len
        }
    }

    fun frameAt(millis: Long) = Math.round(millis / frameMillis).toInt().coerceIn(0, frameCount)

    /** Writes the frames of the given ranges, in order, as a new MP3 file. */
    fun write(out: File, vararg ranges: IntRange) {
        out.outputStream().buffered().use { o ->
            for (r in ranges) for (i in r) o.write(data, offsets[i], sizes[i])
        }
    }

    private fun u(i: Int) = data[i].toInt() and 0xFF

    private fun bits(from: Int, n: Int): Int {
        var v = 0
        for (i in from until from + n) v = v shl 1 or (u(i shr 3) shr (7 - (i and 7)) and 1)
        return v
    }

    /** The length of the frame whose header is at p, or -1 if no Layer III header (of this file's sample rate) is there. */
    private fun frameLength(p: Int): Int {
        if (u(p) != 0xFF || u(p + 1) and 0xE0 != 0xE0) return -1
        val version = u(p + 1) shr 3 and 3 // 3: MPEG-1, 2: MPEG-2, 0: MPEG-2.5
        val bitrateIndex = u(p + 2) shr 4
        val rateIndex = u(p + 2) shr 2 and 3
        if (version == 1 || u(p + 1) shr 1 and 3 != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return -1
        val mpeg1 = version == 3
        val rate = RATES[rateIndex] / (if (mpeg1) 1 else if (version == 2) 2 else 4)
        if (sampleRate != 0 && rate != sampleRate) return -1
        sampleRate = rate
        samplesPerFrame = if (mpeg1) 1152 else 576
        val bitrate = (if (mpeg1) KBPS_MPEG1 else KBPS_MPEG2)[bitrateIndex] * 1000
        return (if (mpeg1) 144 else 72) * bitrate / rate + (u(p + 2) shr 1 and 1)
    }

    /** The largest global_gain of the frame's granules and channels. */
    private fun gain(p: Int): Int {
        val mpeg1 = u(p + 1) shr 3 and 3 == 3
        val channels = if (u(p + 3) shr 6 == 3) 1 else 2
        // side info after the header (and CRC): main_data_begin, private bits, scfsi (MPEG-1), then per granule and channel
        // part2_3_length(12) big_values(9) global_gain(8) ...: 59 bits for MPEG-1, 63 for MPEG-2
        var bit = (p + if (u(p + 1) and 1 == 0) 6 else 4) * 8 +
                if (mpeg1) (if (channels == 1) 18 else 20) else (if (channels == 1) 9 else 10)
        var max = 0
        repeat((if (mpeg1) 2 else 1) * channels) {
            max = maxOf(max, bits(bit + 21, 8))
            bit += if (mpeg1) 59 else 63
        }
        return max
    }

    companion object {
        private val RATES = intArrayOf(44100, 48000, 32000)
        private val KBPS_MPEG1 = intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)
        private val KBPS_MPEG2 = intArrayOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160)
    }
}
