package com.qualelia.shoppingguide.util.timer;

import android.os.CountDownTimer;

// 倒计时: ticks every interval (ms) until the time (ms) is up, then finishes; start and cancel it
public abstract class CountDownHelper extends CountDownTimer {

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
