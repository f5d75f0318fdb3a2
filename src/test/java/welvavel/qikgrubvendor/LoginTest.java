package welvavel.qikgrubvendor;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import welvavel.qikgrubvendor.activities.FirstActivity;
import welvavel.qikgrubvendor.activities.HomeActivity;
import welvavel.qikgrubvendor.activities.LoginActivity;

public class LoginTest extends AppTest {

    @Test
    public void firstActivityLeadsToLoginAndHomeHasFourTabs() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(first, R.id.login);
        assertEquals(LoginActivity.class.getName(), next(first).getComponent().getClassName());

        signIn(true);
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(first).getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"HOME", "MENU", "ORDERS", "BUSINESS"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
