// Stand-in for the shared_preferences plugin's store options, as options.StoreOptions.
package options;

public final class StoreOptions {
}
