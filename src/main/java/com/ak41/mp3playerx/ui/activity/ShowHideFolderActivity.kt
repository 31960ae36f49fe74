/*
 * Shows the folders stored as blocked and lets the user unblock them. initView builds the helper
 * and DAO, loads every blocked folder into the adapter and sets the empty label. When the adapter
 * reports an unblock, the callback deletes that folder from storage, updates the label and posts a
 * refresh event.
 */
package com.ak41.mp3playerx.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ak41.mp3playerx.base.BaseActivityNew
import com.ak41.mp3playerx.data.model.Folder
import com.ak41.mp3playerx.databinding.ActivityShowHideFolderBinding
import com.ak41.mp3playerx.extension.visibleIf
import com.ak41.mp3playerx.query_folder.adapter.AdapterUnblockFolder
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper
import com.simplemobiletools.commons.extensions.setSafeOnClickListener
import org.greenrobot.eventbus.EventBus

class ShowHideFolderActivity : BaseActivityNew<ActivityShowHideFolderBinding>() {

    /**
     * Set only in initView; the adapter callback reads it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBlockFolderDao: BlockFolderDao
    private lateinit var mBlockFolderHelper: BlockFolderHelper

    override fun getViewBinding(): ActivityShowHideFolderBinding {
        return ActivityShowHideFolderBinding.inflate(layoutInflater)
    }

    override fun initAction() {

        binding.btnBack.setSafeOnClickListener {
            pressBack()
        }

    }

    override fun pressBack() {
        finish()
    }

    override fun initView() {
        mBlockFolderHelper = BlockFolderHelper(this)
        mBlockFolderDao = BlockFolderDao(mBlockFolderHelper)
        // The adapter's second argument alone decides whether the empty label shows after a
        // removal.
        val adapterUnblockFolder = AdapterUnblockFolder(this) { block: Folder, hide: Boolean ->
            mBlockFolderDao.deleteBlockFolder(arrayListOf(block))
            binding.tvEmpty.visibleIf(hide)
            // Any EventBus subscriber taking String events gets this refresh signal.
            EventBus.getDefault().post("RefreshListSong")
        }
        val listData = mBlockFolderDao.getAllFolderBlock()
        // The empty label shows only when nothing was blocked at load time.
        binding.tvEmpty.visibleIf(listData.isEmpty())
        adapterUnblockFolder.setData(listData)
        binding.rvHideFolder.setHasFixedSize(true)
        binding.rvHideFolder.layoutManager = LinearLayoutManager(this)
        binding.rvHideFolder.adapter = adapterUnblockFolder
    }
}
