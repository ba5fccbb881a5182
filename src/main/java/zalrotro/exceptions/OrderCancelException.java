/*
 * Checked exception for a failed cancellation of a third-party order. It carries an optional
 * ERROR_CODES value, and the constructor that takes only a code copies the code's message text
 * into the exception message.
 */
package zalrotro.exceptions;

/**
 * 取消第三方订单失败
 */
public class OrderCancelException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum ERROR_CODES {
        TRD_ORDER_COMFIRMED("第三方订单已确认，不能取消"),
        API_ERROR("第三方接口返回错误");

        private final String message;

        ERROR_CODES(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * The message is fixed at construction, so changing the code later with setErrorCode does not
     * change getMessage().
     */
    private ERROR_CODES errorCode;

    public OrderCancelException() {
        super();
    }

    public OrderCancelException(ERROR_CODES errorCode) {
        // A null code gives a null message instead of a NullPointerException.
        super(errorCode == null ? null : errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public OrderCancelException(String message, ERROR_CODES errorCode) {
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
