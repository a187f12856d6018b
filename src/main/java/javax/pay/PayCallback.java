package javax.pay;

/**
 * What a purchase screen hears back: paid, failed or cancelled.
 */
public interface PayCallback {
    /**
     * PayListener calls this on paySuccess, b_ on payFailed and c on payCancel.
     */
    void a_();

    void b_();

    void c();
}
