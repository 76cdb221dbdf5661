/*
 * A ViewPager that takes every touch itself, reports a tap to an item listener, and can page on
 * its own. A tap is an up event at exactly the down position. start runs a background thread that
 * sleeps, waits while paused, then posts a signed page step to a main-looper handler, which moves
 * the pager. stop, onpause and onresume share this view's monitor with that thread.
 */
package com.evdevex.gaodun.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoRollViewpager extends ViewPager {

    public AutoRollViewpager(Context context) {
        super(context);
    }

    public AutoRollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    PointF downP = new PointF();
    PointF curP = new PointF();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Returning true claims every gesture, so views inside the pages never get touches and
        // onTouchEvent below handles them all.
        return true;
    }

    private ViewPagerItemListener itemListener;
    /**
     * The current paging thread; stop clears it, and the loop ends once it sees it is no longer
     * this field's value.
     */
    private volatile Thread thread;
    private volatile boolean isrun = false;
    /**
     * Guarded by this view's monitor; the paging thread waits on that monitor while it is true.
     */
    private boolean paused = false;
    /**
     * Signed page delta sent each tick; it flips sign whenever the current page is the first or
     * the last one.
     */
    private int step = 1;

    public interface ViewPagerItemListener {
        public void OnClick();
    }

    public void setItemListener(ViewPagerItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        boolean flag = true;
        curP.x = arg0.getX();
        curP.y = arg0.getY();
        // Records the start point and keeps the parent from intercepting, so that ACTION_UP can
        // compare against it.
        if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = arg0.getX();
            downP.y = arg0.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (arg0.getAction() == MotionEvent.ACTION_MOVE) {
            float y = arg0.getY();
            float x = arg0.getX();
            // A mostly horizontal drag stays with the pager; a mostly vertical one lets the parent
            // intercept again.
            if (Math.abs(x - downP.x) > Math.abs(y - downP.y)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        if (arg0.getAction() == MotionEvent.ACTION_UP) {
            // Any movement at all between down and up passes the up event to the pager instead; a
            // matching up is not passed to super.
            if (downP.x == curP.x && downP.y == curP.y) {
                if (itemListener != null)
                    itemListener.OnClick();

            } else
                flag = super.onTouchEvent(arg0);
        } else
            flag = super.onTouchEvent(arg0);

        return flag;

    }


    /**
     * Bound to the main looper so setCurrentItem runs on the UI thread; msg.what carries the
     * signed step.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            setCurrentItem(getCurrentItem() + msg.what);
        }
    };

    /**
     * speed is the sleep in milliseconds between steps. If a thread already exists, start only
     * sets isrun again.
     */
    public void start(final int speed) {
        isrun = true;
        if (thread == null) {
            thread = new Thread() {
                public void run() {
                    // a thread that stop has let go ends, even once start has set isrun again
                    while (isrun && thread == this) {
                        // Sleeps outside the lock, so stop, onpause and onresume never wait for
                        // it.
                        SystemClock.sleep(speed);
                        synchronized (AutoRollViewpager.this) {
                            // The loop re-checks after every wake-up, so a wake-up without
                            // onresume or stop keeps the thread waiting.
                            while (paused && thread == this)
                                try {
                                    AutoRollViewpager.this.wait();
                                } catch (InterruptedException e) {
                                    // An interrupt ends the thread without sending another step.
                                    return;
                                }
                        }
                        // reverse direction at either end
                        if (getCurrentItem() == 0 || getCurrentItem() == getAdapter().getCount() - 1)
                            step = -step;
                        handler.sendEmptyMessage(step);
                    }
                }
            };
            thread.start();
        }
    }

    public synchronized void stop() {
        // The loop sees the flag only after its current sleep, so one more page step can still
        // happen. A paused thread is woken to end.
        isrun = false;
        thread = null;
        notifyAll();
    }


    /** Holds the paging thread after its current sleep until onresume; the caller does not wait. */
    public synchronized void onpause() {
        paused = true;
    }


    /**
     * Clears the pause and wakes the paging thread waiting in start's loop.
     */
    public synchronized void onresume() {
        paused = false;
        notifyAll();
    }
}
