/*
 * Unchecked exception for extraction failures that carries an optional numeric error code along
 * with the message and cause.
 */
package app.assetpack;

public final class ExtractionException extends RuntimeException {

    /**
     * Holds -1 when a constructor without an errorCode argument is used.
     */
    public final int errorCode;

    public ExtractionException(String message) {
        super(message);
        errorCode = -1;
    }

    public ExtractionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ExtractionException(String message, Exception cause) {
        super(message, cause);
        errorCode = -1;
    }

    public ExtractionException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
