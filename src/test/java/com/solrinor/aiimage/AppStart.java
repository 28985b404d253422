/*
 * Runs the app's first start from end to end under Robolectric. It starts ApiServer on a free
 * port, sets the API base property to it, launches the manifest's launcher activity, accepts the
 * privacy dialog, pages through the guide and hands back its result. It then waits until a visitor
 * user is saved. After three seconds of main-looper time, it prints the texts of the main window
 * and of each showing dialog and paints them into target/start.png with Java2D, dimming the
 * background behind each dialog and centring the dialog.
 */
package com.solrinor.aiimage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinor.aiimage.ui.activity.GuideActivity;
import com.solrinor.aiimage.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.ApiServer;

/**
 * The program's start here (not a test: surefire's default run skips it by its name), run by
 * `mvn -B -o test -Dtest=AppStart`: the backend stand-in on a free port, the app from its launcher
 * pointed at it, the start sequence as a first-run user goes through it, then what the screen shows
 * (printed, and drawn to target/start.png by a plain stand-in for the renderer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick any free port, which port() then reads back to build the
        // base address.
        ApiServer server = ApiServer.start(0);
        try {
            // This is set before launch(), so the property is in place when the app starts.
            System.setProperty("aiimage.api.base", "http://127.0.0.1:" + server.port() + "/");
            Activity main = launch();
            // The privacy dialog is the latest dialog at this point; its texts are collected by
            // drawing it into a throwaway image.
            System.out.println("privacy dialog: " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
            acceptPrivacy();
            GuideActivity guide = finishGuide(main);
            System.out.println("guide: " + guide.binding.viewpager.getAdapter().getCount() + " pages, finished");
            TestServer.await(() -> SharedPreferencesUtil.getUser() != null);
            System.out.println("visitor user: " + SharedPreferencesUtil.getString("username", ""));
            // Advances the main looper by three seconds of simulated time, running any delayed
            // posts that fall due within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash fades out
            // The activity's own window comes first: it sets the image size and is drawn at the
            // origin, and each dialog still showing is painted over it.
            List<View> windows = new ArrayList<>();
            windows.add(main.getWindow().getDecorView());
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) windows.add(d.getWindow().getDecorView());
            }
            BufferedImage png = new BufferedImage(windows.get(0).getWidth(), windows.get(0).getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = png.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            for (View w : windows) {
                if (w != windows.get(0)) { // a dialog: the dim behind it, its window centred
                    g.setColor(new Color(0, 0, 0, 0x99));
                    g.fillRect(0, 0, png.getWidth(), png.getHeight());
                }
                List<String> texts = new ArrayList<>();
                Graphics2D wg = (Graphics2D) g.create();
                // Dialog windows are centred in both directions; the main window fills the image
                // and stays at the origin.
                wg.translate((png.getWidth() - w.getWidth()) / 2, w == windows.get(0) ? 0 : (png.getHeight() - w.getHeight()) / 2);
                draw(w, wg, texts);
                System.out.println((w == windows.get(0) ? "screen (" + main.getClass().getSimpleName() + "): " : "dialog: ") + texts);
            }
            File file = new File("target/start.png");
            ImageIO.write(png, "png", file);
            System.out.println("screen saved to " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The launcher activity of the manifest, started as Android starts it. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the package manager's launch intent, so whichever activity the manifest marks as
        // launcher is the one started.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    public static void acceptPrivacy() {
        // Must run while the privacy dialog is still the latest dialog, since the click goes to
        // its R.id.yes view.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    /** Waits for the guide the start opens, pages to its end, taps its button and hands its result back. */
    public static GuideActivity finishGuide(Activity main) throws InterruptedException {
        // Polls until the main activity has started an activity for result, then takes that
        // request.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started.intent).setup().get();
        // The pager starts on page 0; idling after each setCurrentItem lets the page change run
        // before the next one.
        for (int page = 1; page < guide.binding.viewpager.getAdapter().getCount(); page++) {
            guide.binding.viewpager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        guide.binding.click.performClick();
        // The guide's result code and intent are delivered to the main activity as the answer to
        // its original request.
        shadowOf(main).receiveResult(started.intent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        return guide;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // One pixel is added to each dimension because BufferedImage rejects a width or height of
        // zero.
        draw(root, new BufferedImage(root.getWidth() + 1, root.getHeight() + 1, BufferedImage.TYPE_INT_RGB).createGraphics(), texts);
        return texts;
    }

    /** Draws a visible view at the graphics' origin (its backgrounds, text or bitmap), then its children clipped to it. */
    private static void draw(View v, Graphics2D g, List<String> texts) {
        // Stops at hidden or fully transparent views and at views outside the current clip; the
        // size used is at least 1, so a zero-size view is still tested against the clip.
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0 || !g.hitClip(0, 0, Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1))) return;
        Integer bg = colour(v.getBackground());
        // A background that isn't a plain colour but has a tint is painted in the tint's default
        // colour.
        if (bg == null && v.getBackground() != null && v.getBackgroundTintList() != null) bg = v.getBackgroundTintList().getDefaultColor();
        fill(g, bg, v.getWidth(), v.getHeight());
        // TextView subclasses such as buttons take this branch and never reach the image branch.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            text((TextView) v, g);
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            Drawable d = ((ImageView) v).getDrawable().getCurrent();
            // A bitmap with readable, non-blank pixels is stretched over the view; anything else
            // becomes the drawable's plain colour or a faint translucent black box.
            BufferedImage img = d instanceof BitmapDrawable ? pixels(((BitmapDrawable) d).getBitmap()) : null;
            if (img != null) g.drawImage(img, 0, 0, v.getWidth(), v.getHeight(), null);
            else fill(g, colour(d) != null ? colour(d) : 0x22000000, v.getWidth(), v.getHeight());
        }
        if (v instanceof ViewGroup) {
            Graphics2D cg = (Graphics2D) g.create();
            cg.clipRect(0, 0, v.getWidth(), v.getHeight());
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                Graphics2D child = (Graphics2D) cg.create();
                // Each child is offset by its position plus its translation, minus the parent's
                // scroll, and is clipped to the parent's bounds.
                child.translate(c.getLeft() + c.getTranslationX() - v.getScrollX(), c.getTop() + c.getTranslationY() - v.getScrollY());
                draw(c, child, texts);
            }
        }
    }

    /** A drawable's plain colour (a ColorDrawable's, or a shape's solid colour), else null. */
    private static Integer colour(Drawable d) {
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        // A shape counts only when it has a solid colour; any other drawable returns null and is
        // not painted.
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        return null;
    }

    private static void fill(Graphics2D g, Integer argb, int w, int h) {
        if (argb == null) return;
        // The second argument keeps the alpha byte, so translucent backgrounds blend instead of
        // covering what lies below.
        g.setColor(new Color(argb, true));
        g.fillRect(0, 0, w, h);
    }

    /** The bitmap's pixels, or null where they can't be read (or are all blank). */
    private static BufferedImage pixels(Bitmap b) {
        try {
            int[] px = new int[b.getWidth() * b.getHeight()];
            b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            boolean blank = true;
            // A bitmap whose pixels are all zero is treated like an unreadable one, so the caller
            // draws its fallback instead.
            for (int p : px) blank &= p == 0;
            if (blank) return null;
            BufferedImage img = new BufferedImage(b.getWidth(), b.getHeight(), BufferedImage.TYPE_INT_ARGB);
            img.setRGB(0, 0, b.getWidth(), b.getHeight(), px, 0, b.getWidth());
            return img;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The text in its colour and size, wrapped to the view's width, placed by its gravity (centred where it overflows). */
    private static void text(TextView t, Graphics2D g) {
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(t.getTextSize())));
        g.setColor(new Color(t.getCurrentTextColor(), true));
        FontMetrics fm = g.getFontMetrics();
        int width = t.getWidth() - t.getPaddingLeft() - t.getPaddingRight();
        List<String> lines = new ArrayList<>();
        for (String para : t.getText().toString().split("\n")) {
            StringBuilder line = new StringBuilder();
            for (char c : para.toCharArray()) {
                // Lines wrap per character, and only when the content width is more than three
                // line heights; with 20 px lines, a 50 px wide view keeps each paragraph on one
                // line.
                if (line.length() > 0 && width > fm.getHeight() * 3 && fm.stringWidth(line.toString() + c) > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(c);
            }
            lines.add(line.toString());
        }
        int h = lines.size() * fm.getHeight();
        int vertical = t.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        // Text taller than the view is centred; otherwise CENTER_VERTICAL centres it, BOTTOM puts
        // it above the bottom padding, and any other gravity starts it at the top padding.
        int y = h > t.getHeight() || vertical == Gravity.CENTER_VERTICAL ? (t.getHeight() - h) / 2
                : vertical == Gravity.BOTTOM ? t.getHeight() - t.getPaddingBottom() - h : t.getPaddingTop();
        // Resolving against the layout direction turns START and END into LEFT or RIGHT before the
        // mask is applied.
        int horizontal = Gravity.getAbsoluteGravity(t.getGravity(), t.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (String line : lines) {
            int lw = fm.stringWidth(line);
            int x = lw > width || horizontal == Gravity.CENTER_HORIZONTAL ? (t.getWidth() - lw) / 2
                    : horizontal == Gravity.RIGHT ? t.getWidth() - t.getPaddingRight() - lw : t.getPaddingLeft();
            // drawString takes a baseline, so adding the ascent puts the top of the line at y.
            g.drawString(line, x, y + fm.getAscent());
            y += fm.getHeight();
        }
    }
}
