// Stand-in for Flutter's BinaryMessenger under the name the pigeon code uses; the full type is A5.B_2.
package app.messaging;

public interface Messenger extends A5.B_2 {
}
