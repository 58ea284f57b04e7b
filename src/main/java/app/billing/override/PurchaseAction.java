package app.billing.override;

/**
 * Actions on a purchase.
 */
public enum PurchaseAction {
    /**
     * Declaration order fixes ordinal() and values() order for these actions.
     */
    CANCEL,

    RESTORE,

    PAUSE,

    RESUME,

    FIX_PAYMENT,

    CONFIRM_PRICE_CHANGE,

    CONFIRM_PRICE_STEP_UP,
}
