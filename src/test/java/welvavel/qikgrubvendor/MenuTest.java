/*
 * Robolectric tests for the menu side of the vendor app: the menu tab's category spinner and item
 * list, the availability switch, and adding and editing items in MenuInfoActivity. They also cover
 * the business tab with its rating and logout, the push-message services and the font helper.
 * Results are checked against the server through item, which fetches the full menu with the stored
 * token and finds an item by id. fields returns the name, price and description inputs in that
 * order. Several tests change server data through QikGrubRestAdapter and then ask the screen to
 * refresh.
 */
package welvavel.qikgrubvendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import welvavel.qikgrubvendor.activities.FirstActivity;
import welvavel.qikgrubvendor.activities.HomeActivity;
import welvavel.qikgrubvendor.activities.MenuInfoActivity;
import welvavel.qikgrubvendor.models.Menu;
import welvavel.qikgrubvendor.models.MenuCard;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.notification.MyFirebaseInstanceIDService;
import welvavel.qikgrubvendor.notification.MyFirebaseMessagingService;
import welvavel.qikgrubvendor.other.FontChange;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

public class MenuTest extends AppTest {

    /**
     * The spinner starts with three categories and two items under Burger, and position 2 shows a
     * single pizza item. A Soups item added through the API then appears as a fourth category
     * after a refresh.
     */
    @Test
    public void menuFetchedFilteredByCategoryAndRefreshed() throws Exception {
        HomeActivity home = home();
        Spinner categories = home.findViewById(R.id.menuList);
        RecyclerView items = home.findViewById(R.id.alldata);
        await(() -> categories.getCount() == 3 && items.getAdapter().getItemCount() == 2);
        assertEquals("Burger", categories.getSelectedItem());
        categories.setSelection(2);
        await(() -> items.getAdapter().getItemCount() == 1);
        // The name line adds the veg flag in brackets after the item name.
        assertEquals("Margherita (Veg)", text(row(items, 0), R.id.name));

        QikGrubRestAdapter.retrofit().addmenu(new Menu(token(), "Soups", "Tomato Soup", "", 90, true)).execute();
        // The list's parent is the SwipeRefreshLayout, and its private listener is called as a
        // swipe would call it.
        HomeTest.<SwipeRefreshLayout.OnRefreshListener>field(items.getParent(), "mListener").onRefresh();
        await(() -> categories.getCount() == 4);

        click(home, R.id.menu);
        assertEquals(MenuInfoActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void availabilitySwitchChangesTheItem() throws Exception {
        HomeActivity home = home();
        RecyclerView items = home.findViewById(R.id.alldata);
        await(() -> items.getAdapter().getItemCount() == 2);
        // The switch in row 0 acts on item id 1, which item(1) reads back from the server below.
        row(items, 0).findViewById(R.id.available).performClick();
        await(() -> !sent("item_available ").isEmpty());
        assertFalse(item(1).getAvailable());
    }

    /**
     * Validation checks category, then name, then price, with one message per press. A complete
     * item is saved, counted and the form reset, and a second item reaches the server with its
     * category and decimal price intact.
     */
    @Test
    public void addMenuItemChecksInOrderThenCounts() throws Exception {
        signIn(true);
        MenuInfoActivity add = Robolectric.buildActivity(MenuInfoActivity.class).setup().get();
        List<EditText> fields = fields(add);
        click(add, R.id.additem);
        assertEquals("Please select Category", ShadowToast.getTextOfLatestToast());
        ((Spinner) add.findViewById(R.id.category)).setSelection(21);
        click(add, R.id.additem);
        assertEquals("Please fill Name", ((TextInputLayout) add.findViewById(R.id.input_name)).getError());
        fields.get(0).setText("Tomato Soup");
        click(add, R.id.additem);
        assertEquals("Please fill Price", ((TextInputLayout) add.findViewById(R.id.input_price)).getError());
        fields.get(1).setText("90");
        click(add, R.id.additem);
        TextView count = add.findViewById(R.id.count);
        await(() -> "1 Item Added".equals(count.getText().toString()));
        // Saving clears the name and puts the category back to position 0, where pressing add
        // gives the category message again.
        assertEquals("", fields.get(0).getText().toString());
        assertEquals(0, ((Spinner) add.findViewById(R.id.category)).getSelectedItemPosition());

        ((Spinner) add.findViewById(R.id.category)).setSelection(7);
        fields.get(0).setText("Lassi");
        fields.get(1).setText("60.5");
        click(add, R.id.additem);
        await(() -> "2 Item Added".equals(count.getText().toString()));
        // New items take ids 5 and 6 in the order they were added.
        assertEquals("Soups", item(5).getCategory());
        assertEquals("Lassi", item(6).getName());
        assertEquals(60.5, item(6).getPrice(), 0);
    }

    @Test
    public void editMenuItemFromItsRow() throws Exception {
        HomeActivity home = home();
        RecyclerView items = home.findViewById(R.id.alldata);
        await(() -> items.getAdapter().getItemCount() == 2);
        row(items, 1).findViewById(R.id.edit).performClick();
        // The intent that home started is passed to a newly built activity, since Robolectric does
        // not launch it.
        MenuInfoActivity edit = Robolectric.buildActivity(MenuInfoActivity.class, next(home)).setup().get();
        assertEquals("UPDATE MENU ITEM", ((Button) edit.findViewById(R.id.additem)).getText().toString());
        assertEquals("Burger", ((Spinner) edit.findViewById(R.id.category)).getSelectedItem());
        assertEquals("Chicken Burger", fields(edit).get(0).getText().toString());
        // The price is shown as a double, so 180 reads "180.0".
        assertEquals("180.0", fields(edit).get(1).getText().toString());
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.nonveg)).isChecked());

