// Stand-in for the value holder DispatchTask's default case reads; the same concept as actions.ValueHolder.
package app.callback;

public class ValueHolder extends actions.ValueHolder {
}
