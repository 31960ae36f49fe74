/*
 * Callback receiving the folders found by a directory scan.
 */
package com.ak41.mp3playerx.query_folder;

import com.ak41.mp3playerx.data.model.Folder;

import java.util.ArrayList;

public interface ScanningDirectoryListener {

    void onScanningDirectorySuccess(ArrayList<Folder> folders);
}
