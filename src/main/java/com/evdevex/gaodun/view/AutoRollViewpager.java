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

/**
 * ViewPager that can page itself on a timer, bouncing between the first and last page, and reports
 * taps through ViewPagerItemListener.
 */
public class AutoRollViewpager extends ViewPager {

    public AutoRollViewpager(Context context) {
        super(context);
    }

    public AutoRollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    PointF downP = new PointF();
    PointF curP = new PointF();

    /**
     * Always intercepts, so every touch, including those aimed at child pages, comes to
     * onTouchEvent here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        return true;
    }

    private ViewPagerItemListener itemListener;
    private Thread thread;
    private boolean isrun = false;
    private int i = 1;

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
        // On a press, claims the gesture so the parent cannot take it before the direction is
        // known.
        if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = arg0.getX();
            downP.y = arg0.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (arg0.getAction() == MotionEvent.ACTION_MOVE) {
            float y = arg0.getY();
            float x = arg0.getX();
            // A mostly horizontal move keeps the gesture here; a mostly vertical one hands it back
            // to the parent for scrolling.
            if (Math.abs(x - downP.x) > Math.abs(y - downP.y)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        if (arg0.getAction() == MotionEvent.ACTION_UP) {
            // A tap counts only when the release point exactly equals the press point; any
            // movement makes it a swipe.
            if (downP.x == curP.x && downP.y == curP.y) {
                if (itemListener != null)
                    itemListener.OnClick();

            } else
                flag = super.onTouchEvent(arg0);
        } else
            flag = super.onTouchEvent(arg0);

        return flag;

    }


    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the step, +1 or -1, relative to the current page.
            setCurrentItem(getCurrentItem() + msg.what);
        }
    };

    /**
     * Calling start again while the thread exists only sets isrun; the old thread keeps its
     * original speed.
     */
    public void start(final int speed) {
        isrun = true;
        if (thread == null) {
            thread = new Thread() {
                public void run() {
                    while (isrun) {
                        SystemClock.sleep(speed);
                        // reverse direction at either end
                        if (getCurrentItem() == 0 || getCurrentItem() == getAdapter().getCount() - 1)
                            i = -i;
                        handler.sendEmptyMessage(i);
                    }
                }
            };
            thread.start();
        }
    }

    public void stop() {
        // The loop sees the flag only after its current sleep, so one more page step can still
        // happen.
        isrun = false;
        thread = null;
    }


    public void onpause() {
        if (thread != null)
            try {
                thread.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
    }


    public void onresume() {
        if (thread != null)
            thread.notifyAll();
    }
}
