// Stand-in for Flutter's BinaryMessenger under the name the Bonsoir plugin uses; the full type is A5.B_2.
package messaging;

public interface BinaryMessenger extends A5.B_2 {
}
