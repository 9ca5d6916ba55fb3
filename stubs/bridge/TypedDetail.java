// Stand-in for a pigeon-generated data class of a Flutter plugin, returned through a pigeon reply.
package bridge;

public class TypedDetail {
}
