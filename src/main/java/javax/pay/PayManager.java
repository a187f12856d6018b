/*
 * Starts purchases through the EgamePay SDK, and initSdk must run before any purchase. The
 * constructor stores the callback statically. When ready is set, purchase reports straight to the
 * callback; otherwise it sends an item code and description.
 */
package javax.pay;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

import javax.microedition.midlet.MIDlet;

public final class PayManager {
    public static boolean ready = false;
    // item codes are this base plus the item index
    private static int toolsAliasBase = 5029725;
    static PayCallback handler;

    public PayManager(PayCallback callback) {
        handler = callback;
    }
    public static void initSdk() {
        EgamePay.init(MIDlet.getInstance());
    }
    public final void purchase(String toolsDesc, int toolsAlias) {
        if (ready) {
            handler.b_();
        } else {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            String aliasStr = "" + (toolsAliasBase + toolsAlias);
            // The item code is the base plus the index, so index 3 gives 5029728; index 11 uses a
            // fixed code instead.
            paramsMap.put("toolsAlias", toolsAlias == 11 ? "5057151" : aliasStr);
            paramsMap.put("toolsDesc", toolsDesc);
            EgamePay.pay(MIDlet.getInstance(), paramsMap,
                    new PayListener(this));
        }
    }
}
