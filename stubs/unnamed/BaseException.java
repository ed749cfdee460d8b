package unnamed;

/** Stands in for kotlinx.serialization.SerializationException. */
public class BaseException extends IllegalArgumentException {
    public BaseException(String message) {
        super(message);
    }
}
