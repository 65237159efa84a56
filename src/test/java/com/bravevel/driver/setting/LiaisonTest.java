/*
 * Drives the emergency-contact screen of LiaisonActivity under Robolectric against the test
 * server, checking both what the screens show and what the server stores. noContacts runs before
 * and after every test: it logs in as the taxi driver and deletes every contact the server
 * returns, so each test starts from an empty list and leaves none behind. The tests reach the add,
 * list and modify panels through panel. They fill and send the add form through add, and open a
 * contact's modify panel through modify, which walks the list's rows by index. After each UI step,
 * onServer reads the server's state back.
 */
package com.bravevel.driver.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.LiaisonEntity;
import com.bravevel.driver.module.main.safecenter.liaison.LiaisonActivity;
import com.bravevel.view.HeadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiaisonTest extends SettingTestBase {

    /**
     * The activity under test. Each test builds it, and panel, list and modify read from it, so it
     * must be set before any of them is called.
     */
    LiaisonActivity a;

    /**
     * Blocks on the first emission of the server's contact list, so assertions see what the server
     * holds rather than the screen's copy.
     */
    static List<LiaisonEntity> onServer() {
        return user().getContactList().toBlocking().first();
    }

    /** The taxi driver starts and ends without emergency contacts. */
    @Before
    @After
    public void noContacts() {
        // Logging in first gives user() the session that the contact calls need.
        loginAs(TAXI_DRIVER);
        for (LiaisonEntity c : onServer()) {
            // Deletion is keyed by the contact's uuid alone, with one blocking delete per contact,
            // so the list is empty when the loop ends.
            HashMap<String, Object> del = new HashMap<>();
            del.put("uuid", c.getUuid());
            user().contactDelete(del).toBlocking().first();
        }
    }

    /**
     * Searches the whole activity, so ids that several panels share resolve to the first match.
     * For that reason add and the tests look inside a specific panel instead.
     */
    View panel(int id) {
        return a.findViewById(id);
    }

    /** Fills the add form (phone checks first) and sends it. */
    void add(String mobile, String name) {
        // The fields are looked up inside the add panel because the modify panel has views with
        // the same ids.
        View form = panel(R.id.rl_liaison_add_lay);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        // The pause keeps the send tap from being dropped when it follows an earlier tap within
        // half a second.
        pause();
        click(form.findViewById(R.id.tv_liaison_add_next));
    }

    RecyclerView list() {
        return panel(R.id.rl_liaison_list_lay).findViewById(R.id.recycle_liaison);
    }

    /** Opens the modify panel of the row showing this mobile. */
    void modify(String mobile) {
        // The loop stops only on a match. A mobile that no laid-out row shows ends it when row
        // returns null and the lookup on that null row throws.
        for (int i = 0; ; i++) {
            View row = row(list(), i);
            if (mobile.equals(((TextView) row.findViewById(R.id.tv_item_mobile)).getText().toString())) {
                click(row.findViewById(R.id.tv_item_modity));
                return;
            }
        }
    }

    /** With none yet, the add form opens; a wrong phone is refused, emoji are kept out of names; added contacts are listed, up to five. */
    @Test
    public void addContacts() {
        // setup runs the activity through create, start and resume, so its first contact request
        // has already been made.
        a = Robolectric.buildActivity(LiaisonActivity.class).setup().get();
        View form = panel(R.id.rl_liaison_add_lay);
        // With no contacts on the server, the screen opens on the add panel and shows the
        // first-contact block ll_add_first.
        waitUntil(() -> form.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_add_first).getVisibility());
        EditText mobile = form.findViewById(R.id.et_mobile);
        // A ten-digit number leaves the send button disabled.
        mobile.setText("1391234567");
        assertFalse(form.findViewById(R.id.tv_liaison_add_next).isEnabled());
        // Eleven digits but not an accepted mobile: the tap goes through, and the screen answers
        // with the phone_number_error toast even though the name is empty.
        add("12345678901", "");
        assertEquals(a.getString(R.string.phone_number_error), ShadowToast.getTextOfLatestToast());
        EditText name = form.findViewById(R.id.et_name);
        name.setText("张三");
        // Appending an emoji's surrogate pair leaves the text unchanged, because the name field's
        // input drops it.
        name.getText().append("\uD83D\uDE00");
        assertEquals("张三", name.getText().toString());

        // Ticking this box is what makes the saved contact's tripNotice 1 below.
        click(form.findViewById(R.id.check_liaison_away));
        add("13912345678", "张三");
        // Success shows the list panel with one row. The mobile field is then expected to be
        // empty, so the form is cleared for the next add.
        waitUntil(() -> panel(R.id.rl_liaison_list_lay).getVisibility() == View.VISIBLE && list().getAdapter().getItemCount() == 1);
        assertEquals("", mobile.getText().toString());
        assertEquals(1, (int) onServer().get(0).getTripNotice());
        assertEquals("张三", onServer().get(0).getContactName());

        pause();
        // tv_add_persion reopens the add form, and ll_add_first stays hidden once a contact
        // exists.
        click(panel(R.id.tv_add_persion));
        assertEquals(View.GONE, form.findViewById(R.id.ll_add_first).getVisibility());
        add("13812345678", "李四");
        // The second condition waits for the row to be laid out, not only counted.
        waitUntil(() -> list().getAdapter().getItemCount() == 2 && row(list(), 1) != null);
        assertEquals(2, onServer().size());

        // the server keeps five at most: a sixth is refused, and the driver sees why
        for (String m : new String[]{"13612345678", "13512345678", "13412345678"}) {
            HashMap<String, Object> c = new HashMap<>();
            // The mobile goes to the server base64-encoded through EncryptionUtil. These three
            // contacts bring the count to five.
            c.put("mobile", com.bravevel.utils.security.EncryptionUtil.base64Encode(m));
            c.put("name", "联系人");
            c.put("tripNotice", 0);
            user().contactAdd(c).toBlocking().first();
        }
        pause();
        click(panel(R.id.tv_add_persion));
        add("13312345678", "王五");
        // The refusal comes back as a toast, and the server's count stays at five.
        waitUntil(() -> "最多添加5个紧急联系人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, onServer().size());
    }

    /** A contact's details are changed from its modify panel; one is deleted after asking; the last one can't be. */
    @Test
    public void modifyAndDeleteContacts() {
        // Two contacts are added through the UI so that deleting one still leaves one.
        a = Robolectric.buildActivity(LiaisonActivity.class).setup().get();
        waitUntil(() -> panel(R.id.rl_liaison_add_lay).getVisibility() == View.VISIBLE);
        add("13912345678", "张三");
        waitUntil(() -> list().getAdapter().getItemCount() == 1);
        pause();
        click(panel(R.id.tv_add_persion));
        add("13812345678", "李四");
        waitUntil(() -> list().getAdapter().getItemCount() == 2 && row(list(), 1) != null);

        // The modify panel opens prefilled. The first contact was saved without the trip notice,
        // so its box is unchecked.
        modify("13912345678");
        View edit = panel(R.id.rl_liaison_modify_lay);
        assertEquals(View.VISIBLE, edit.getVisibility());
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("张三", name.getText().toString());
        assertFalse(((CheckedTextView) edit.findViewById(R.id.check_liaison_away)).isChecked());
        name.setText("张三丰");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13712345678");
        // Saving is done through the head view's right text, not a button in the panel, and the
        // screen then returns to the list.
        click(((HeadView) a.findViewById(R.id.head_view)).getRightTextView());
        waitUntil(() -> panel(R.id.rl_liaison_list_lay).getVisibility() == View.VISIBLE);
        // The server's list order is not assumed, so any contact that matches both new values
        // counts.
        boolean changed = false;
        for (LiaisonEntity c : onServer()) {
            changed |= "张三丰".equals(c.getContactName()) && "13712345678".equals(c.getContactMobile());
        }
        assertTrue(changed);

        // The list is rebuilt after the save, so the test waits for a second laid-out row before
        // searching.
        waitUntil(() -> row(list(), 1) != null);
        modify("13812345678");
        pause();
        // In the modify panel this button deletes. With two contacts it asks through a dialog, and
        // dialog_submit confirms.
        click(edit.findViewById(R.id.tv_liaison_modify_next));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_submit).performClick();
        waitUntil(() -> onServer().size() == 1 && panel(R.id.rl_liaison_list_lay).getVisibility() == View.VISIBLE);

        // Only the renamed contact should remain, now listed under its new mobile.
        waitUntil(() -> list().getAdapter().getItemCount() == 1 && row(list(), 0) != null);
        modify("13712345678");
        pause();
        click(edit.findViewById(R.id.tv_liaison_modify_next));
        // With one contact left, the same button only shows this toast and sends nothing, so the
        // server still holds one.
        assertEquals("不可删除，请至少保持选择一位紧急联系人", ShadowToast.getTextOfLatestToast());
        assertEquals(1, onServer().size());
    }

    /** A contact picked from the phone book fills the form, its number without dashes or spaces; an emoji name is warned of and dropped. */
    @Test
    public void pickFromPhoneBook() {
        // A cursor with one row in the display_name and data1 columns: a name holding an emoji and
        // a number broken by a dash and a space.
        MatrixCursor book = new MatrixCursor(new String[]{"display_name", "data1"});
        book.addRow(new Object[]{"王\uD83D\uDE00五", "139-1234 5678"});
        // Every query returns that cursor whatever its uri, projection or selection, and the other
        // operations do nothing.
        ContentProvider contacts = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return book; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        };
        // Registered under the contacts authority so that the activity's resolver reaches it.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", contacts);
        // Reading contacts is granted up front so the pick is not held back by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        a = Robolectric.buildActivity(LiaisonActivity.class).setup().get();
        View form = panel(R.id.rl_liaison_add_lay);
        waitUntil(() -> form.getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.ll_contract));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back a data uri as the picker would. The screen queries it, strips the dash and
        // space to leave eleven digits, and refuses the emoji name with a toast, leaving the name
        // field empty.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertEquals("13912345678", ((EditText) form.findViewById(R.id.et_mobile)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertEquals("暂不支持表情姓名，请手动输入", ShadowToast.getTextOfLatestToast());
        // An eleven-digit mobile with an empty name enables the send button.
        assertTrue(form.findViewById(R.id.tv_liaison_add_next).isEnabled());
    }
}
