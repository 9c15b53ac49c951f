/*
 * Checks FileUtils. Database names lower-case the user name and leave off the last number when it
 * is -1. Storage paths sit under the external storage root's rtx folder. applyOrgDiff assembles
 * the new org file from blocks of the old one plus new bytes.
 */
package com.belreno.utils;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.belreno.mobile.protocol.PageInfo;
import com.belreno.mobile.protocol.PageInfoBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
	@Test
	public void buildsPerUserDatabaseNamesAndStoragePaths() {
		assertEquals("7_alice_ORG_12.db", FileUtils.getDbFileName(7, "Alice", "ORG", 12));
		assertEquals("7_alice_IM.db", FileUtils.getDbFileName(7, "alice", "IM", -1));
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		assertEquals(root + "/rtx/org/1001_3.org", FileUtils.getOrgFilePath(1001, 3));
		assertEquals(root + "/rtx/cache/1001/42", FileUtils.cacheFilePath(1001, 42));
		assertEquals(root + "/rtx/image/a.png", FileUtils.resolvePath(FileUtils.IMAGE_DIR + "a.png"));
	}

	@Test
	public void rebuildsTheOrgFileFromOldBlocksAndNewData() throws Exception {
		ByteArrayOutputStream diff = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(diff);
		out.writeUInt32(1, 1);
		out.writeUInt32(2, 4);
		out.writeUInt32(3, 3);
		out.writeUInt32(4, 10);
		// The expected "CCxyAAAA" matches this field-5 list of 2, -1, 0 read against "AAAABBBBCC"
		// cut into 4-byte blocks. Block 2 is "CC", -1 takes the field-6 bytes "xy", and block 0 is
		// "AAAA", so block 1 is never used.
		out.writeInt32(5, 2);
		out.writeInt32(5, -1);
		out.writeInt32(5, 0);
		out.writeBytes(6, ByteString.copyFromUtf8("xy"));
		out.flush();
		PageInfo info = ((PageInfoBuilder) PageInfo.newBuilder().mergeFrom(new ByteArrayInputStream(diff.toByteArray()))).build();
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		FileUtils.applyOrgDiff(result, new ByteArrayInputStream("AAAABBBBCC".getBytes()), info);
		assertEquals("CCxyAAAA", result.toString());
	}
}
