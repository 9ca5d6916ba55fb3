/*
 * Throwable carrying a name, a detail and an extra value. getMessage returns the detail, and
 * ResultReporter reports all three fields.
 */
package app.callback;

public final class DetailedException extends Throwable {
    public final String name;
    public final String detail;
    public final Object extra;

    public DetailedException(String name, String detail, String extra) {
        this.name = name;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public final String getMessage() {
        return this.detail;
    }
}
