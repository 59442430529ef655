package com.bellavex.eosmanager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bellavex.eosmanager.R;

import com.bellavex.eosmanager.host.AppHost;

import org.junit.Test;

/** One test per job of the main app, each from the app's start. */
public class MainJobsTest extends AppHost {

    @Test
    public void startShowsMainScreenAndAsksForLogIn() {
        launch();

        assertNotNull(activity.getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag"));
        assertNotNull(activity.findViewById(R.id.beverapp_fragment_eos));
        waitFor("log-in dialog", () -> loginDialog() != null && loginDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(activity.loggedIn);
    }

    @Test
    public void logInWithEmailAndPassword() {
        launch();

        logIn("basic@eos.example", "basic-pass1");

        assertEquals("basic@eos.example (Basic)",
                ((TextView) activity.findViewById(R.id.beverapp_main_bottom_text)).getText().toString());
        assertEquals(UserLevel.BASIC, activity.accountLevel);
        assertTrue(activity.dataStore.isUserRemembered());
        assertEquals("basic@eos.example", activity.dataStore.getLastEmail());
        assertEquals("Login succeeded", lastToast());
    }

    @Test
    public void logInWithWrongPasswordOrEmptyEmailIsRefused() {
        launch();

        typeLogin("basic@eos.example", "wrong-password");
        waitFor("the server's refusal", () -> "Wrong e-mail address or password.".equals(lastToast()));
        assertFalse(activity.loggedIn);

        typeLogin("", "basic-pass1");
        assertEquals("Please enter a valid Email", lastToast());
        assertFalse(activity.loggedIn);
    }
}
