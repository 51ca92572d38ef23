/*
 * Exercises the delivery address list reached from MainActivity's Me tab. It covers adding,
 * editing, deleting and choosing the default address, the form checks, and what AddressManager and
 * the "address" preferences keep as the default. Each test starts from a fresh user, so the list
 * is empty at first. The list and the add and update forms take turns inside
 * AddressManageActivity, so rows() returns null while a form covers the list. Backend calls are
 * checked through backendLog() and messages through ShadowToast.
 */
package com.velmenia.hemainew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velmenia.hemainew.AppTest;
import com.velmenia.hemainew.R;
import com.velmenia.hemainew.manager.AddressManager;
import com.velmenia.hemainew.model.DefaultAddressModel;
import com.velmenia.hemainew.model.GetListAddressInfo2;
import com.velmenia.hemainew.model.MyLocation;
import com.velmenia.hemainew.sqlites.DBDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/**
 * My delivery addresses, opened from the Me tab: list, add, edit, delete, set default.
 */
public class AddressManageActivityTest extends AppTest {

    /**
     * The address stored as the last location fix. An address added with the location button (a
     * null address argument to add) takes this text.
     */
    private static final String HERE = "浙江省杭州市西湖区文三路100号";
    /**
     * Static, so it keeps counting across the tests in one run: the first test gets phone
     * 13700001000, the next 13700001001, and each test logs in as a new user.
     */
    private static int nextPhone = 1000;
    private String phone;
    /**
     * Kept so the tests can pause and resume the home screen, which fetches the default address
     * again on resume.
     */
    private ActivityController<MainActivity> main;
    private AddressManageActivity screen;

