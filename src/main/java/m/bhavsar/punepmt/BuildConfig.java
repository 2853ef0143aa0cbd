package m.bhavsar.punepmt;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
