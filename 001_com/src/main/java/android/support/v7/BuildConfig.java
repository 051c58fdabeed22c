package android.support.v7;

public final class BuildConfig {
}
