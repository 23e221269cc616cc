/*
 * Checks how failed requests made by the real login and address screens reach the user. A request
 * the server refuses shows the server's own message as a toast. When the server is stopped, the
 * toast is `Constant.UNKNOWN_NERROR`. A token the server no longer knows ends with the stored
 * login cleared. Each case starts from a normal screen and waits on the toast or the login state,
 * since the replies arrive asynchronously.
 */
package com.evdarex.smartcampus.data;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.address.AddressListActivity;
import com.evdarex.smartcampus.util.ComUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** BaseObserver's branches, through real presenters, Retrofit and OkHttp. */
public class BaseObserverTest extends AppTestBase {

    /** A refused request shows the server's message; an unreachable server, the transport error. */
    @Test
    public void failuresReachTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.nameEt)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwdEt)).setText("wrong1");
        login.findViewById(R.id.loginBtn).performClick();
        // A wrong password gets a business refusal, and its message text is what the toast shows.
        waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        StubServer.stop();
        // Runs the tasks still queued on the main looper before the next tap, so the second
        // attempt starts cleanly.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.loginBtn).performClick();
        // The same tap now fails at the transport level, and the toast shows the fixed
        // unknown-error text in place of a server message.
        waitUntil("the transport error", () -> Constant.UNKNOWN_NERROR.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A token the server no longer knows (HTTP 401) clears the stored login. */
    @Test
    public void unknownTokenClearsTheLogin() {
        login("13800000001", "abc123");
        // Per the test's own note, the server forgets the token here, so the address screen's
        // first request is answered with 401.
        StubServer.reset();
        Robolectric.buildActivity(AddressListActivity.class).setup();
        // The stored login is cleared after the reply arrives, so the check is polled.
        waitUntil("the login to be cleared", () -> !ComUtils.isLogin(RuntimeEnvironment.getApplication()));
        assertFalse(ComUtils.isLogin(RuntimeEnvironment.getApplication()));
    }
}
