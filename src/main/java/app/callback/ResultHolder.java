package app.callback;

import K5.k_2;
import kotlin.Result;

/** Splits a result into its value, or its error when it failed. */
public final class ResultHolder {
    public final Throwable error;
    public final boolean failed;
    public final Object content;
    public final Object value;

    /**
     * The value is kept as given. content is null when the value is a Result.Failure, and error comes from
     * k_2.a.
     */
    public ResultHolder(Object value) {
        this.value = value;
        boolean failed = value instanceof Result.Failure;
        this.content = failed ? null : value;
        this.error = k_2.a(value);
        this.failed = failed;
    }
}
