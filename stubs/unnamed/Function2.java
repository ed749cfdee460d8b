package unnamed;

/** Stand-in for kotlin.jvm.functions.Function2; composable lambdas take (Composer, Integer changed). */
public interface Function2 {
    Object invoke(Object first, Object second);
}
