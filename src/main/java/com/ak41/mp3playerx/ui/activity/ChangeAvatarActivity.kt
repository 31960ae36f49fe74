/*
 * Lets the user replace, restore or clear the custom picture of one song, album or artist,
 * whichever the start overloads put into the intent. initView reads that item and its current
 * avatar path, shows the current image and sets pathAvatarNew, the value the save button later
 * stores. Picking a gallery image goes through onActivityResult, an optional HEIC-to-JPEG step and
 * a square UCrop screen, whose result replaces pathAvatarNew. Saving writes or clears the item's
 * row through the matching helper, posts two sticky EventBus events and closes the screen. Display
 * code checks album, then artist, then song, while the save handler checks song first.
 */
package com.ak41.mp3playerx.ui.activity

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Size
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.bus.UpdateSong
import com.ak41.mp3playerx.data.model.Album
import com.ak41.mp3playerx.data.model.Artist
import com.ak41.mp3playerx.data.model.Song
import com.ak41.mp3playerx.database.AlbumTagsHelper
import com.ak41.mp3playerx.database.ArtistTagsHelper
import com.ak41.mp3playerx.database.SongAvatarHelper
import com.ak41.mp3playerx.databinding.ActivityChangeAvatarBinding
import com.ak41.mp3playerx.extension.Extensions
import com.ak41.mp3playerx.utils.MusicUtils
import com.ak41.mp3playerx.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class ChangeAvatarActivity : BaseActivityNew<ActivityChangeAvatarBinding>() {
    /**
     * Each start overload sets only one of these three extras, so at most one of these fields is
     * non-null when the activity comes from start.
     */
    private var album: Album? = null
    private var artist: Artist? = null
    private var song: Song? = null
    /**
     * Request code for the picker launched in selectImageFromLibrary, matched again in
     * onActivityResult.
     */
    private val PICK_IMAGE = 1
    private val songAvatarHelper = SongAvatarHelper(this)
    private val albumAvatarHelper = AlbumTagsHelper(this)
    private val artistAvatarHelper = ArtistTagsHelper(this)
    /**
     * Path the save button stores. An empty string or the literal "null" means the custom avatar
     * is cleared. It is set by setupThumb, by the crop result and by the restore button.
     */
    var pathAvatarNew = ""
    /**
     * Avatar path received through KEY_AVATAR. It is only replaced in initView.
     */
    private var pathAvatarOld = ""
    override fun getViewBinding(): ActivityChangeAvatarBinding {
        return ActivityChangeAvatarBinding.inflate(layoutInflater)
    }

    /**
     * The song branch of setupThumb loads this getter, which returns pathAvatarOld unchanged.
     */
    private val thumbSong: String
        get() = pathAvatarOld

    companion object {
        const val KEY_AVATAR = "KEY_AVATAR"
        const val KEY_SONG = "KEY_SONG"
        const val KEY_ALBUM = "KEY_ALBUM"
        const val KEY_ARTIST = "KEY_ARTIST"
        /**
         * Puts the song and its current avatar path into the intent. The album and artist
         * overloads below differ only in the extra key they use.
         */
        fun start(context: Context, song: Song, avatar: String) {
            val intent = Intent(context, ChangeAvatarActivity::class.java)
            intent.putExtra(KEY_SONG, song)
            intent.putExtra(KEY_AVATAR, avatar)
            context.startActivity(intent)
        }

        fun start(context: Context, album: Album, avatar: String) {
            val intent = Intent(context, ChangeAvatarActivity::class.java)
            intent.putExtra(KEY_ALBUM, album)
            intent.putExtra(KEY_AVATAR, avatar)
            context.startActivity(intent)
        }

        fun start(context: Context, artist: Artist, avatar: String) {
            val intent = Intent(context, ChangeAvatarActivity::class.java)
            intent.putExtra(KEY_ARTIST, artist)
            intent.putExtra(KEY_AVATAR, avatar)
            context.startActivity(intent)
        }
    }

    /**
     * When KEY_AVATAR is missing, the method returns before setupThumb, so no image is loaded and
     * pathAvatarNew stays "".
     */
    override fun initView() {
        song = intent.getParcelableExtra(KEY_SONG)
        album = intent.getParcelableExtra(KEY_ALBUM)
        artist = intent.getParcelableExtra(KEY_ARTIST)
        val avatar = intent.getStringExtra(KEY_AVATAR) ?: return
        pathAvatarOld = avatar
        setupThumb()
    }

    private fun setupThumb() {
        if (album != null) {
            // For MediaStore album art on Android Q and above, a Bitmap is loaded through
            // getAlbumArtwork and passed to loadThumb, or "" if loading fails. Older versions pass
            // the URI string.
            if (album?.pathAvatarReal?.startsWith("content://media/external/audio/albums") == true) {
                loadThumb(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        getAlbumArtwork(contentResolver, album?.id!!) ?: ""
                    else
                        album?.pathAvatarReal!!
                )
            } else {
                loadThumb(album?.pathAvatarReal!!)
            }
            // toString turns a null pathAvatarSQL into the text "null", which the save handler
            // treats the same as empty.
            pathAvatarNew = album?.pathAvatarSQL.toString()
        } else if (artist != null) {
            loadThumb(artist?.pathAvatarReal!!)
            pathAvatarNew = artist?.pathAvatarSQL.toString()
        } else {
            // A song keeps its old path as the value to save only if it already has a stored
            // avatar or the path ends in ".jpg". Otherwise pathAvatarNew stays "", and saving
            // without a new pick clears the avatar.
            if (!song?.pathAvatarSQL.isNullOrEmpty() ||
                pathAvatarOld.endsWith(".jpg")
            ) {
                pathAvatarNew = pathAvatarOld
            }
            loadThumb(thumbSong)
        }
    }

    /**
     * ContentResolver.loadThumbnail exists only from API 29, and setupThumb calls this method only
     * under that version check. The thumbnail is requested at 480x480 for the album's URI under
     * the external albums table.
     */
    private fun getAlbumArtwork(context: ContentResolver, albumId: Long): Bitmap? {
        val albumArtUri = ContentUris.withAppendedId(
            MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
            albumId
        )
        return try {
            context.loadThumbnail(
                albumArtUri,
                Size(480, 480),
                null
            )
        } catch (e: IOException) {
            null  // Trả về null nếu có lỗi trong quá trình tải artwork
        }
    }

    /**
     * The key may be a path String or a Bitmap. It is loaded directly only when a stored avatar
     * exists or the key looks like a JPEG file. Otherwise the item's default artwork goes through
     * MusicUtils.checkHasThumb.
     */
    private fun loadThumb(key: Any) {
        // Whether the item already has a custom avatar saved in the database, using the same
        // album, artist, song priority as setupThumb.
        val isCheckCache = when {
            album != null -> !album?.pathAvatarSQL.isNullOrEmpty()
            artist != null -> !artist?.pathAvatarSQL.isNullOrEmpty()
            else -> !song?.pathAvatarSQL.isNullOrEmpty()
        }
        // Default artwork used when no custom avatar applies. Albums use albumArtwork on Q and
        // above and thumbFromAlbumId before Q.
        val thumb = when {
            album != null -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    album?.albumArtwork
                } else {
                    album?.thumbFromAlbumId
                }
            }

            artist != null -> artist?.thumbFromAlbumId
            else -> song?.thumbFromAlbumId
        }
        val placeHolder = if (album != null) {
            R.drawable.ic_thumb_album
        } else if (artist != null) {
            R.drawable.ic_thumb_artist
        } else {
            R.drawable.ic_thumb_song
        }
        // Both caches are turned off so the file at the key is read fresh on every load. Example:
        // key "/x/a_171.jpg" takes this branch even when pathAvatarSQL is empty.
        if (isCheckCache || key.toString().endsWith(".jpg")) {
            Glide.with(this)
                .load(key)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontTransform()
                .into(binding.ivThumb)
        } else {
            // The checkHasThumb result, the default thumb and the type-specific placeholder are
            // passed to ChangeAvatarActivityShowThumbBlock, which runs 200 ms later on the main
            // thread.
            MusicUtils.checkHasThumb(this, thumb) {
                Extensions.runOnMainAfterDelay(
                    200L,
                    ChangeAvatarActivityShowThumbBlock(it, this@ChangeAvatarActivity, thumb, placeHolder)
                )
            }
        }
    }

    /**
     * Case-insensitive check on the extension: "IMG_1.HEIC" and "pic.heif" both match, "pic.jpg"
     * does not.
     */
    private fun isHeicFile(path: String): Boolean {
        return path.lowercase(Locale.ROOT).endsWith(".heic") ||
                path.lowercase(Locale.ROOT).endsWith(".heif")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result is used only for this request code, when RESULT_OK is returned with a
        // non-null data URI.
        if (requestCode == PICK_IMAGE && data?.data != null && resultCode == RESULT_OK) {
            val imageUri = data.data!!
            // getPathFromUri can return null. toString then gives "null", which is not HEIC, so
            // the image goes straight to cropping.
            if (isHeicFile(getPathFromUri(this, imageUri).toString())) {
                val cacheDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).toString() + File.separator + ".ak41Mp3player"
                if (!File(cacheDirectory).exists()) {
                    File(cacheDirectory).mkdirs()
                }
                val avatarName = when {
                    album != null -> album?.albumName
                    artist != null -> artist?.name
                    else -> song?.title
                }.let {
                    if (it.toString().startsWith("<")) "unknown"
                    else it
                }
                val pathCheckForDelete =
                    File(cacheDirectory, "${avatarName?.replace("[^A-Za-z0-9]".toRegex(), "_").toString()}_${System.currentTimeMillis()}_type_convert.jpg")

                // The converted JPEG is wrapped in a FileProvider URI before cropping. A null
                // conversion result skips cropping.
                convertHeicToJpeg(this@ChangeAvatarActivity, data.data!!) { result ->
                    result?.let {
                        val convertedUri = fileToUri(this, result)!!
                        startCropActivity(convertedUri)
                    }
                }
            } else {
                // Non-HEIC images are handed to UCrop with the URI returned by the picker.
                startCropActivity(data.data!!)
            }
        }
    }

    /**
     * Convert HEIC to other and skip metadata
     */
    private fun convertHeicToJpeg(context: Context, sourceUri: Uri, callback: (File?) -> Unit) {
        // Every conversion writes to the same cache file, so each new HEIC pick overwrites the
        // previous one.
        val destinationFile = File(context.cacheDir, "converted.jpg")
        try {
            // ImageDecoder needs API 28, so the callback gets null without any decoding.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                callback(null) // ImageDecoder không có dưới Android 9
                return
            }

            val source = ImageDecoder.createSource(context.contentResolver, sourceUri)
            val bitmap = ImageDecoder.decodeBitmap(source) // Decode thành Bitmap

            // The decoded bitmap is written as JPEG at quality 100. use closes the stream even if
            // compress throws, and the catch below then reports null.
            FileOutputStream(destinationFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos) // Lưu thành JPEG
            }

            callback(destinationFile)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    /**
     * The authority must match a FileProvider declared as packageName + ".fileprovider".
     * getUriForFile throws IllegalArgumentException for files outside its configured paths, and
     * that case returns null here.
     */
    private fun fileToUri(context: Context, file: File): Uri? {
        return try {
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Tries to turn a picker URI into a file-system path by checking document-provider authorities
     * first, then plain content and file schemes. Any exception is caught and gives null.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        return try {
            when {
                DocumentsContract.isDocumentUri(context, uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    when {
                        uri.authority == "com.android.providers.media.documents" -> {
                            // Media document IDs have the form type:id, for example "image:42",
                            // which queries the images table with _ID = 42. Any other type returns
                            // null.
                            val split: List<String> = docId.split(":")
                            val type: String = split[0]
                            if (type == "image") {
                                val contentUri: Uri =
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                val selection = MediaStore.Images.Media._ID + "=?"
                                getDataColumn(context, contentUri, selection, arrayOf(split[1]))
                            } else {
                                null
                            }
                        }

                        // The download document ID is parsed as a Long. A non-numeric ID throws
                        // NumberFormatException, which the outer catch turns into null.
                        uri.authority == "com.android.providers.downloads.documents" -> {
                            val contentUri: Uri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                docId.toLong()
                            )
                            getDataColumn(context, contentUri, null, null)
                        }

                        else -> null
                    }
                }

                "content".equals(uri.scheme, ignoreCase = true) -> {
                    // Other content URIs are queried directly for their DATA column.
                    getDataColumn(context, uri, null, null)
                }

                "file".equals(uri.scheme, ignoreCase = true) -> {
                    uri.path
                }

                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads the first row's MediaStore DATA column for the URI and selection. It returns null for
     * a null cursor, an empty result or any exception, and use closes the cursor on every path.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        return try {
            val cursor: Cursor =
                context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                    ?: return null

            cursor.use {
                if (it.moveToFirst()) {
                    val columnIndex: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // Trả về đường dẫn tệp của ảnh trong MediaStore
                    it.getString(columnIndex)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds the output file in a hidden folder under public Downloads, then launches UCrop with a
     * fixed 1:1 aspect ratio. The result arrives in cropImageForResult.
     */
    private fun startCropActivity(uri: Uri) {
        val destination = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + File.separator + ".ak41Mp3player"
        if (!File(destination).exists()) {
            File(destination).mkdirs()
        }
        // Titles starting with "<" become "unknown". Other names keep their value, and a null name
        // prints as "null" in the template below.
        val avatarName = when {
            album != null -> album?.albumName
            artist != null -> artist?.name
            else -> song?.title
        }.let {
            if (it.toString().startsWith("<")) "unknown"
            else it
        }
        // Every non-alphanumeric character becomes "_" and a millisecond timestamp is added.
        // Example: "Hello World!" at 1700000000000 gives "Hello_World__1700000000000.jpg".
        val destinationUri =
            Uri.fromFile(
                File(
                    destination,
                    "${
                        avatarName?.replace("[^A-Za-z0-9]".toRegex(), "_")
                    }_${System.currentTimeMillis()}.jpg"
                )
            )

        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri)
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
        bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
        intent.setClass(this, UCropActivity::class.java)
        intent.putExtras(bundle)
        // cropImageForResult is registered as a property initializer, so it is registered before
        // the activity starts, as the Activity Result API requires.
        cropImageForResult.launch(intent)
    }

    /**
     * On RESULT_OK with data, takes UCrop's output URI, stores its path as the value to save and
     * shows it with caches disabled, using the song placeholder on error.
     */
    private val cropImageForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) return@registerForActivityResult

            val data = it.data ?: return@registerForActivityResult

            // The output URI comes from Uri.fromFile in startCropActivity, so uri.path is the
            // plain file path.
            val uri = data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            val isGif = contentResolver.getType(uri) == "image/gif"
            pathAvatarNew = uri.path!!
            Glide.with(this)
                .load(pathAvatarNew)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .error(R.drawable.ic_thumb_song)
                .into(binding.ivThumb)
        }

    /**
     * Wires the save, gallery, web search, back and restore buttons. Every path through save ends
     * by posting events and finishing the activity.
     */
    override fun initAction() {
        binding.ivSave.setSafeOnClickListener {
            // "null" is excluded because setupThumb can store the text "null" from a missing
            // pathAvatarSQL.
            if (pathAvatarNew.isNotEmpty() && pathAvatarNew != "null") {
                when {
                    // A song row is keyed by the song's file path. It is updated if it exists and
                    // inserted otherwise, and the in-memory song gets the new path first.
                    song != null -> {
                        song?.pathAvatarSQL = pathAvatarNew
                        song?.getmSongPath()!!.let {
                            if (songAvatarHelper.checkSongAvatarExits(it))
                                songAvatarHelper.updateSongAvatar(
                                    it,
                                    pathAvatarNew
                                )
                            else songAvatarHelper.addSongAvatar(
                                it,
                                pathAvatarNew
                            )
                        }
                    }

                    // An album row is keyed by its id as text and also stores the album name. It
                    // is updated or inserted the same way as a song row.
                    album != null -> {
                        if (albumAvatarHelper.checkSongAvatarExits(
                                album?.id.toString()
                            )
                        ) albumAvatarHelper.updateAlbumTags(
                            album?.id.toString(),
                            pathAvatarNew,
                            album?.albumName!!
                        ) else albumAvatarHelper.addAlbumTags(
                            album?.id.toString(),
                            pathAvatarNew,
                            album?.albumName!!
                        )
                    }

                    else -> {
                        // An artist row is keyed by its id as text with the artist name. If no
                        // artist is set, nothing is written.
                        artist?.let {
                            if (artistAvatarHelper.checkSongAvatarExits(
                                    it.id.toString()
                                )
                            ) {
                                artistAvatarHelper.updateArtistTags(
                                    it.id.toString(),
                                    pathAvatarNew,
                                    it.name.toString()
                                )
                            } else {
                                artistAvatarHelper.addArtistTags(
                                    it.id.toString(),
                                    pathAvatarNew,
                                    it.name.toString()
                                )
                            }
                        }
                    }
                }
            } else {
                // Clearing: a song row is deleted, while an album row is kept with an empty avatar
                // and its name.
                when {
                    song != null -> {
                        song?.pathAvatarSQL = ""
                        song?.getmSongPath()!!.let {
                            if (songAvatarHelper.checkSongAvatarExits(it))
                                songAvatarHelper.deleteSongAvatar(it)
                        }
                    }

                    album != null -> {
                        if (albumAvatarHelper.checkSongAvatarExits(
                                album?.id.toString()
                            )
                        ) {
                            albumAvatarHelper.updateAlbumTags(
                                album?.id.toString(),
                                "",
                                album?.albumName!!
                            )
                        }
                    }

                    else -> {
                        // An artist row is deleted only if its stored name is empty. Otherwise it
                        // is kept with an empty avatar so the name survives.
                        artist?.let {
                            val artistTags = artistAvatarHelper.getArtistTags(it.id.toString())
                            if (artistAvatarHelper.checkSongAvatarExits(
                                    it.id.toString()
                                ) && artistTags != null
                            ) {
                                if (artistTags.artistName.isNullOrEmpty()) artistAvatarHelper.deleteArtistTags(
                                    it.id.toString()
                                )
                                else artistAvatarHelper.updateArtistTags(
                                    it.id.toString(),
                                    "",
                                    artistTags.artistName
                                )
                            }
                        }
                    }
                }
            }
            // Both events are sticky, so subscribers that register later still receive the latest
            // one. song is null for album and artist edits.
            EventBus.getDefault().postSticky(UpdateSong(song, ""))
            EventBus.getDefault().postSticky("RefreshListSong")
            ToastUtils.success(
                this,
                getString(R.string.done)
            )
            finish()
        }
        binding.tvUseYourPhone.setSafeOnClickListener {
            selectImageFromLibrary()
        }
        binding.tvSearchImageOnline.setSafeOnClickListener {
            searchImageOnline()
        }
        binding.ivBack.setSafeOnClickListener { pressBack() }
        // Sets the value to save to "" so a later save clears the custom avatar, then previews the
        // default artwork with the same thumb and placeholder choice as loadThumb.
        binding.tvRestoreAvatar.setSafeOnClickListener {
            pathAvatarNew = ""
            val thumb = if (album != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    album?.albumArtwork
                } else {
                    album?.thumbFromAlbumId
                }
            } else if (artist != null) artist?.thumbFromAlbumId else song?.thumbFromAlbumId

            val placeHolder = if (album != null) {
                R.drawable.ic_thumb_album
            } else if (artist != null) {
                R.drawable.ic_thumb_artist
            } else {
                R.drawable.ic_thumb_song
            }
            MusicUtils.checkHasThumb(
                this, thumb,
                ChangeAvatarActivityHasThumbCallback(this, thumb, placeHolder)
            )
        }
    }

    /**
     * The chooser result comes back to onActivityResult under PICK_IMAGE.
     */
    private fun selectImageFromLibrary() {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        val chooserIntent = Intent.createChooser(photoPickerIntent, "Select Picture")
        startActivityForResult(chooserIntent, PICK_IMAGE)
    }

    /**
     * Opens a browser image search for the item's name, URL-encoded by Uri.encode. A null name is
     * encoded by Uri.encode as an empty query.
     */
    private fun searchImageOnline() {
        val searchTerm = when {
            album != null -> album?.albumName
            artist != null -> artist?.name
            else -> song?.title
        }
        // Tạo URL tìm kiếm
        val searchUrl = "https://www.google.com/search?tbm=isch&q=${Uri.encode(searchTerm)}"

        // Mở URL trong trình duyệt
        val intent = Intent(Intent.ACTION_VIEW, searchUrl.toUri())

        // Kiểm tra xem có ứng dụng nào có thể xử lý intent không
        val resolveInfoList = packageManager.queryIntentActivities(intent, 0)

        // Starting only when some activity resolves the intent avoids ActivityNotFoundException on
        // devices without a browser.
        if (resolveInfoList.isNotEmpty()) {
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Back closes the screen without saving. pathAvatarNew and the database are left as they were.
     */
    override fun pressBack() {
        finish()
    }

    /**
     * File("") does not exist, so an empty pathAvatarNew makes this a no-op. The result of delete
     * is ignored.
     */
    private fun removeFileNew() {
        val fileToDelete = File(pathAvatarNew)
        if (fileToDelete.exists()) {
            fileToDelete.delete()
        }
    }

    private fun removeFileOld() {
        val fileToDelete = File(pathAvatarOld)
        if (fileToDelete.exists()) {
            fileToDelete.delete()
        }
    }
}
