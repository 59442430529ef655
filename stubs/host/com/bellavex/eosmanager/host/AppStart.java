package com.bellavex.eosmanager.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.misc.extdatabase.DownloadIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command: starts the app under Robolectric from BeverAppMainActivity as a tap on its
 * icon does, with the server stand-in running on this machine (AppHost), walks the screens the
 * start shows and saves a PNG of each under target/screens/ (system property
 * "eosmanager.screens" to change the folder): the main screen, the log-in dialog, the main screen
 * after logging in with the stand-in's account basic@eos.example, and the Info, About, Help and
 * Licence dialogs of its menu. Run: mvn -B -ntp test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHost {
    private final File screens = new File(System.getProperty("eosmanager.screens", "target/screens"));

    @Test
    public void start() throws IOException {
        screens.mkdirs();
        launch();
        waitFor("log-in dialog", () -> loginDialog() != null && loginDialog().isShowing());
        save(activity.getWindow().getDecorView(), "01-main.png");
        save(loginDialog().getWindow().getDecorView(), "02-login.png");

        logIn("basic@eos.example", "basic-pass1");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (download != null)
            Robolectric.buildIntentService(DownloadIntentService.class, download).create().handleIntent();
        idle();
        save(activity.getWindow().getDecorView(), "03-main-logged-in.png");

        saveMenuDialog(R.id.action_info, "BeverAppInfoDialogFragment", "04-info.png");
        saveMenuDialog(R.id.action_about, "BeverAppAboutDialogFragment", "05-about.png");
        saveMenuDialog(R.id.action_help, "BeverAppHelpDialogFragment", "06-help.png");
        saveMenuDialog(R.id.action_cloud, "LICENSE_DIALOG_FRAGMENT", "07-licences.png");
        System.out.println("Screens saved in " + screens.getAbsolutePath());
    }

    private void saveMenuDialog(int menuItem, String tag, String name) throws IOException {
        shadowOf(activity).clickMenuItem(menuItem);
        idle();
        Dialog dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
        waitFor(tag, dialog::isShowing);
        save(dialog.getWindow().getDecorView(), name);
        dialog.dismiss();
        idle();
    }

    private void save(View view, String name) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