        fields(edit).get(1).setText("199");
        click(edit, R.id.additem);
        awaitToast("Item updated");
        assertTrue(edit.isFinishing());
        assertEquals(199.0, item(2).getPrice(), 0);
        assertFalse(item(2).getVeg());
    }

    /**
     * Tab 3 shows the stored rating as text and as stars. Logout restarts FirstActivity over a
     * cleared task, empties the stored token and makes the server reject the old one.
     */
    @Test
    public void businessTabRatingMenuInfoAndLogout() throws Exception {
        HomeActivity home = home();
        String token = token();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4.3", ((TextView) home.findViewById(R.id.rating)).getText().toString());
        assertEquals(4.3f, ((RatingBar) home.findViewById(R.id.ratingbar)).getRating(), 0.01f);
        click(home, R.id.menuInfo);
        assertEquals(MenuInfoActivity.class.getName(), next(home).getComponent().getClassName());

        click(home, R.id.logout);
        Intent[] first = new Intent[1];
        await(() -> (first[0] = next(home)) != null);
        assertEquals(FirstActivity.class.getName(), first[0].getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, first[0].getFlags());
        assertEquals("", token());
        // The token read before logout is used here to show the server no longer accepts it.
        assertEquals("Invalid Token", QikGrubRestAdapter.retrofit().getMenu(new Online(token)).execute().body().getMessage());
    }

    @Test
    public void pushMessageBecomesANotificationOpeningHome() {
        // Each stub service runs its handler from onStartCommand, so startCommand delivers the
        // token refresh and then a push whose data holds the message extra.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("message", "New order #104")).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 must carry the pushed text, and its content intent must target
        // HomeActivity.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New order #104", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * change gives a TextView the regular face and a Button the semibold one, while changeBold
     * sets semibold on a TextView.
     */
    @Test
    public void fontChangeSetsRegularAndSemibold() {
        Context context = RuntimeEnvironment.getApplication();
        TextView text = new TextView(context);
        Button button = new Button(context);
        new FontChange().change(context, text);
        new FontChange().change(context, button);
        assertEquals("fonts/ProximaNova_Regular.otf", font(text));
        assertEquals("fonts/ProximaNova_Semibold.otf", font(button));
        new FontChange().changeBold(context, text);
        assertEquals("fonts/ProximaNova_Semibold.otf", font(text));
    }

    private static String font(TextView view) {
        // The legacy typeface shadow keeps the asset path the typeface was made from, and that
        // path is what the assertions compare.
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    private static List<EditText> fields(MenuInfoActivity activity) {
        // The order matters to callers: index 0 is the name, 1 the price and 2 the description.
        return java.util.Arrays.asList((EditText) activity.findViewById(R.id.name), activity.findViewById(R.id.price), activity.findViewById(R.id.desc));
    }

    /**
     * Fetches the whole menu on every call and returns the card with the given id, or null when
     * none matches, so a missing item fails at the caller's first getter.
     */
    private static MenuCard item(int id) throws Exception {
        for (MenuCard card : QikGrubRestAdapter.retrofit().getMenu(new Online(token())).execute().body().getMenu()) {
            if (card.getItemId() == id) {
                return card;
            }
        }
        return null;
    }
}
