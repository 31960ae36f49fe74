package com.ak41.mp3playerx.ringtone;

import static org.junit.Assert.assertEquals;

import com.ak41.mp3playerx.host.DeviceHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class Mp3FramesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cutsTheFramesBetweenTwoTimes() throws Exception {
        File song = tmp.newFile("song.mp3"), cut = tmp.newFile("cut.mp3");
        DeviceHost.writeMp3(song, "Song", "Artist", "Album", 3); // 125 frames of 24 ms after an ID3 tag
        Mp3Frames frames = new Mp3Frames(song);
        assertEquals(125, frames.getFrameCount());
        assertEquals(3000, frames.getDurationMillis());

        frames.write(cut, new kotlin.ranges.IntRange(frames.frameAt(1200), frames.frameAt(2400) - 1));
        assertEquals(50 * 384, cut.length());
        Mp3Frames out = new Mp3Frames(cut);
        assertEquals(50, out.getFrameCount());
        assertEquals(1200, out.getDurationMillis());
    }
}
