/*
 * android.os.CountDownTimer can't be paused, so a new one is built from millisRemaining on each
 * start(); every tick records the time left, and the next timer begins there.
 */
package app.image;

import android.os.CountDownTimer;

/**
 * A countdown that can be paused and resumed: a pause cancels countDownTimer and sets isPaused;
 * start() then goes on from the time left. It starts out paused, so the first start() begins it.
 */
public abstract class CountDownTimerPausable {
    public final long countDownInterval;
    /**
     * Updated on every tick; for example, a 5000 ms countdown paused after a tick reporting 3000
     * resumes with a 3000 ms timer.
     */
    public long millisRemaining;
    public CountDownTimer countDownTimer;
    public boolean isPaused = true;

    public CountDownTimerPausable(long millisInFuture, long countDownInterval) {
        this.millisRemaining = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Starts the countdown, or resumes it after a pause; does nothing while it runs.
     */
    public final synchronized CountDownTimerPausable start() {
        if (isPaused) {
            // android.os.CountDownTimer sends its callbacks through a Handler of the thread that
            // calls start(), so that thread needs a Looper.
            countDownTimer = new CountDownTimer(millisRemaining, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    millisRemaining = millisUntilFinished;
                    CountDownTimerPausable.this.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // onFinish leaves isPaused false, so a later start() builds no new timer.
                    millisRemaining = 0;
                    CountDownTimerPausable.this.onFinish();
                }
            }.start();
            isPaused = false;
        }
        return this;
    }
}
