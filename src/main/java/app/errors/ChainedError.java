package app.errors;

/**
 * Error that can fall back to the message of an attached exception.
 */
public class ChainedError extends Error {
    
    public Exception cause;
    
    /**
     * Creates a new chained error with no message.
     */
    public ChainedError() {
        super();
        this.cause = null;
    }
    
    /**
     * Creates a new chained error with custom message.
     * @param message the error message
     */
    public ChainedError(String message) {
        super(message);
    }
    
    @Override
    public final String getMessage() {
        String message = super.getMessage();
        // An explicit message wins; only when it is null does the attached exception's message
        // stand in, and null stays null if neither exists.
        if (message == null && cause != null) {
            message = cause.getMessage();
        }
        return message;
    }
}
