/*
 * Loads OrgFixture's directory and opens ContactInfoActivity for the user guid "dave" to check his
 * loaded fields. It then presses the favourite button twice and confirms that dave joins and then
 * leaves the favourites tab. The favourites helper builds a new host and ContactFragment on every
 * call, so each check reads what is stored rather than a list kept open from before.
 */
package com.belreno.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.belreno.activity.main_frame.ContactFragment;
import com.belreno.mobile.R;
import com.belreno.mobile.client.OrgFixture;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.belreno.activity.Screens.click;
import static com.belreno.activity.Screens.settle;
import static com.belreno.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's contact info and its favourite action, seen in the favourites tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactInfoTest {

    /** The favourites tab once it shows dave, or not, as awaited: it loads in an AsyncTask. */
    private static List<String> favourites(boolean withDave) {
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it synchronously so
        // its views exist before the lookup below.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactFragment()).commitNow();
        settle();
        ExpandableListView list = (ExpandableListView) host.findViewById(R.id.expandableListView);
        // Group 0 is expanded because its children only become rows once the group is open, and
        // texts reads only what is shown.
        list.expandGroup(0);
        // Waits until dave's presence matches what the caller expects, so a load still running is
        // not taken for the final list.
        settle(() -> texts(list).contains("Dave D(dave)") == withDave);
        return texts(list);
    }

    @Test
    public void showsTheUserAndTheFavouriteActionAddsThenRemoves() throws Exception {
        OrgFixture.load();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ContactInfoActivity.class).putExtra("userGuid", "dave");
        ContactInfoActivity info = Robolectric.buildActivity(ContactInfoActivity.class, i).setup().get();
        View screen = info.getWindow().getDecorView();
        settle(() -> texts(screen).toString().contains("dave@example.org")); // loaded in an AsyncTask
        List<String> shown = texts(screen);
        // Each value only has to end some shown text, so a label placed before it in the same view
        // still counts as a match.
        for (String field : new String[] { "Dave D(dave)", "Sales", "Manager", "5550101", "5550199", "dave@example.org" }) {
            boolean found = false;
            for (String s : shown) found |= s.endsWith(field);
            assertTrue(field + " in " + shown, found);
        }
        assertFalse(favourites(false).contains("Dave D(dave)"));

        // The button is found by its label from the same string resource; after a successful add
        // it shows the remove label, which the next click uses.
        click(screen, info.getString(R.string.str_add_to_contancts));
        assertTrue(favourites(true).contains("Dave D(dave)"));

        click(screen, info.getString(R.string.str_del_from_contancts));
        assertFalse(favourites(false).contains("Dave D(dave)"));
        // After the removal the button shows the add label again, so the toggle is back in its
        // first state.
        assertTrue(texts(screen).contains(info.getString(R.string.str_add_to_contancts)));
    }
}
