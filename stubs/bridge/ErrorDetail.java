// Stand-in for a pigeon-generated error class of a Flutter plugin (code as name, message as detail).
package bridge;

public class ErrorDetail extends Throwable {
    public final String name;
    public final String detail;

    public ErrorDetail(String name, String detail) {
        super(detail);
        this.name = name;
        this.detail = detail;
    }
}
