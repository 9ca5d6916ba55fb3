// Stand-in for the shrinker-merged factory lambda class lambdas.FactoryLambda (kind 10: LocalTextStyle's default, TextStyle.Default).
package lambdas;

public final class FactoryLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public FactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return i1.K_2.DEFAULT;
    }
}
