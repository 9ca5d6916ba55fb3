// Stand-in for a library list element that ValueAdapter kind 4 maps one by one (through mapper.ItemMapper).
package items;

public interface Item {
    Object value();
}
