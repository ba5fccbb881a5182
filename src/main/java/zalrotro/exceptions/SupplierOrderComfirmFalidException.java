/*
 * Checked exception for a supplier refusing or failing to confirm an order, for example an order
 * already confirmed or cancelled, or a low account balance. It carries an optional ERROR_CODES
 * value whose text is used as the message when only a code is passed.
 */
package zalrotro.exceptions;

/**
 * 供应商确认订单失败
 */
public class SupplierOrderComfirmFalidException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum ERROR_CODES {
        ALREADY_COMFIRMED_ORDER("订单已确认"),
        ACCOUNT_BALANCE_ERROR("供应商账户余额不足"),
        ORDER_CANCELED("订单已取消"),
        SUPPLIER_COMFIRMED_ERROR("供应商确认订单失败");

        private final String message;

        ERROR_CODES(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private ERROR_CODES errorCode;

    public SupplierOrderComfirmFalidException() {
        super();
    }

    public SupplierOrderComfirmFalidException(ERROR_CODES errorCode) {
        // A null code is allowed and gives a null message.
        super(errorCode == null ? null : errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public SupplierOrderComfirmFalidException(String message, ERROR_CODES errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ERROR_CODES getErrorCode() {
        return errorCode;
    }

    /**
     * Only the stored code changes here; the message chosen at construction stays the same.
     */
    public void setErrorCode(ERROR_CODES errorCode) {
        this.errorCode = errorCode;
    }
}
