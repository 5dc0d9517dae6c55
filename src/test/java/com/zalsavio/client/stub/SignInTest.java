/*
 * Checks the sign-in gate from start to end. BaseApplication.checkLogin on a bare activity refuses
 * while no token is set and starts an intent that resolves to SignInActivity. That screen is then
 * filled with a phone number and its button is tapped. Once it finishes, the app holds a token,
 * and both the stored user id and the backend's record for that token name user 1002.
 */
package com.zalsavio.client.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.zalsavio.client.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SignInTest extends AppTestCase {

    @Test
    public void aGatedActionOpensSignInWhichSignsTheUserIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startBackend left the token empty, so checkLogin returns false and opens the sign-in
        // screen.
        assertFalse(BaseApplication.checkLogin(host));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(),
                host.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class, opened).setup();
        SignInActivity signIn = controller.get();
        signIn.phone.setText("13800000002");
        tap(signIn.signIn);
        // The screen finishes only after the backend's answer arrives, so the test polls for it
        // instead of checking right after the tap.
        waitFor(signIn::isFinishing);
        assertTrue(BaseApplication.isLogin());
        assertEquals("1002", Constants.User.userId);
        assertEquals("1002", backend.accounts.userOf(BaseApplication.token).get("uid").getAsString());
    }
}