    /** A new user logs in, skips adding an address and opens the address list. */
    @Before
    public void openAddressList() throws Exception {
        // Set before any screen opens, so the add form's location button has an address to fill
        // in.
        MyLocation.setAddress(HERE); // where the last location fix was
        phone = "1370000" + nextPhone++;
        logIn(phone);
        clearStartedScreens();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.activity_main_LMe);
        // Lets the Me tab's content be shown before its address row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.get(), R.id.fragment_mine_RAddress);
        screen = next(AddressManageActivity.class);
        // The list is ready once the backend has seen this user's list request.
        waitUntil("the address list", () -> backendLog().contains("Address.GetListAddress uid=" + uid()));
        // The login's messages are dropped so that the latest-message checks see only the test's
        // own.
        ShadowToast.reset(); // the login's toasts
    }

    private static int uid() {
        return DBDao.getInstance().getUserInfo().getId();
    }

    /** The list fragment's rows, or null while another form is shown. */
    private ListAdapter rows() {
        ListView list = screen.findViewById(R.id.activity_AddressList_RList);
        // A form replacing the list takes the ListView away, so null stands for "no list shown".
        return list == null ? null : list.getAdapter();
    }

    private View row(int i) {
        // Builds a fresh row view for position i instead of reading a drawn child, so rows outside
        // the visible area can be checked too.
        return rows().getView(i, null, screen.findViewById(R.id.activity_AddressList_RList));
    }

    private String rowText(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    /**
     * Opens the add form and fills it. When lady is false the default sex choice is kept, and a
     * null address presses the location button instead of typing one.
     */
    private void add(String name, boolean lady, String tel, String address, String house) {
        click(screen, R.id.fragment_AddressList_IAddAddress);
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.fragment_addaddress_EName, name);
        if (lady) {
            click(screen, R.id.fragment_addaddress_RSexGrils);
        }
        type(screen, R.id.fragment_addaddress_EPhone, tel);
        if (address == null) {
            click(screen, R.id.iv_address);
        } else {
            type(screen, R.id.fragment_addaddress_EAddress, address);
        }
        type(screen, R.id.fragment_addaddress_EHouseNumber, house);
        click(screen, R.id.fragment_addaddress_BAddAddress);
    }

    private void waitForRows(int n) throws Exception {
        // Checks rows() for null first, since a form may still cover the list.
        waitUntil(n + " rows", () -> rows() != null && rows().getCount() == n);
    }

    @Test
    public void addEditSetDefaultAndDeleteAddresses() throws Exception {
        assertEquals(0, rows().getCount());
        add("王芳", true, "13512345678", "杭州市西湖区天目山路1号", "2幢301");
        // A user's first address also becomes the default: it shows checked and AddressManager
        // loads it.
        waitUntil("the address added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        waitForRows(1);
        assertEquals("王芳女士", rowText(0, R.id.item_address_TName));
        assertEquals("13512345678", rowText(0, R.id.item_address_TPhone));
        // A row's address is the street and the house number joined by three spaces.
        assertEquals("杭州市西湖区天目山路1号   2幢301", rowText(0, R.id.item_address_TAddress));
        assertTrue(((CheckBox) row(0).findViewById(R.id.item_address_CDefaultAddress)).isChecked());
        DefaultAddressModel first = AddressManager.getInstance().loadDefaultAddress();
        assertEquals("王芳", first.getContacts());

        add("李雷", false, "13687654321", null, "5号");
        waitForRows(2);
        // The location button filled in HERE.
        assertEquals(HERE + "   5号", rowText(1, R.id.item_address_TAddress));
        assertEquals("李雷先生", rowText(1, R.id.item_address_TName));
        // A newly added address is shown as the default as well.
        assertTrue(((CheckBox) row(1).findViewById(R.id.item_address_CDefaultAddress)).isChecked());

        // Moves the default back to the first address.
        row(0).findViewById(R.id.item_address_CDefaultAddress).performClick();
        waitUntil("the default set", () -> backendLog().contains("Address.SetDefaultAddress uid=" + uid()));
        // The home screen is paused and resumed, and the address screen is rebuilt and recreated.
        // The rows must then be read back from the backend, and the list must survive recreation
        // as the single back-stack entry.
        main.pause().resume();
        screen = Robolectric.buildActivity(AddressManageActivity.class, screen.getIntent()).setup().recreate().get();
        assertEquals(1, screen.getSupportFragmentManager().getBackStackEntryCount());
        waitForRows(2);
        assertTrue(((CheckBox) row(0).findViewById(R.id.item_address_CDefaultAddress)).isChecked());
        assertFalse(((CheckBox) row(1).findViewById(R.id.item_address_CDefaultAddress)).isChecked());

        // Edits the second address. The form comes prefilled with its phone, and the name and sex
        // are changed.
        row(1).findViewById(R.id.item_address_IEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13687654321", ((EditText) screen.findViewById(R.id.fragment_UpdateAddress_EPhone)).getText().toString());
        type(screen, R.id.fragment_UpdateAddress_EName, "李梅");
        click(screen, R.id.fragment_UpdateAddress_RSexGrils);
        click(screen, R.id.fragment_UpdateAddress_BUpdateAddress);
        waitUntil("the address edited", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the edit listed", () -> rows() != null && rows().getCount() == 2
                && "李梅女士".equals(rowText(1, R.id.item_address_TName)));

        // Deleting the default address from its edit form leaves AddressManager with no default
        // until it is fetched again.
        row(0).findViewById(R.id.item_address_IEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, R.id.activity_UpdateAddress_IDelete);
        waitUntil("the address deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AddressManager.getInstance().loadDefaultAddress());
        waitForRows(1);
        // The remaining address can still be edited, and its name stays as edited before.
        row(0).findViewById(R.id.item_address_IEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.fragment_UpdateAddress_EPhone, "13611112222");
        click(screen, R.id.fragment_UpdateAddress_BUpdateAddress);
        waitUntil("the phone edited", () -> rows() != null && rows().getCount() == 1
                && "13611112222".equals(rowText(0, R.id.item_address_TPhone)));
        assertEquals("李梅女士", rowText(0, R.id.item_address_TName));

        // Resuming the home screen fetches the default again, and the one address left comes back
        // with its contact and gender.
        main.pause().resume();
        waitUntil("the default fetched again", () -> AddressManager.getInstance().loadDefaultAddress() != null);
        assertEquals("李梅", AddressManager.getInstance().loadDefaultAddress().getContacts());
        assertEquals("女士", AddressManager.getInstance().loadDefaultAddress().getGender());
    }

    @Test
    public void formsRefuseAnEmptyNameOrAMalformedPhoneAndDeletingTheLastAddressLeavesNoDefault() throws Exception {
        // Each try is a name, phone, address and the message expected. The third try, with both a
        // short phone and no address, shows the address is checked before the phone's format. A
        // seven-digit phone and a +86 prefix are both refused.
        String[][] tries = {{"", "13512345678", "天目山路1号", "联系人姓名不可以为空"},
                {"王芳", "", "天目山路1号", "联系人电话不可以为空"},
                {"王芳", "1351234", "", "收货人地址不可以为空"},
                {"王芳", "1351234", "天目山路1号", "请输入正确的手机格式"},
                {"王芳", "+8613512345678", "天目山路1号", "请输入正确的手机格式"}};
        click(screen, R.id.fragment_AddressList_IAddAddress);
        shadowOf(Looper.getMainLooper()).idle();
        // Every field is retyped on each try, so no try leans on the one before.
        for (String[] t : tries) {
            type(screen, R.id.fragment_addaddress_EName, t[0]);
            type(screen, R.id.fragment_addaddress_EPhone, t[1]);
            type(screen, R.id.fragment_addaddress_EAddress, t[2]);
            click(screen, R.id.fragment_addaddress_BAddAddress);
            assertEquals(t[3], ShadowToast.getTextOfLatestToast());
        }
        // One second is let pass so any request sent would reach the log, since none of the
        // refused forms may reach the backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(backendLog().contains("Address.AddAddress uid=" + uid()));

        // Only the phone is replaced; the name and address are left over from the last try.
        type(screen, R.id.fragment_addaddress_EPhone, "13512345678");
        click(screen, R.id.fragment_addaddress_BAddAddress);
        waitForRows(1);
        assertEquals("王芳", AddressManager.getInstance().loadDefaultAddress().getContacts());
        row(0).findViewById(R.id.item_address_IEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The update form refuses a ten-digit phone and an empty name just as the add form does.
        type(screen, R.id.fragment_UpdateAddress_EPhone, "1351234567");
        click(screen, R.id.fragment_UpdateAddress_BUpdateAddress);
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.fragment_UpdateAddress_EName, "");
        click(screen, R.id.fragment_UpdateAddress_BUpdateAddress);
        assertEquals("联系人姓名不可以为空", ShadowToast.getTextOfLatestToast());

        // Deletes the last address.
        click(screen, R.id.activity_UpdateAddress_IDelete);
        waitForRows(0);
        main.pause().resume();
        // Right after the resume, the kept default is an empty string. Once the backend has been
        // asked again it becomes the text "null", and AddressManager then returns null.
        SharedPreferences kept = screen.getSharedPreferences("address", Context.MODE_PRIVATE);
        assertEquals("", kept.getString("default-address", null));
        waitUntil("the default asked for again", () -> "null".equals(kept.getString("default-address", null)));
        assertNull(AddressManager.getInstance().loadDefaultAddress());
    }

    /** Picking a default clears the old one also while its row is not drawn. */
    @Test
    public void aNewDefaultClearsTheOldOneOutOfSight() throws Exception {
        // Makes twelve addresses directly on the backend; the last one (index 11) is marked
        // default with status 1.
        for (int i = 0; i < 12; i++) {
            call("Address.AddAddress", "uid", uid(), "contacts", "王芳", "phone", "13512345678",
                    "address", "天目山路" + i + "号", "status", i == 11 ? 1 : 0);
        }
        screen = Robolectric.buildActivity(AddressManageActivity.class, screen.getIntent()).setup().get();
        waitForRows(12);
        ListView list = screen.findViewById(R.id.activity_AddressList_RList);
        waitUntil("the first rows drawn", () -> list.getChildCount() > 0);
        // The default row at position 11 is not drawn on screen.
        assertTrue(list.getLastVisiblePosition() < 11);
        // Making the first drawn row the default must also clear the status of the undrawn one,
        // leaving exactly one item with status "1".
        list.getChildAt(0).findViewById(R.id.item_address_CDefaultAddress).performClick();
        int defaults = 0;
        for (int i = 0; i < 12; i++) {
            defaults += "1".equals(((GetListAddressInfo2) rows().getItem(i)).getStatus()) ? 1 : 0;
        }
        assertEquals(1, defaults);
    }
}
