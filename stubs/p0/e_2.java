// Stand-in for Compose's MutableVector (runtime collection), renamed p0.e_2 by the shrinker.
package p0;

public final class e_2 {
    public Object[] x;
    public int X;

    public e_2(Object[] content, int size) {
        this.x = content;
        this.X = size;
    }

    // removeAt
    public Object j(int index) {
        Object[] content = x;
        Object item = content[index];
        if (index != X - 1) {
            System.arraycopy(content, index + 1, content, index, X - index - 1);
        }
        X--;
        content[X] = null;
        return item;
    }
}
