/*
 * Writes an EmoaSimpleMsgInfo holding content and a FileInfo into a Parcel, reads it back through
 * CREATOR, and checks the content and every file field in one joined string.
 */
package com.belreno.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.belreno.model.cache.ChatConstants;
import com.belreno.utils.FileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message handed to another screen carries its file through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class EmoaSimpleMsgInfoTest {
    @Test
    public void fileSurvivesTheParcel() {
        FileInfo file = new FileInfo();
        file.setType(2);
        file.setName("a.txt");
        file.setPath("/sdcard/a.txt");
        file.setSize(5L);
        file.setMsgGuid("m1");
        file.setRank(ChatConstants.RANK_FAILED);
        EmoaSimpleMsgInfo info = new EmoaSimpleMsgInfo();
        info.setContent("hello");
        info.setFile(file);

        Parcel p = Parcel.obtain();
        info.writeToParcel(p, 0);
        // Writing leaves the position at the end of the data; without rewinding to 0,
        // createFromParcel would start reading past what was written.
        p.setDataPosition(0);
        EmoaSimpleMsgInfo got = EmoaSimpleMsgInfo.CREATOR.createFromParcel(p);
        FileInfo back = got.getFile();

        // The value set with setMsgGuid comes back from getAuthor. Joining all fields into one
        // string makes a single assertion show every mismatch at once.
        assertEquals("hello|2|a.txt|/sdcard/a.txt|5|m1|" + ChatConstants.RANK_FAILED,
                got.getContent() + "|" + back.getType() + "|" + back.getName() + "|" + back.getPath() + "|" + back.getSize() + "|" + back.getAuthor() + "|" + back.getRank());
    }
}
