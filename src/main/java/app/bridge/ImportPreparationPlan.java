/*
 * Immutable value type that carries the sizing figures for one share import. ShareImportTask reads
 * importItemCount as the item total for progress, and it passes the whole plan to each
 * reportImportProgress call. Equality, hashing and text form cover all four fields.
 */
package app.bridge;

public final class ImportPreparationPlan {
    public final int importItemCount;
    public final long totalImportBytes;
    public final boolean hasUnknownImportSize;
    public final boolean isLargeImport;

    public ImportPreparationPlan(int importItemCount, long totalImportBytes, boolean hasUnknownImportSize, boolean isLargeImport) {
        this.importItemCount = importItemCount;
        this.totalImportBytes = totalImportBytes;
        this.hasUnknownImportSize = hasUnknownImportSize;
        this.isLargeImport = isLargeImport;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportPreparationPlan)) {
            return false;
        }
        ImportPreparationPlan importPreparationPlan = (ImportPreparationPlan) obj;
        // Two plans are equal only when all four primitive fields match; there are no reference
        // fields, so no null handling is needed.
        if (this.importItemCount != importPreparationPlan.importItemCount || this.totalImportBytes != importPreparationPlan.totalImportBytes || this.hasUnknownImportSize != importPreparationPlan.hasUnknownImportSize || this.isLargeImport != importPreparationPlan.isLargeImport) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so plans that are equal under
        // equals always hash alike.
        return ((Integer.hashCode(this.importItemCount) * 31 + Long.hashCode(this.totalImportBytes)) * 31 + Boolean.hashCode(this.hasUnknownImportSize)) * 31 + Boolean.hashCode(this.isLargeImport);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImportPreparationPlan(importItemCount=");
        sb.append(this.importItemCount);
        sb.append(", totalImportBytes=");
        sb.append(this.totalImportBytes);
        sb.append(", hasUnknownImportSize=");
        sb.append(this.hasUnknownImportSize);
        sb.append(", isLargeImport=");
        sb.append(this.isLargeImport);
        sb.append(")");
        return sb.toString();
    }
}
