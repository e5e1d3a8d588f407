package w2;

/**
 * Stand-in for the image loader's disk cache setting; the loader stand-in keeps no cache.
 */
public class k_2 {
    public static final k_2 a = new k_2();
}
