/*
 * Exercises the profile screen: editing the nickname in a dialog, picking and cropping an avatar
 * that ends up stored on the server, and unbinding WeChat. Dialogs are driven through
 * Accounts.dialog and press. find walks a view tree to reach the nickname field inside the dialog
 * window.
 */
package com.quabeza.paopao.account;

import static com.quabeza.paopao.account.Accounts.SERVER;
import static com.quabeza.paopao.account.Accounts.click;
import static com.quabeza.paopao.account.Accounts.dialog;
import static com.quabeza.paopao.account.Accounts.open;
import static com.quabeza.paopao.account.Accounts.press;
import static com.quabeza.paopao.account.Accounts.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.personal.info.PersonInfoActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The profile: nickname, avatar, unbinding WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void changesNicknameAndUploadsAvatar() throws Exception {
        ServerState.User user = Accounts.loggedIn("secret");
        PersonInfoActivity profile = open(PersonInfoActivity.class);
        TextView name = profile.findViewById(R.id.tv_person_detail_uname);
        TestWait.until("profile shown", () -> user.nickname.equals(name.getText().toString()));

        click(profile, R.id.person_detail_username);
        // Confirming the dialog without typing anything gives the empty-nickname toast.
        press(DialogInterface.BUTTON_POSITIVE);
        waitToast("昵称为空");
        click(profile, R.id.person_detail_username);
        // The nickname field is located by its type inside the dialog's window.
        EditText field = find(dialog().getWindow().getDecorView(), EditText.class);
        field.setText("跑跑");
        press(DialogInterface.BUTTON_POSITIVE);
        waitToast("修改成功");
        assertEquals("跑跑", user.nickname);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(profile, R.id.person_detail_usericon);
        // Item 0 of the chooser list starts a gallery request with ACTION_GET_CONTENT.
        dialog().getListView().performItemClick(null, 0, 0);
        ShadowActivity screen = shadowOf(profile);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // -1 is Activity.RESULT_OK. Returning a picked content URI makes the screen request a crop
        // next.
        screen.receiveResult(gallery.intent, -1, new Intent().setData(Uri.parse("content://media/1")));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop result hands back an 8 by 8 bitmap of one opaque colour in the data extra.
        Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF3366CC);
        screen.receiveResult(crop.intent, -1, new Intent().putExtra("data", picked));
        // The icon reaches the server after the crop result is handled, so the test waits until
        // the user's icon field is filled.
        TestWait.until("icon stored", () -> !user.icon.isEmpty());
        byte[] jpeg = SERVER.state.image(user.icon);
        // A JPEG file begins with the bytes FF D8, so the stored image was JPEG-encoded.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void unbindsWeChat() throws Exception {
        ServerState.User user = Accounts.loggedIn("secret");
        // Giving the user an openid should make the profile show the WeChat row.
        user.wechatOpenId = "wx-openid-1";
        PersonInfoActivity profile = open(PersonInfoActivity.class);
        View row = profile.findViewById(R.id.person_detail_wechat);
        TestWait.until("WeChat row shown", () -> row.getVisibility() == View.VISIBLE);

        // Confirming the unbind dialog hides the row and clears the openid in server state.
        click(profile, R.id.person_detail_wechat);
        press(DialogInterface.BUTTON_POSITIVE);
        waitToast("解除绑定成功");
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(null, user.wechatOpenId);
    }

    /**
     * Searches depth first, testing a view before its children and children in index order, so the
     * first match in layout order wins. Returns null when nothing matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
