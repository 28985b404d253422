/*
 * A before/after view that scales and centres each of two bitmaps over the whole view, then clips
 * the first to the left of a vertical divider and the second to the right. The divider is a 0..1
 * fraction shared by touch handling, the sweep animator and onDraw. Images arrive either as
 * bitmaps or as URLs loaded through Glide into per-side targets. cached is read when a load
 * starts, so it must be set before the URL setters.
 */
package com.solrinor.aiimage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 前后对比图：左图画在分割线左边，右图画在右边，分割线可拖动，也可自动来回扫动。
 */
public class BifacialView extends View {

    private final Bitmap[] images = new Bitmap[2];
    /**
     * Holds the Glide target of each side's current load, so that a newer image for that side can
     * cancel it first.
     */
    private final CustomTarget<?>[] targets = new CustomTarget<?>[2];
    // 分割线位置，占宽度的比例 0..1
    private float delimiter = 0.5f;
    /**
     * Length in ms of one sweep cycle; it affects only sweeps started after it is set.
     */
    private int duration = 2000;
    private boolean controllable = true;
    private boolean cached;
    private boolean fillView;
    private boolean hideDragBitmap;
    private boolean delimiterVisible;
    /**
     * Remembers that an endless sweep was asked for, so reattaching to a window restarts it; a
     * touch clears it and stops any running sweep.
     */
    private boolean flingInf;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private final Path arrows = new Path();
    private final float density;

    public BifacialView(Context context) {
        this(context, null);
    }

    public BifacialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setDrawableLeft(Bitmap bitmap) {
        setImage(0, bitmap);
    }

    public void setDrawableRight(Bitmap bitmap) {
        setImage(1, bitmap);
    }

    public void setDrawableLeft(String url) {
        load(0, url);
    }

    public void setDrawableRight(String url) {
        load(1, url);
    }

    private void setImage(int side, Bitmap bitmap) {
        // Clearing the side's pending load first stops a late Glide result from replacing this
        // bitmap.
        clearTarget(side);
        images[side] = bitmap;
        invalidate();
    }

    private void clearTarget(int side) {
        if (targets[side] != null) Glide.with(this).clear(targets[side]);
        targets[side] = null;
    }

    // 用 Glide 把网址载成位图；不缓存时跳过内存和磁盘缓存
    private void load(int side, String url) {
        clearTarget(side);
        // With cached false, each load skips both the memory and the disk cache, so the same URL
        // is fetched again every time.
        RequestOptions options = cached ? new RequestOptions()
                : RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        targets[side] = Glide.with(this).asBitmap().load(url).apply(options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Glide delivers both callbacks on the main thread, so writing images and
                // invalidating here need no locking.
                images[side] = resource;
                invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // 位图已交还 Glide，不能再画
                images[side] = null;
                invalidate();
            }
        });
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setControllable(boolean controllable) {
        this.controllable = controllable;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setFillView(boolean fillView) {
        this.fillView = fillView;
        invalidate();
    }

    public void setHideDragBitmap(boolean hideDragBitmap) {
        this.hideDragBitmap = hideDragBitmap;
        invalidate();
    }

    public void setDelimiterVisbility(boolean visible) {
        this.delimiterVisible = visible;
        invalidate();
    }

    /**
     * 分割线从中间扫到右边、再到左边、回到中间，一次。
     */
    public void startFling() {
        flingInf = false;
        fling(0);
    }

    /**
     * 同 startFling，但不停重复（离开窗口时暂停，回来时继续）。
     */
    public void startFlingInf() {
        flingInf = true;
        fling(ValueAnimator.INFINITE);
    }

    private void fling(int repeat) {
        // Any running sweep is cancelled first, so two animators never write delimiter at the same
        // time.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0.5f, 1f, 0f, 0.5f);
        animator.setDuration(duration);
        // A repeat count of 0 plays 0.5 → 1 → 0 → 0.5 once; INFINITE starts that sequence again
        // from the middle each time.
        animator.setRepeatCount(repeat);
        animator.addUpdateListener(a -> {
            delimiter = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flingInf) fling(ValueAnimator.INFINITE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops update callbacks from redrawing a view that is no longer in a window.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With control off, touches go to the default View handling and the divider stays where it
        // is.
        if (!controllable) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (animator != null) animator.cancel();
            flingInf = false;
            // 拖动时不让外层的 ViewPager/列表抢走事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // 分割线始终留在视图内
        delimiter = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float x = delimiter * w;
        for (int side = 0; side < 2; side++) {
            Bitmap bitmap = images[side];
            if (bitmap == null) continue;
            // fillView 时铺满（center crop），否则完整显示（fit center）
            float s = fillView ? Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight())
                    : Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float bw = bitmap.getWidth() * s, bh = bitmap.getHeight() * s;
            dst.set((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2);
            canvas.save();
            // Each bitmap is laid out over the whole view, so the clip alone decides which one
            // shows on each side of the divider.
            if (side == 0) canvas.clipRect(0, 0, x, h);
            else canvas.clipRect(x, 0, w, h);
            canvas.drawBitmap(bitmap, null, dst, paint);
            canvas.restore();
        }
        if (!delimiterVisible) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        float line = density;
        canvas.drawRect(x - line, 0, x + line, h, paint);
        if (hideDragBitmap) return;
        // 拖动把手：白色圆，左右两个箭头
        float r = 14 * density, a = 4 * density, cy = h / 2f;
        canvas.drawCircle(x, cy, r, paint);
        arrows.reset();
        arrows.moveTo(x - 3 * a, cy);
        arrows.lineTo(x - a, cy - 1.5f * a);
        arrows.lineTo(x - a, cy + 1.5f * a);
        arrows.close();
        arrows.moveTo(x + 3 * a, cy);
        arrows.lineTo(x + a, cy - 1.5f * a);
        arrows.lineTo(x + a, cy + 1.5f * a);
        arrows.close();
        paint.setColor(Color.GRAY);
        canvas.drawPath(arrows, paint);
    }
}
