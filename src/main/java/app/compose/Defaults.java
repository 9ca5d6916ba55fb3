/*
 * Builds a LocalProvider once at class initialization from a FactoryLambda created with 10, and
 * holds a nullable Boolean that starts as null.
 */
package app.compose;

import lambdas.FactoryLambda;

import runtime.LocalProvider;

public abstract class Defaults {
    public static final LocalProvider defaultTextStyle;
    public static Boolean cachedFlag;

    static {
        FactoryLambda factory = new FactoryLambda(10);
        defaultTextStyle = new LocalProvider(factory);
    }
}
