package com.bellavex.eosmanager.host;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ToastPresenter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command: starts the app under Robolectric from BeverAppMainActivity as a tap on its
 * icon does, as this host installs it (not from the store, signed with no certificate the server
 * accepts), with the server stand-in running on this machine (AppHost). The start's store-install
 * check refuses it here: the app shows "Incorrect installation ... (Error code: 2)" and closes.
 * The command saves that screen (the main screen as it closes, with the message) as
 * 01-start-refused.png under target/screens/ (system property "eosmanager.screens" to change the
 * folder). The jobs behind the checks run in the tests, each past the checks by its own calls
 * (MainJobsTest, MainRulesTest). Run: mvn -B -ntp test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppHost {
    private static final String REFUSAL = "Incorrect installation. Please contact your sales representative (Error code: 2)";

    private final File screens = new File(System.getProperty("eosmanager.screens", "target/screens"));

    @Test
    public void start() throws IOException {
        screens.mkdirs();
        launch();
        waitFor("the refusal", () -> ShadowToast.showedToast(REFUSAL));
        save(activity.getWindow().getDecorView(), ToastPresenter.getTextToastView(activity, REFUSAL), "01-start-refused.png");
        assertTrue(activity.isFinishing());
        System.out.println("Screen saved in " + screens.getAbsolutePath());
    }

    /** Draws the screen with the message (a toast) over its lower part, as the phone shows it. */
    private void save(View view, View toast, String name) throws IOException {
        int width = view.getWidth();
        toast.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        toast.layout(0, 0, toast.getMeasuredWidth(), toast.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        int offset = activity.getResources().getDimensionPixelSize(com.android.internal.R.dimen.toast_y_offset);
        // A toast is shown in its own window, not in the activity's decor view, so it is drawn
        // onto the capture by hand: centred horizontally, and raised from the bottom edge by the
        // platform's toast_y_offset.
        canvas.translate((width - toast.getWidth()) / 2f, view.getHeight() - offset - toast.getHeight());
        toast.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
