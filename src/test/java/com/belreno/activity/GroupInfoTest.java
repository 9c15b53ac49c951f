/*
 * Before each test, creates a group chat with dave and erin through ChatStarter and opens
 * MutipleInfoActivity on it, waiting for the background load to set favoriteButton's tag. The
 * rename helper edits the name in AlertTeamNameActivity, waits until ChatDatabase holds it, then
 * pauses and resumes the screen so the reload shows it. The tests check the member list, that a
 * blank rename keeps the stored name, that a blank favourite name for a group with no messages
 * stores nothing, and that a server group known only from its contact row is favoured with its
 * members. ChatDatabase lasts across tests, so each uses names of its own.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.mobile.client.OrgFixture;
import com.belreno.model.cache.ChatDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.belreno.activity.Screens.settle;
import static com.belreno.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group's info screen: its members, rename through AlertTeamNameActivity, naming as a favourite, with or without a chat. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {
    /**
     * The controller is kept, not just the activity, so tests can pause and resume the screen to
     * force a reload.
     */
    private ActivityController<MutipleInfoActivity> screen;
    private String guid;

    @Before
    public void openNewGroup() throws Exception {
        OrgFixture.load();
        ChatOpener opener = ChatStarter.startGroupChatSilently(RuntimeEnvironment.getApplication(), new ArrayList<String>(Arrays.asList("dave", "erin")));
        // The opener reports when the group exists, and only then is its guid filled in.
        settle(opener::isFinished); // the group is made on a thread
        guid = opener.getGuid();
        // The new group's guid serves as both the group guid and the conversation guid.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MutipleInfoActivity.class).putExtra("groupGuid", guid).putExtra("conversationGuid", guid);
        screen = Robolectric.buildActivity(MutipleInfoActivity.class, i).setup();
        settle(() -> screen.get().favoriteButton.getTag() != null); // loaded in an AsyncTask
    }

    private String rename(String name) {
        MutipleInfoActivity info = screen.get();
        info.findViewById(R.id.group_name).performClick();
        // Clicking the name starts AlertTeamNameActivity, which is built from that started intent.
        AlertTeamNameActivity alert = Robolectric.buildActivity(AlertTeamNameActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) alert.findViewById(R.id.term_name_et)).setText(name);
        // The home item leaves the editor, which then stores the entered name.
        alert.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // For a blank name nothing new should be stored, so the wait ends at once and the checks
        // that follow look at the name already kept.
        settle(() -> name.isBlank() || name.equals(ChatDatabase.getInstance().getFavoriteName(guid))); // saved in an AsyncTask
        // Pausing and resuming makes the screen reload the stored name.
        screen.pause().resume();
        TextView shown = (TextView) info.findViewById(R.id.group_name); // and shown by the reload
        // String.valueOf turns a missing name into a string, so the check does not throw while the
        // name is not yet stored.
        settle(() -> shown.getText().toString().endsWith(String.valueOf(ChatDatabase.getInstance().getFavoriteName(guid))));
        return shown.getText().toString();
    }

    @Test
    public void listsMembersAndShowsTheStoredRename() {
        // Each member is followed by its department, in the order the group was made.
        assertEquals(Arrays.asList("Dave D(dave)", "Sales", "Erin E(erin)", "North"), texts(screen.get().findViewById(R.id.member_list)));
        assertTrue(rename("Team A").endsWith("Team A"));
        assertEquals("Team A", ChatDatabase.getInstance().getFavoriteName(guid));
    }

    @Test
    public void emptyNamesAreRefused() {
        rename("Team B"); // group names are unique, and ChatDatabase outlives a test
        // The blank name is refused, so the screen and the database still hold Team B.
        assertTrue(rename("  ").endsWith("Team B"));
        assertEquals("Team B", ChatDatabase.getInstance().getFavoriteName(guid));

        // a group with no message yet has no name to fall back on when favoured under a blank name
        ChatDatabase.getInstance().removeFavoriteGroup(guid);
        screen.pause().resume();
        settle(() -> "1".equals(screen.get().favoriteButton.getTag())); // reloaded: no longer a favourite
        screen.get().findViewById(R.id.favorite).performClick();
        // The latest dialog is the favourite-name prompt, and its view is the EditText the name is
        // typed into.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText("");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // With a blank name and no message to fall back on, no favourite is stored.
        assertFalse(ChatDatabase.getInstance().hasFavorite(guid));
    }

    @Test
    public void aServerGroupWithoutAChatIsFavouredWithItsMembers() {
        ChatDatabase.getInstance().saveContact("g-crew", "Crew", 1, Arrays.asList("dave", "erin")); // as the group sync stores it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MutipleInfoActivity.class).putExtra("groupGuid", "g-crew").putExtra("conversationGuid", "g-crew");
        MutipleInfoActivity info = Robolectric.buildActivity(MutipleInfoActivity.class, i).setup().get();
        settle(() -> info.favoriteButton.getTag() != null);
        info.findViewById(R.id.favorite).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText("Crew");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> ChatDatabase.getInstance().getFavoriteGroups("g-crew").size() == 2); // stored by a task, members last
        assertEquals("Crew", ChatDatabase.getInstance().getFavoriteName("g-crew"));
        // The members are stored in the order the contact row listed them.
        assertEquals(Arrays.asList("dave", "erin"), ChatDatabase.getInstance().getFavoriteGroups("g-crew"));
    }
}
