/*
 * Checks that an org user list received by the client makes a user with a Chinese display name
 * findable by full pinyin and by initials, but not by other letters. The test feeds a directory
 * built in wire form to onOrgUserListAck. search then runs ChatDatabase.loadAllData and collects
 * the raw account names from the contacts category once all categories have reported.
 */
package com.belreno.mobile.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belreno.mobile.protocol.UserDirectory;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.store.Flaggable;
import com.belreno.model.store.ServerState;
import com.belreno.service.ServiceManager;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchIndexTest {
	@Test
	public void orgUserListIndexesChineseNamesByPinyinAndInitialsForSearch() throws Exception {
		// org user list (wire form): department 5 holds u7, whose display name is 张三
		ByteString member = wire(1, 5, 2, "u7"), user = wire(1, "u7", 3, "张三");
		// One membership record (department 5, account u7) and one user record (account u7, with
		// field 3 as the display name) make up the whole directory.
		ServiceManager.getInstance().getImManager().onOrgUserListAck(UserDirectory.newBuilder().a(wire(3, member, 4, user).toByteArray()).build(), 2, 1);

		// The first search may find nothing while the index is still being rebuilt, so the loop
		// retries up to 50 more times, each search waiting up to about 2 s.
		List<String> hits = search("zs"); // the index is rebuilt on the task thread
		for (int i = 0; i < 50 && hits.isEmpty(); i++) hits = search("zs");
		assertEquals(List.of("u7"), hits);
		assertEquals(List.of("u7"), search("zhangsan"));
		// "zx" shares the initial z but not the second letter, so it must find no contact.
		assertEquals(List.of(), search("zx"));
	}

	/**
	 * Nested values here are ByteString rather than byte[]; a byte[] value would fall through to
	 * the Integer cast and throw.
	 */
	private static ByteString wire(Object... fields) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		for (int i = 0; i < fields.length; i += 2) {
			Object v = fields[i + 1];
			if (v instanceof String) out.writeString((Integer) fields[i], (String) v);
			else if (v instanceof ByteString) out.writeBytes((Integer) fields[i], (ByteString) v);
			else out.writeUInt32((Integer) fields[i], (Integer) v);
		}
		out.flush();
		return ByteString.copyFrom(bytes.toByteArray());
	}

	/** The search screen's query, ChatDatabase.loadAllData: the contacts found, once all five categories are in. */
	private static List<String> search(String query) throws InterruptedException {
		final List<String> found = new ArrayList<String>();
		final boolean[] done = { false };
		// The callback can run more than once as categories arrive. Only the first call with all
		// five filled is read, and the one-element array lets the lambda record that it has been
		// read.
		ChatDatabase.getInstance().loadAllData(query, (keyword, result) -> {
			if (result.size() == 5 && !done[0]) {
				// Each contact is cast to ServerState to reach its raw account name, so this holds
				// only if the contacts category contains ServerState instances.
				for (Flaggable c : result.get("01.result_contacts")) found.add(((ServerState) c).getServer().getRawName());
				done[0] = true;
			}
		});
		// Up to 200 rounds of a 10 ms sleep plus idling the main looper, about 2 s, so the posted
		// callback can run. On timeout an empty list is returned, which the caller's retry loop
		// relies on.
		for (int i = 0; i < 200 && !done[0]; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return found;
	}
}
