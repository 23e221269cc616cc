/*
 * Drives the address screens through Robolectric against the stub server's live state. Each test
 * logs in and reaches the address list or the add form, either from the order confirmation or
 * directly, then taps through it. It hands the finished screen's result back with returnResult
 * before checking both the screen and the server's JSON. Server work is asynchronous, so every
 * step that depends on data waits through waitUntil rather than asserting at once.
 */
package com.evdarex.smartcampus.stores1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.address.AddOrEditAddressActivity;
import com.evdarex.smartcampus.ui.activity.address.AddressListActivity;
import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends Stores1 {

    /** From the order, the address book lists the user's addresses; the one tapped becomes the order's address. */
    @Test
    public void chooseAnotherAddressForTheOrder() {
        login("13800000001", "abc123");
        SureOrderActivity sure = checkout(storeWithCart("第一食堂", "黄焖鸡米饭"));
        click(sure.findViewById(R.id.userInfoLy));
        AddressListActivity list = next(sure, AddressListActivity.class);
        View rows = list.findViewById(R.id.rv_addressList);
        // The list fills from the server after setup, so reading it before this wait would find no
        // rows.
        waitUntil("the addresses", () -> texts(rows).contains("图书馆门口"));
        assertTrue(texts(rows).contains("3栋201"));
        click(row(rows, R.id.addressLl, "图书馆门口"));
        // Tapping a row finishes the list at once, and the choice travels back as its result.
        assertTrue(list.isFinishing());
        // Robolectric does not deliver a finished screen's result to its caller by itself, so
        // without this hand-over the confirmation would keep the old address.
        returnResult(sure, list);
        waitUntil("the new address", () -> texts(sure.findViewById(R.id.userInfoLy)).contains("地址：图书馆门口"));
        JsonArray orders = state("orders");
        // The server's newest order already carries the picked address's id, although the order
        // was never submitted.
        assertEquals("a2", orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("address").get("addressId").getAsString());
    }

    /** Add (each field checked), set the default, edit and delete in the address book. */
    @Test
    public void addDefaultEditDelete() {
        login("13800000001", "abc123");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        View rows = list.findViewById(R.id.rv_addressList);
        waitUntil("the addresses", () -> texts(rows).contains("图书馆门口"));

        click(list.findViewById(R.id.addAddressBtn));
        AddOrEditAddressActivity add = next(list, AddOrEditAddressActivity.class);
        assertEquals("新增收货地址", StoreDetailTest.text(add, R.id.tv_title));
        // Each message is the toast for the first field that is still missing or wrong, in the
        // order the save checks them, and fills[i] fixes exactly the field that checks[i]
        // complains about.
        String[] checks = {"请输入收货人姓名", "请输入收货人手机号码", "请输入正确的手机号", "请选择性别", "请选择收货地址", "请输入收货详细地址"};
        Runnable[] fills = {
                () -> ((EditText) add.findViewById(R.id.userNameEdit)).setText("李四"),
                () -> ((EditText) add.findViewById(R.id.userPhoneEdit)).setText("1380000"),
                () -> ((EditText) add.findViewById(R.id.userPhoneEdit)).setText("13912345678"),
                () -> click(add.findViewById(R.id.womanRb)),
                () -> click(add.findViewById(R.id.womanAddrRb)),
                () -> ((EditText) add.findViewById(R.id.adderssDetailEdit)).setText("8栋502")};
        // Worked through: the first save on an empty form toasts the name message, then the name
        // is filled. The third save sees the seven-digit phone and toasts the wrong-number message
        // before the full number replaces it. After six rounds every field passes.
        for (int i = 0; i < checks.length; i++) {
            click(add.findViewById(R.id.tv_right));
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        // A seventh save, with all six fields valid, submits, and the form finishes once the
        // server answers.
        click(add.findViewById(R.id.tv_right));
        waitUntil("the save", add::isFinishing);
        returnResult(list, add);
        waitUntil("the new address", () -> texts(rows).contains("8栋502"));
        // The new address is the last one in the server's list, and the woman and women's-dorm
        // buttons are stored as the values checked below.
        JsonObject added = state("addresses", state("addresses").size() - 1);
        assertEquals("女生宿舍", added.get("site").getAsString());
        assertEquals(1, added.get("sex").getAsInt());

        click(item(rows, "8栋502").findViewById(R.id.defaultAddressCb));
        // added is the server's own JsonObject, because Gson hands back array elements rather than
        // copies, so this wait sees the flag change when the server applies it.
        waitUntil("the new default", () -> added.get("isDefault").getAsInt() == 1);
        // Making another address the default takes the flag off the first address in the server's
        // list.
        assertEquals(0, state("addresses", 0).get("isDefault").getAsInt());

        click(item(rows, "图书馆门口").findViewById(R.id.editAddressTv));
        AddOrEditAddressActivity edit = next(list, AddOrEditAddressActivity.class);
        assertEquals("编辑收货地址", StoreDetailTest.text(edit, R.id.tv_title));
        // The edit form opens filled from the tapped address, with its site already selected.
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.otherAddrRb)).isChecked());
        ((EditText) edit.findViewById(R.id.adderssDetailEdit)).setText("食堂二楼");
        click(edit.findViewById(R.id.tv_right));
        waitUntil("the save", edit::isFinishing);
        returnResult(list, edit);
        waitUntil("the edited address", () -> texts(rows).contains("食堂二楼"));
        // Editing replaces the detail in place instead of adding a second row.
        assertFalse(texts(rows).contains("图书馆门口"));

        click(item(rows, "食堂二楼").findViewById(R.id.deleteAddressTv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn));
        waitUntil("the deletion", () -> !texts(rows).contains("食堂二楼"));
        // The add and the delete cancel out, so the server's list is back at three entries.
        assertEquals(3, state("addresses").size());
    }

    /** An order without an address can't be submitted; the address added from it becomes the order's. */
    @Test
    public void orderWithoutAddressGetsTheAddedOne() {
        // This account has no saved address, so the confirmation hides its address block.
        login("13800000004", "abc123");
        SureOrderActivity sure = checkout(storeWithCart("第一食堂", "可乐"));
        assertEquals(View.GONE, sure.findViewById(R.id.userInfoLy).getVisibility());
        click(sure.findViewById(R.id.sureTv));
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        click(sure.findViewById(R.id.addAddressTv));
        AddOrEditAddressActivity add = next(sure, AddOrEditAddressActivity.class);
        ((EditText) add.findViewById(R.id.userNameEdit)).setText("新同学");
        ((EditText) add.findViewById(R.id.userPhoneEdit)).setText("13800000004");
        click(add.findViewById(R.id.manRb));
        click(add.findViewById(R.id.otherAddrRb));
        ((EditText) add.findViewById(R.id.adderssDetailEdit)).setText("体育馆");
        click(add.findViewById(R.id.tv_right));
        waitUntil("the save", add::isFinishing);
        returnResult(sure, add);
        // The block appears only after the add form's result is handed back and the new address is
        // applied.
        waitUntil("the order's address", () -> sure.findViewById(R.id.userInfoLy).getVisibility() == View.VISIBLE);
        assertTrue(texts(sure.findViewById(R.id.userInfoLy)).contains("地址：体育馆"));
        JsonArray orders = state("orders");
        // The server's newest order records the detail typed in the add form.
        assertEquals("体育馆", orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("address").get("detail").getAsString());
    }
}
