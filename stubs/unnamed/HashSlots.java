package unnamed;

/**
 * Stands in for androidx.collection.MutableScatterSet: elements in open-addressed slots, one control byte per slot in
 * {@code metadata} (0x80 empty, below 0x80 filled), a 0xFF sentinel after the last slot; capacity is 8k-1.
 */
public final class HashSlots {
    public Object[] elements;
    public long[] metadata;
    private int size;

    public HashSlots() {
        init(7);
    }

    private void init(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 15) / 8];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        setControl(capacity, 0xFF);
        size = 0;
    }

    private void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int control(int slot) {
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    public boolean add(Object element) {
        int hash = element.hashCode() * 0xCC9E2D51;
        int capacity = elements.length;
        int slot = Math.floorMod(hash >>> 7, capacity);
        while (control(slot) < 0x80) {
            if (elements[slot].equals(element)) {
                return false;
            }
            // Steps one slot at a time, unlike the library, which probes eight-slot groups.
            slot = (slot + 1) % capacity;
        }
        if ((size + 1) * 8 > capacity * 7) {
            Object[] old = elements;
            init(capacity * 2 + 1);
            for (Object e : old) {
                if (e != null) {
                    add(e);
                }
            }
            return add(element);
        }
        elements[slot] = element;
        // Written once, where the library also copies the first group's control bytes past the
        // sentinel.
        setControl(slot, hash & 0x7F);
        size++;
        return true;
    }

    public void clear() {
        init(elements.length);
    }
}
