package unnamed;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.InputStream;
import java.util.List;

/**
 * The stream helpers ResourceUtils calls, handed on to blankj's FileIOUtils, ConvertUtils and
 * StringUtils.
 */
public final class FileUtils {

    public static boolean writeStreamToFile(String filePath, InputStream is) {
        return FileIOUtils.writeFileFromIS(filePath, is);
    }

    public static List<String> readLines(InputStream is, String charsetName) {
        return ConvertUtils.inputStream2Lines(is, charsetName);
    }

    public static byte[] readBytes(InputStream is) {
        return ConvertUtils.inputStream2Bytes(is);
    }

    public static boolean isBlank(String s) {
        return StringUtils.isSpace(s);
    }
}
