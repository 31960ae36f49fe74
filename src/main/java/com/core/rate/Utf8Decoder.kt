/*
 * Groups file and directory helpers with low-level UTF-8 decoding helpers and a table of attribute
 * ids. The directory helpers chain: buildFile calls getOrCreateDir, which calls prepareDir, and a
 * File is returned even when creating the directory fails. The decode functions take already split
 * signed bytes, check them with isNotContinuationByte and the range tests, throw zzgti.zzd() on
 * malformed input, and write UTF-16 chars into the given array at the given index.
 */
package com.core.rate

import android.text.TextUtils
import com.ak41.mp3playerx.R
import com.google.android.gms.common.util.IOUtils
import com.google.android.gms.internal.ads.zzeco
import com.google.android.gms.internal.ads.zzgti
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object Utf8Decoder:zzed {
    @JvmField
    val emptyHolder: zzeco = zzeco(0)

    @JvmStatic
    fun getOrCreateDir(name: String?, parent: File?): File? {
        if (TextUtils.isEmpty(name)) {
            return null
        }
        return prepareDir(File(parent, name),false)
    }

    @JvmStatic
    fun prepareDir(file: File, deleteIfFile: Boolean):File {
        if (deleteIfFile && file.exists() && !file.isDirectory) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @JvmStatic
    fun buildFile(name: String?, childName: String?, parent: File?): File? {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(childName)) {
            return File(getOrCreateDir(name, parent), childName)
        }
        return null
     }

    @JvmStatic
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        var fileAllDeleted = true
        val f = file.listFiles()
        if (f != null) {
            for (f in f) {
                // A null entry or a failed child deletion clears the flag permanently.
                if (f != null && deleteRecursively(f) && fileAllDeleted) {
                    fileAllDeleted = true
                } else {
                    fileAllDeleted = false
                }
            }
        }
        return if (file.delete() && fileAllDeleted) {
            true
        } else false
    }

    @JvmStatic
    fun writeBytes(file: File, bs: ByteArray): Boolean {
        var outputStream: FileOutputStream? = null
        return try {
            outputStream = FileOutputStream(file)
            outputStream.write(bs)
            outputStream.flush()
            true
        } catch (ignored: IOException) {
            false
        } finally {
            IOUtils.closeQuietly(outputStream)
        }
    }

    override fun zza_4() = zzeh.zza_6.let { zzow.zza.zza().zzb() }

    // Decodes a two-byte UTF-8 sequence into cArr[i].
    @JvmStatic
    @Throws(zzgti::class)
    fun decode2Bytes(b: Byte, b2: Byte, cArr: CharArray, i: Int) {
        // Signed -62 is lead byte 0xC2; 0xC0 and 0xC1 would give overlong forms. For example, C3
        // A9 gives (3 shl 6) or 0x29, which is 0xE9 (é).
        if (b < -62 || isNotContinuationByte(
                b2
            )
        ) {
            throw zzgti.zzd()
        }
        cArr[i] = (b.toInt() and 31 shl 6 or (b2.toInt() and 63)).toChar()
    }

    // Decodes a three-byte UTF-8 sequence into cArr[i], rejecting overlong forms and surrogates.
    @JvmStatic
    @Throws(zzgti::class)
    fun decode3Bytes(
        b: Byte, b2: Byte, b3: Byte, cArr: CharArray,
        i: Int
    ) {
        var b = b
        // After lead byte 0xE0 the second byte must be at least 0xA0 (-96) to avoid overlong
        // forms. After 0xED it must be below 0xA0 so surrogates D800 to DFFF are never produced.
        if (isNotContinuationByte(
                b2
            ) || b.toInt() == -32 && b2 < -96 || b.toInt() == -19 && b2 >= -96 || isNotContinuationByte(
                b3
            )
        ) {
            throw zzgti.zzd()
        }
        if (b.toInt() == -32) {
            b = -32
        }
        if (b.toInt() == -19) {
            b = -19
        }
        // For example, E2 82 AC gives 0x2000 or 0x80 or 0x2C, which is 0x20AC (€).
        cArr[i] = (b.toInt() and 15 shl 12 or (b2.toInt() and 63 shl 6) or (b3.toInt() and 63)).toChar()
    }

    // Decodes a four-byte UTF-8 sequence into a surrogate pair at cArr[i] and cArr[i + 1].
    @JvmStatic
    @Throws(zzgti::class)
    fun decode4Bytes(
        b: Byte,
        b2: Byte,
        b3: Byte,
        b4: Byte,
        cArr: CharArray,
        i: Int
    ) {
        // The shifted sum is zero only for code points from U+10000 to U+10FFFF. With lead 0xF0 it
        // rejects second bytes below 0x90, and with 0xF4 it rejects second bytes of 0x90 and
        // above.
        if (isNotContinuationByte(
                b2
            ) || (b.toInt() shl 28) + (b2 + 112) shr 30 != 0 || isNotContinuationByte(
                b3
            ) || isNotContinuationByte(
                b4
            )
        ) {
            throw zzgti.zzd()
        }
        // For example, F0 9F 98 80 gives 0x1F000 or 0x600 or 0, which is 0x1F600.
        val i2 = (b.toInt() and 7 shl 18) or (b2.toInt() and 63 shl 12) or (b3.toInt() and 63 shl 6) or (b4.toInt() and 63)
        // 55232 is 0xD800 minus 0x40, which absorbs the 0x10000 offset. 0x1F600 becomes high
        // surrogate 0xD83D and low surrogate 0xDE00.
        cArr[i] = ((i2 ushr 10) + 55232).toChar()
        cArr[i + 1] = ((i2 and 1023) + 56320).toChar()
    }

    @JvmStatic
    fun isNotContinuationByte(b: Byte): Boolean {
        return b > -65
    }

    @JvmField
    val SlidingUpPanelLayout = intArrayOf(
        R.attr.umanoAnchorPoint,
        R.attr.umanoClipPanel,
        R.attr.umanoDragView,
        R.attr.umanoFadeColor,
        R.attr.umanoFlingVelocity,
        R.attr.umanoInitialState,
        R.attr.umanoOverlay,
        R.attr.umanoPanelHeight,
        R.attr.umanoParallaxOffset,
        R.attr.umanoScrollInterpolator,
        R.attr.umanoScrollableView,
        R.attr.umanoShadowHeight
    )

}
