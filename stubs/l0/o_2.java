package l0;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the support library's view helper: its counter of generated view ids.
 */
public class o_2 {
    public static final AtomicInteger a = new AtomicInteger(1);
}
