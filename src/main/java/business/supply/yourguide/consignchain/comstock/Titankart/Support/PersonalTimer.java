/*
 * Abstract countdown timer driven by Handler messages. start fixes an absolute stop time on the
 * elapsed-realtime clock and posts a message. Each message then calls onTick and reschedules
 * itself until onFinish, and cancel drops any pending message.
 */
package business.supply.yourguide.consignchain.comstock.Titankart.Support;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PersonalTimer {
    private long mMillisInFuture;
    private long mCountdownInterval;
    private long mStopTimeInFuture;
    private static final int MSG = 1;

    /**
     * @param millisInFuture    毫秒数 计时总时长
     * @param countDownInterval 毫秒数 渐变时时间间隔
     */
    public PersonalTimer(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
    }

    /**
     * Only start reads this value, so a change applies to the next run.
     */
    public void setMillisInFuture(long millisInFuture) {
        this.mMillisInFuture = millisInFuture;
    }

    /**
     * Each message reads this value, so a change takes effect from the next tick.
     */
    public void setCountdownInterval(long countdownInterval) {
        this.mCountdownInterval = countdownInterval;
    }

    public final void cancel() {
        mHandler.removeMessages(MSG);
    }

    public final synchronized PersonalTimer start() {
        // A non-positive duration finishes at once, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
        return this;
    }

    //回调接口
    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PersonalTimer.this) {
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // When less than one interval remains, the timer waits out the remainder and
                    // then finishes without a final tick.
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    long delay = lastTickStart + mCountdownInterval    //当前的时间
                            - SystemClock.elapsedRealtime();//执行时间
                    while (delay < 0) delay += mCountdownInterval;
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
