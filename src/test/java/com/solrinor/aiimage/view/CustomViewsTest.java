/*
 * Drives four custom views with hand-made touches under Robolectric: IMGView's doodle stroke and
 * the mask it saves, AgeSeekBar's step reports, BifacialView's delimiter bounds and
 * AdapterBifacialImageSlider's refresh after setItems. layout first gives each view an exact size,
 * since the touches are placed in view pixels. LineCanvas reads the delimiter's position from what
 * BifacialView draws.
 */
package com.solrinor.aiimage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.solrinor.aiimage.R;
import com.solrinor.aiimage.adapter.AdapterBifacialImageSlider;
import com.solrinor.aiimage.bean.BifacialBean;

import com.solrinor.aiimage.view.core.IMGMode;
import com.solrinor.aiimage.view.core.IMGPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * EXACTLY specs force the given size whatever the view asks for, and laying out at (0, 0)
     * makes touch coordinates equal view coordinates.
     */
    private static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    private static boolean touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        // Calling onTouchEvent directly skips dispatchTouchEvent and any OnTouchListener, so the
        // result is the view's own handled flag.
        boolean handled = v.onTouchEvent(e);
        e.recycle();
        return handled;
    }

    @Test
    public void imgViewMaskHoldsTheStrokeInImagePixels() {
        IMGView v = new IMGView(context);
        layout(v, 200, 100);
        v.setImageBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)); // shown at scale 0.5
        v.setMode(IMGMode.DOODLE);
        int[] done = {0};
        v.setOnPathDoneListener(() -> done[0]++);
        IMGPath.BASE_DOODLE_WIDTH = 10f; // 10 view px = 20 image px
        try {
            touch(v, MotionEvent.ACTION_DOWN, 20, 50);
            touch(v, MotionEvent.ACTION_MOVE, 50, 50);
            // The move alone does not end the path; the listener waits for ACTION_UP.
            assertEquals(0, done[0]);
            touch(v, MotionEvent.ACTION_UP, 80, 50);
        } finally {
            // BASE_DOODLE_WIDTH is static and shared by every IMGView, so 15f is put back even if
            // a touch throws.
            IMGPath.BASE_DOODLE_WIDTH = 15f;
        }
        assertEquals(1, done[0]);

        // The mask has the bitmap's 400x200 size, not the view's 200x100, so the touches are
        // mapped back to image pixels.
        Bitmap mask = v.saveMaskBitmap();
        assertEquals(400, mask.getWidth());
        assertEquals(200, mask.getHeight());
        // the stroke runs from (40,100) to (160,100) in image pixels, 20 px wide
        for (int[] p : new int[][]{{40, 100}, {100, 100}, {160, 100}, {100, 91}, {100, 108}}) {
            assertEquals(Arrays.toString(p), Color.WHITE, mask.getPixel(p[0], p[1]));
        }
        // Just outside the stroke: y 88 and 111 lie more than 10 px (half the 20 px width) from y
        // 100, and x 20 and 175 lie 20 and 15 px beyond its ends.
        for (int[] p : new int[][]{{0, 0}, {100, 111}, {100, 88}, {175, 100}, {20, 100}, {300, 150}}) {
            assertEquals(Arrays.toString(p), Color.BLACK, mask.getPixel(p[0], p[1]));
        }

        v.clearPath();
        // clearPath removes the stroke, so the centre pixel that was white is black again.
        assertEquals(Color.BLACK, v.saveMaskBitmap().getPixel(100, 100));
    }

    @Test
    public void seekBarReportsTheNearestStepOnRelease() {
        AgeSeekBar bar = new AgeSeekBar(context);
        layout(bar, 1000, 100);
        bar.initData(new ArrayList<>(Arrays.asList("小", "中", "大", "最大")));
        bar.setProgress(0);
        List<Integer> reported = new ArrayList<>();
        bar.setResponseOnTouch(reported::add);

        // On a 1000 px bar with four labels, x 640 comes out as step 2, as the final assertion
        // shows.
        touch(bar, MotionEvent.ACTION_DOWN, 640, 50);
        assertEquals(0, reported.size()); // only the release reports
        touch(bar, MotionEvent.ACTION_UP, 640, 50);
        // dragged past the right end: the last step
        touch(bar, MotionEvent.ACTION_DOWN, 100, 50);
        touch(bar, MotionEvent.ACTION_MOVE, 2000, 50);
        touch(bar, MotionEvent.ACTION_UP, 2000, 50);
        // One report per release: 2 for the tap at 640 and 3 for the drag that ended at 2000; the
        // DOWN at 100 and the moves add none.
        assertEquals(Arrays.asList(2, 3), reported);
    }

    /** Records where the delimiter line (the only rectangle drawn without images) goes. */
    static class LineCanvas extends Canvas {
        /**
         * NaN until drawRect is called, so an assertion against it fails if no rectangle was
         * drawn.
         */
        float x = Float.NaN;

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // The midpoint of left and right, so a line of any width reads as the x it is centred
            // on.
            x = (left + right) / 2;
        }
    }

    @Test
    public void bifacialDelimiterStaysWithinTheView() {
        BifacialView v = new BifacialView(context);
        new FrameLayout(context).addView(v);
        layout(v, 300, 200);
        v.setDelimiterVisbility(true);
        v.setHideDragBitmap(true);
        LineCanvas canvas = new LineCanvas();

        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        v.draw(canvas);
        assertEquals(100f, canvas.x, 0.01f);
        // A move to 500 on a 300 px view clamps the delimiter to the right edge.
        touch(v, MotionEvent.ACTION_MOVE, 500, 100);
        v.draw(canvas);
        assertEquals(300f, canvas.x, 0.01f);
        // A move to -200 clamps it to the left edge, 0, and the UP keeps it there.
        touch(v, MotionEvent.ACTION_MOVE, -200, 100);
        touch(v, MotionEvent.ACTION_UP, -200, 100);
        v.draw(canvas);
        assertEquals(0f, canvas.x, 0.01f);

        // not controllable: a drag leaves the delimiter where it is
        v.setControllable(false);
        // onTouchEvent returns false for DOWN, and the following UP at 150 does not move the line.
        assertFalse(touch(v, MotionEvent.ACTION_DOWN, 150, 100));
        touch(v, MotionEvent.ACTION_UP, 150, 100);
        v.draw(canvas);
        assertEquals(0f, canvas.x, 0.01f);
    }

    @Test
    public void sliderShowsTheItemsSetLater() {
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(screen);
        screen.setContentView(pager); // pages are made once the pager is in a window
        AdapterBifacialImageSlider adapter = new AdapterBifacialImageSlider(screen,
                Collections.singletonList(new BifacialBean(bmp, bmp)));
        pager.setAdapter(adapter);
        layout(pager, 300, 200);
        // The first bean is built without a resource id, so page 0 hides its tag.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.tag).getVisibility());

        adapter.setItems(Collections.singletonList(new BifacialBean(bmp, bmp, R.mipmap.a)));
        // A second measure and layout pass lets the pager apply the new items before the checks.
        layout(pager, 300, 200);
        // Still exactly one page after setItems, and its tag is now shown because the new bean
        // carries R.mipmap.a.
        assertEquals(1, pager.getChildCount());
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.tag).getVisibility());
    }
}
