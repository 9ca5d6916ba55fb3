/*
 * Builds a table, filled once when the class is first initialized, that maps each
 * CertificateStatus ordinal to a fixed number from 1 to 7, so code can branch on that number
 * rather than on the constant itself.
 */
package app.callback;

/** Maps certificate status constants to switch indices. */
public abstract class CertStatusOrdinals {
    /**
     * Sized from values().length, so every ordinal is a valid index. An entry that is never
     * assigned below stays 0.
     */
    public static final int[] $SwitchMap$callback$CertificateStatus = new int[CertificateStatus.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError, leaves its entry at 0, and the remaining entries are still filled.
        try {
            $SwitchMap$callback$CertificateStatus[CertificateStatus.DATE_INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callback$CertificateStatus[CertificateStatus.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callback$CertificateStatus[CertificateStatus.ID_MISMATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callback$CertificateStatus[CertificateStatus.INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callback$CertificateStatus[CertificateStatus.NOT_YET_VALID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callback$CertificateStatus[CertificateStatus.UNTRUSTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callback$CertificateStatus[CertificateStatus.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
