// Stand-in for the carrier billing SDK (a billing service, not rebuilt): every payment answers
// unpaid, unless a test's own call to setPaying(true) has asked it to pay.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public final class EgamePay {
    private static boolean paying;

    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        if (paying) {
            listener.paySuccess(params);
        } else {
            listener.payFailed(params, -1);
        }
    }

    // there is no store to show more games in
    public static void moreGame(Activity activity) {
    }
}
