// Stand-in for the library mapping ValueAdapter kind 4 applies to each items.Item.
package mapper;

public final class ItemMapper {
    public static Object map(items.Item item) {
        return item.value();
    }
}
