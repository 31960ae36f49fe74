/*
 * Lyrics whose lines are keyed by start time in a SparseArray, which keeps keys in ascending
 * order. getLine picks the line active at a given playback time. getText and isValid first call
 * the inherited parse before reading lines or valid.
 */
package com.ak41.mp3playerx.data.model;

import android.util.SparseArray;

public abstract class AbsSynchronizedLyrics extends Lyrics {

    private static final int TIME_OFFSET_MS = 500;

    public AbsSynchronizedLyrics() {
        super();
    }

    /**
     * Keys are start times; getLine relies on SparseArray keeping them sorted ascending.
     */
    public final SparseArray<String>  lines = new SparseArray<>();
    /**
     * Added to the query time in getLine, so a positive offset makes later lines show earlier.
     */
    public int offset = 0;

    @Override
    public boolean isSynchronized() {
        return true;
    }

    public String getLine(int paramInt) {
        // The query time is shifted 500 ahead plus offset, then the scan keeps the last key not
        // greater than it. With keys 0, 4000 and 9000, paramInt 3600 and offset 0, the shifted
        // time 4100 selects key 4000. A time before the first key returns the first line.
        paramInt = paramInt + 500 + offset;
        int i = lines.keyAt(0);
        for (int j = 0; ; j++) {
            if (j >= this.lines.size())
                break;
            int k = lines.keyAt(j);
            if (paramInt < k)
                break;
            i = k;
        }
        return this.lines.get(i);
    }

    @Override
    public String getText() {
        parse(false);
        if (this.valid) {
            StringBuilder localStringBuilder = new StringBuilder();
            for (int i = 0; ; i++) {
                // Lines are joined with CRLF, then any run of three or more line breaks collapses
                // to one blank line.
                if (i >= this.lines.size())
                    return localStringBuilder.toString().trim().replaceAll("(\r?\n){3,}", "\r\n\r\n");
                localStringBuilder.append(this.lines.valueAt(i));
                localStringBuilder.append("\r\n");
            }
        }
        // When parsing leaves valid false, the parent class's plain text is returned.
        return super.getText();
    }

    @Override
    public boolean isValid() {
        parse(true);
        return this.valid;
    }
}
