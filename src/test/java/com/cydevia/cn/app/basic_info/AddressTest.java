/*
 * Drives the address book through Robolectric: each test logs in with its own phone number, opens
 * AddressListActivity, adds entries by tapping the add button and building AddAddressActivity from
 * the intent the list started, then reads the list back as "name|phone|address|mark" strings.
 * rows() lays the recycler view out before reading it, and rowView() and the tap tests depend on
 * that layout. Server answers arrive after a tap returns, so each check that follows a save, load
 * or delete polls with Stub.until instead of asserting at once.
 */
package com.cydevia.cn.app.basic_info;

import static com.cydevia.cn.app.Stub.later;
import static com.cydevia.cn.app.Stub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.basic_info.ui.AddAddressActivity;
import com.cydevia.cn.app.basic_info.ui.AddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.LayerActivity;

/** The address book through the list and the form, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Returns only once the recycler view has an adapter, so the nodata checks and rows() that
     * follow see the first load; the intent is null in most tests.
     */
    private static AddressListActivity openList(Intent intent) {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        Stub.until(() -> ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter() != null);
        return list;
    }

    /** "name|phone|address|default mark" of each row as the list shows it. */
    private static List<String> rows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Without a measure and layout pass the recycler view has no children and rows() would
        // come back empty; 4000 pixels of height leave room for the two rows these tests create at
        // most.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // For 李四 saved as default this gives "李四|13900000000|浙江省杭州市李四路1号|默认地址": the address
            // column shows the region and the detail joined.
            out.add(text(row, R.id.tvName) + "|" + text(row, R.id.tvPhone) + "|" + text(row, R.id.tvAddress)
                    + "|" + text(row, R.id.tvMoren));
        }
        return out;
    }

    private static View rowView(Activity list, int position, int id) {
        // Called only for its layout pass, so that getChildAt(position) below finds a row.
        rows(list);
        return ((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(position).findViewById(id);
    }

    /** Fills the form and saves; waits for the list's reload to show n rows. */
    private static void fillAndSave(AddAddressActivity form, Activity list, String name, boolean moren, int n) {
        ((EditText) form.findViewById(R.id.inputName)).setText(name);
        ((EditText) form.findViewById(R.id.inputPhone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.inputRegion)).setText("浙江省杭州市");
        ((EditText) form.findViewById(R.id.inputDetailAddress)).setText(name + "路1号");
        ((CheckBox) form.findViewById(R.id.cbMoren)).setChecked(moren);
        form.findViewById(R.id.save).performClick();
        // n is the row count expected after this save, so an edit passes the unchanged count; both
        // the form finishing and the reloaded list are waited for.
        Stub.until(() -> form.isFinishing() && rows(list).size() == n);
    }

    private static void add(AddressListActivity list, String name, boolean moren, int n) {
        later();
        list.findViewById(R.id.addresssButton).performClick();
        // Takes the intent the add button started, so the form receives whatever extras the list
        // put on it.
        Intent next = shadowOf(list).getNextStartedActivity();
        fillAndSave(Robolectric.buildActivity(AddAddressActivity.class, next).setup().get(), list, name, moren, n);
    }

    @Test
    public void addTwoTheSecondAsDefault() {
        Stub.login("13800000601");
        AddressListActivity list = openList(null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
        add(list, "张三", false, 1);
        add(list, "李四", true, 2);
        // Rows keep the order they were added in, and only the second carries the default mark
        // because it was saved with the box checked.
        assertEquals(List.of("张三|13900000000|浙江省杭州市张三路1号|设为默认",
                "李四|13900000000|浙江省杭州市李四路1号|默认地址"), rows(list));
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void editOpensFilledAndSavesTheChange() {
        Stub.login("13800000602");
        AddressListActivity list = openList(null);
        add(list, "王五", true, 1);
        later();
        rowView(list, 0, R.id.tvEdit).performClick();
        // The edit link starts the form for a result, so its intent comes from the for-result
        // queue.
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals("王五", ((EditText) form.findViewById(R.id.inputName)).getText().toString());
        assertEquals("王五路1号", ((EditText) form.findViewById(R.id.inputDetailAddress)).getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.cbMoren)).isChecked());
        fillAndSave(form, list, "赵六", true, 1);
        // fillAndSave only waited for one row, which was already true before the reload, so the
        // new content is polled for separately.
        Stub.until(() -> rows(list).equals(List.of("赵六|13900000000|浙江省杭州市赵六路1号|默认地址")));
    }

    @Test
    public void setDefaultThenDeleteIt() {
        Stub.login("13800000603");
        AddressListActivity list = openList(null);
        add(list, "甲", true, 1);
        add(list, "乙", false, 2);
        // Tapping the mark of the second row moves the default to it, and the first row falls back
        // to the set-as-default label.
        rowView(list, 1, R.id.llMoren).performClick();
        Stub.until(() -> rows(list).get(1).endsWith("默认地址"));
        assertTrue(rows(list).get(0).endsWith("设为默认"));

        rowView(list, 1, R.id.tvDelete).performClick();
        // The delete confirmation opens as a LayerActivity started from the application, so it is
        // taken from the application's queue and built by hand before its sure button can be
        // tapped.
        Intent layer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LayerActivity dialog = Robolectric.buildActivity(LayerActivity.class, layer).setup().get();
        dialog.findViewById(R.id.sure).performClick();
        Stub.until(() -> rows(list).size() == 1);
        // Deleting the default row leaves 甲 unmarked: no other row is promoted.
        assertEquals(List.of("甲|13900000000|浙江省杭州市甲路1号|设为默认"), rows(list));
        // the server keeps no default either: a fresh list shows the same
        assertEquals(rows(list), rows(openList(null)));
    }

    @Test
    public void tappingAnAddressReturnsIt() {
        Stub.login("13800000604");
        AddressListActivity list = openList(new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        add(list, "丙", true, 1);
        later();
        rows(list);
        ((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        // Result code 100 and the extras name, phone, detailAddress, status and addressId carry
        // the picked address; status 1 matches the entry saved as default.
        assertEquals(100, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("丙", result.getStringExtra("name"));
        assertEquals("13900000000", result.getStringExtra("phone"));
        assertEquals("丙路1号", result.getStringExtra("detailAddress"));
        assertEquals(1, result.getIntExtra("status", 0));
        assertFalse(result.getStringExtra("addressId").isEmpty());
    }

    @Test
    public void emptyNameShowsPromptAndSendsNothing() {
        Stub.login("13800000605");
        // Built with no intent, with every field but the name filled.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.inputPhone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.inputRegion)).setText("浙江省杭州市");
        ((EditText) form.findViewById(R.id.inputDetailAddress)).setText("一路1号");
        form.findViewById(R.id.save).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A fresh list still shows nodata, so the rejected save stored no address.
        AddressListActivity list = openList(null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
    }
}
