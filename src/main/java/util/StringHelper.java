package util;

public class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
