/*
 * Checked exception for a failed order placement with the supplier, for example when the delivery
 * address cannot be converted or placement was intercepted. It carries an optional ERROR_CODES
 * value; the code-only constructor uses the code's text as the message.
 */
package zalrotro.exceptions;

/**
 * 供应商下单失败
 */
public class SupplierTakeOrderFalidException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum ERROR_CODES {
        ADDRESS_TRANS_ERROR("收货地址转换失败"),
        SUPPLIER_CUSTOM_ERROR("供应商下单失败"),
        TAKE_ORDER_INTERCEPTED("下单已被拦截");

        private final String message;

        ERROR_CODES(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private ERROR_CODES errorCode;

    public SupplierTakeOrderFalidException() {
        super();
    }

    public SupplierTakeOrderFalidException(ERROR_CODES errorCode) {
        super(errorCode == null ? null : errorCode.getMessage());
        this.errorCode = errorCode;
    }

    /**
     * The explicit message replaces the code's text, and the code may still be null.
     */
    public SupplierTakeOrderFalidException(String message, ERROR_CODES errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ERROR_CODES getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ERROR_CODES errorCode) {
        this.errorCode = errorCode;
    }
}
