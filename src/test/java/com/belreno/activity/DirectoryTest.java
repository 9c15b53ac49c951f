/*
 * Runs StandIn as the chat server and checks the directory screens that fill in once a login
 * brings data: OrgFragment's tree with a presence tag after each user, the click through to a
 * user's info, DeptActivity for one department, and ContactFragment's third group filled from the
 * server's groups. Each test builds its views before logging in, so what is checked is the reload
 * that the login triggers. The server is stopped in finally, so a failed assertion leaves no
 * server running into the next test.
 */
package com.belreno.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.belreno.activity.main_frame.ContactFragment;
import com.belreno.activity.main_frame.OrgFragment;
import com.belreno.mobile.R;
import com.belreno.mobile.client.Inbox;
import com.belreno.mobile.client.StandIn;
import com.belreno.mobile.protocol.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belreno.activity.Screens.click;
import static com.belreno.activity.Screens.settle;
import static com.belreno.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The org tab, a department's screen and the contacts tab's groups over the directory the chat server stand-in brings. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    @Test
    public void orgTreeShowsDepartmentsAndADepartmentsUsers() throws Exception {
        StandIn server = new StandIn();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrgFragment()).commitNow();
            View tab = host.getWindow().getDecorView();
            // The login comes after the tab is shown, so the tab has to reload itself when the org
            // file arrives.
            assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1001, "alice", "alice123"));
            settle(() -> texts(tab).contains("Head")); // the org file loads, the tab reloads
            assertEquals(Arrays.asList("Head"), texts(tab));
            // The cast to BitmapDrawable fails if the indicator holds any other drawable, and the
            // width check then confirms a decoded image 48 pixels wide.
            ImageView folder = (ImageView) tab.findViewById(R.id.org_group_expand_indicator); // BitmapFactory decodes an image file
            assertEquals(48, ((BitmapDrawable) folder.getDrawable()).getBitmap().getWidth()); // not a shape
            // Head is opened first and then Sales inside it, which gives the nested order of the
            // expected list, where each user is followed by its bracketed presence.
            click(tab, "Head");
            click(tab, "Sales");
            String on = "[" + host.getString(R.string.status_mobile_online) + "]"; // alice is the one logged in
            String off = "[" + host.getString(R.string.status_offline) + "]";
            List<String> tree = Arrays.asList("Head", "Dave", off, "Sales", "Bob", off, "Alice", on, "Support");
            // The wait polls until the list is exact, and the assertion after it gives a readable
            // difference if it never was.
            settle(() -> texts(tab).equals(tree)); // the presence answers come from another thread
            assertEquals(tree, texts(tab));

            // findViewById returns the first user icon in the tree, which is dave's, so the
            // activity it starts carries his guid.
            tab.findViewById(R.id.org_user_icon).performClick();
            assertEquals("dave", shadowOf(host).getNextStartedActivity().getStringExtra("userGuid"));

            DeptActivity head = Robolectric.buildActivity(DeptActivity.class,
                    new Intent(host, DeptActivity.class).putExtra("deptId", 1)).setup().get();
            // The expected list matches Head's children in the tree above: dave with his presence,
            // then the Sales and Support departments unopened.
            settle(() -> texts(head.findViewById(R.id.org_list)).contains(off)); // as is the department's presence
            assertEquals(Arrays.asList("Dave", off, "Sales", "Support"), texts(head.findViewById(R.id.org_list)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theContactsTabListsTheServersGroupsOnceTheyAreStored() throws Exception {
        StandIn server = new StandIn();
        try {
            Inbox.users(); // a fresh account: nothing stored yet
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactFragment()).commitNow();
            settle();
            ExpandableListAdapter contacts = ((ExpandableListView) host.findViewById(R.id.expandableListView)).getExpandableListAdapter();
            // Group index 2 starts with no children because nothing is stored for this account
            // yet.
            assertEquals(0, contacts.getChildrenCount(2)); // RTX群组
            assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1001, "alice", "alice123"));
            // Nothing resumes the fragment here, so the group can only fill through the fragment's
            // own reaction to the login.
            settle(() -> contacts.getChildrenCount(2) != 0); // no resume, no robot list
            assertEquals(2, contacts.getChildrenCount(2)); // SalesTeam and Everyone, alice's at the server
        } finally {
            server.stop();
        }
    }
}
