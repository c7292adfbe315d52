/*
 * Adds nothing to CountDownTimerPausable; subclasses still supply onTick and onFinish, and start()
 * begins the countdown.
 */
package app.image;

/**
 * Base of the splash countdowns: a pausable countdown of millisInFuture, ticking every
 * countDownInterval.
 */
public abstract class CountDownTimerBase extends CountDownTimerPausable {
    public CountDownTimerBase(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
