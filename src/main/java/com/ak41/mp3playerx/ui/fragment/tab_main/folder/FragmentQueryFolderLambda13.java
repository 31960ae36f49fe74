/*
 * Stateless singleton that passes each unblock-folder callback from AdapterUnblockFolder straight
 * to FragmentQueryFolder.handleUnblockFolder. It also offers a small static helper that starts a
 * StringBuilder with two strings already appended.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.folder;

import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.query_folder.adapter.AdapterUnblockFolder;

public final class FragmentQueryFolderLambda13 implements AdapterUnblockFolder.OnBlockFolderChangeSize {
    public static final FragmentQueryFolderLambda13 INSTANCE = new FragmentQueryFolderLambda13();

    // Shared helper: starts a StringBuilder with two joined parts.
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    @Override
    public void onUnblockFolder(Folder folder, boolean z) {
        FragmentQueryFolder.handleUnblockFolder(folder, z);
    }
}
