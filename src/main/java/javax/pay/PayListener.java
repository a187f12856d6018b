package javax.pay;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

/**
 * Hands the billing SDK's answer to the purchase's callback; a payment is open until it answers.
 */
public final class PayListener implements EgamePayListener {
    /**
     * Building a listener marks a payment open; the manager argument is not kept.
     */
    public PayListener(PayManager manager) {
        PayManager.ready = true;
    }

    @Override
    public void paySuccess(Map<String, String> params) {
        // Cleared before the callback runs, so the callback already sees no open payment.
        PayManager.ready = false;
        PayManager.handler.a_();
    }

    @Override
    public void payFailed(Map<String, String> params, int errorCode) {
        PayManager.ready = false;
        PayManager.handler.b_();
    }

    @Override
    public void payCancel(Map<String, String> params) {
        PayManager.ready = false;
        PayManager.handler.c();
    }
}
