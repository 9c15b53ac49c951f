package com.belreno.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.belreno.activity.main_frame.OrgFragment;
import com.belreno.mobile.R;
import com.belreno.mobile.client.OrgFixture;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belreno.activity.Screens.click;
import static com.belreno.activity.Screens.settle;
import static com.belreno.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The org tab and a department's screen over the directory the org sync stored. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    @Test
    public void orgTreeShowsDepartmentsAndADepartmentsUsers() throws Exception {
        OrgFixture.load();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrgFragment()).commitNow();
        settle();
        View tab = host.getWindow().getDecorView();
        assertEquals(Arrays.asList("Sales"), texts(tab));
        click(tab, "Sales");
        click(tab, "East");
        assertEquals(Arrays.asList("Sales", "dave d(dave)", "Manager", "East", "North"), texts(tab));

        tab.findViewById(R.id.org_user_icon).performClick();
        assertEquals("dave", shadowOf(host).getNextStartedActivity().getStringExtra("userGuid"));

        click(tab, "North");
        Intent dept = shadowOf(host).getNextStartedActivity();
        DeptActivity north = Robolectric.buildActivity(DeptActivity.class, dept).setup().get();
        settle();
        assertEquals(Arrays.asList("erin e(erin)", "Clerk"), texts(north.findViewById(R.id.org_list)));
    }
}
