/*
 * Adds sign-in helpers that go through SignInActivity itself, unlike AppTestCase.signIn, which
 * only sets the fields.
 */
package com.zalsavio.client.ui.drawing;

import android.content.Intent;

import com.zalsavio.client.stub.SignInActivity;
import com.zalsavio.client.ui.social.SocialTestSupport;

import org.robolectric.Robolectric;

/**
 * What the lesson tests share: signing in through the sign-in screen (which is how the app
 * learns that a user is a member).
 */
public abstract class DrawingTestSupport extends SocialTestSupport {

    /** Signs the phone's user in on the sign-in screen the intent names (or a new one). */
    protected static void signInThroughTheScreen(Intent intent, String phone) {
        // With a null intent, the screen is built without extras.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        signIn.phone.setText(phone);
        tap(signIn.signIn);
        waitFor(signIn::isFinishing);
    }

    /** Makes the seeded user 1001 a member for a day, then signs them in. */
    protected void signInAsMember() {
        // The expiry is the wall-clock time plus one day. It is set before signing in, so the
        // sign-in answer already carries the membership.
        backend.accounts.makeVip("1001", System.currentTimeMillis() + 86_400_000L);
        signInThroughTheScreen(null, "13800000001");
    }
}
