/*
 * Checked exception for a supplier call that did not succeed, such as no connection, no response
 * or an unknown third-party order number. It carries an optional ERROR_CODES value whose text
 * becomes the message when only the code is given.
 */
package zalrotro.exceptions;

/**
 * 调用供应商接口失败
 */
public class SupplierInterfaceInvokeException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum ERROR_CODES {
        NETWORK_CONNECTION_FAILD("供应商接口连接失败"),
        TRD_API_HAS_NOT_RESPONSE("供应商接口无响应"),
        TRD_ORDER_NO_NOTFOUND("第三方订单号不存在");

        private final String message;

        ERROR_CODES(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * This stays null when the no-argument constructor is used, so callers must handle a null
     * getErrorCode().
     */
    private ERROR_CODES errorCode;

    public SupplierInterfaceInvokeException() {
        super();
    }

    public SupplierInterfaceInvokeException(ERROR_CODES errorCode) {
        super(errorCode == null ? null : errorCode.getMessage());
        this.errorCode = errorCode;
    }

    /**
     * With an explicit message, the code's own text is not used and the code may be null.
     */
    public SupplierInterfaceInvokeException(String message, ERROR_CODES errorCode) {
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
