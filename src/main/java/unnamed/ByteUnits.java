package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 字节单位
 */
public final class ByteUnits {

    /** 1 byte */
    public static final int BYTE = 1;
    /** 1 kb (kilo byte) */
    public static final int KB = BYTE * 1024;
    /** 1 mb (mega byte) */
    public static final int MB = KB * 1024;
    /** 1 gb (giga byte) */
    public static final int GB = MB * 1024;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ByteUnitFlag {}
}
