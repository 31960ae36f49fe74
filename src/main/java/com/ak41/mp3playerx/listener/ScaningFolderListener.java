/*
 * Callback that receives the list of Folder results once a folder scan succeeds.
 */
package com.ak41.mp3playerx.listener;

import com.ak41.mp3playerx.data.model.Folder;

import java.util.ArrayList;

public interface ScaningFolderListener {
    void onScanningMusicFolderSuccess(ArrayList<Folder> folders);
}
