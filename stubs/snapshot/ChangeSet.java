// Stand-in for androidx.collection's MutableScatterSet as Jetpack Compose's snapshot observer uses it: elements plus metadata words (byte 0x80 = empty slot).
package snapshot;

import java.util.Arrays;

public final class ChangeSet {
    public Object[] elements;
    public long[] metadata;

    public ChangeSet() {
        allocate(1);
    }

    void allocate(int groups) {
        elements = new Object[groups * 8 - 1];
        metadata = new long[groups + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
    }

    int slotByte(int index) {
        return (int) (metadata[index >> 3] >>> ((index & 7) * 8)) & 0xFF;
    }

    /**
     * Every slot is scanned in turn, unlike MutableScatterSet, which probes from the element's
     * hash; add likewise takes the first empty slot.
     */
    public boolean contains(Object element) {
        for (int i = 0; i < elements.length; i++) {
            if (slotByte(i) < 0x80 && elements[i].equals(element)) {
                return true;
            }
        }
        return false;
    }

    public boolean add(Object element) {
        if (contains(element)) {
            return false;
        }
        for (int i = 0; i < elements.length; i++) {
            if (slotByte(i) >= 0x80) {
                int shift = (i & 7) * 8;
                metadata[i >> 3] = (metadata[i >> 3] & ~(0xFFL << shift)) | ((long) (element.hashCode() & 0x7F) << shift);
                elements[i] = element;
                return true;
            }
        }
        Object[] old = elements;
        allocate((metadata.length - 1) * 2);
        for (Object item : old) {
            add(item);
        }
        return add(element);
    }

    public void clear() {
        Arrays.fill(metadata, 0x8080808080808080L);
        Arrays.fill(elements, null);
    }
}
