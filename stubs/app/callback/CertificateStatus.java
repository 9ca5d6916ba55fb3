// Stand-in for webview_flutter_android's pigeon SslErrorType enum (certificate status), as app.callback names it.
package app.callback;

public enum CertificateStatus {
    DATE_INVALID,
    EXPIRED,
    ID_MISMATCH,
    INVALID,
    NOT_YET_VALID,
    UNTRUSTED,
    UNKNOWN
}
