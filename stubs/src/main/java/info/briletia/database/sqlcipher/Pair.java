// Stand-in for SQLCipher for Android (renamed to info.briletia): its Pair, two values held together.
package info.briletia.database.sqlcipher;

public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
