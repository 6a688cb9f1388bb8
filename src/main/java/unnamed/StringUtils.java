/*
 * Static helpers that build strings by concatenation or by appending to a StringBuilder, write log
 * lines through several logging classes, create empty lists stored under a map key, and pass a
 * child measure or an error report on to another object. The methods are independent and hold no
 * state, and a few only delegate, as buildString does to appendPairToBuilder. Concatenation and
 * StringBuilder appends write a null argument as "null", while methods that call a method on an
 * argument throw on null.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutManagerHelper;
import com.blankj.utilcode.util.ProcessUtils;
import com.google.android.exoplayer2.util.Log;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.util.GDTLogger;
import com.tencent.bugly.proguard.k;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StringUtils {

  /**
   * The message is prefix followed by value, logged at warning level under tag through the
   * imported Log class rather than android.util.Log.
   */
  public static void logWarn(String prefix, String value, String tag) {
    Log.w(tag, prefix + value);
  }

  /**
   * The throwable goes through string concatenation, so only its toString (class and message)
   * reaches the log, not its stack trace.
   */
  public static void logError(String prefix, Throwable t, String tag) {
    android.util.Log.e(tag, prefix + t);
  }

  /**
   * The tag comes last, so logInfo("ready=", true, "T") logs "ready=true" under "T".
   */
  public static void logInfo(String prefix, boolean value, String tag)
  {
    TbsLog.i(tag, prefix + value);
  }

  /**
   * Appends the three parts in order and returns nothing, so the caller keeps using the same
   * builder.
   */
  public static void appendThree(StringBuilder paramStringBuilder, String part1, String part2, String part3)
  {
    paramStringBuilder.append(part1);
    paramStringBuilder.append(part2);
    paramStringBuilder.append(part3);
  }

  /**
   * Throws NullPointerException on a null input, and returns false when the current process name
   * is null.
   */
  public static boolean isSameAsCurrentProcess(String input) {
    return input.equals(ProcessUtils.getCurrentProcessName());
  }

  public static String concatInt(String paramString, int paramInt) {
    return paramString + paramInt;
  }

  public static String concatIntSuffix(String paramString1, int paramInt, String paramString2)
  {
    return paramString1 + paramInt + paramString2;
  }

  /**
   * Example: ("w=", 3, ", h=", 4, "") gives "w=3, h=4".
   */
  public static String concatTwoInts(String paramString1, int paramInt1, String paramString2, int paramInt2, String paramString3)
  {
    return paramString1 + paramInt1 + paramString2 + paramInt2 + paramString3;
  }

  public static String concatLong(String paramString, long paramLong)
  {
    return paramString + paramLong;
  }

  /**
   * The fragment is rendered through its toString.
   */
  public static String concatFragment(String paramString1, Fragment paramFragment, String paramString2)
  {
    return paramString1 + paramFragment + paramString2;
  }

  public static String concatFile(String paramString, File paramFile)
  {
    return paramString + paramFile;
  }

  /**
   * Computes value*scale/divisor+offset from left to right, so (2, 3, 4, 1) gives 6/4+1 = 2.5. A
   * zero divisor yields infinity or NaN, as float division does, and no exception.
   */
  public static float scaleAndOffset(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    return paramFloat1 * paramFloat2 / paramFloat3 + paramFloat4;
  }

  /**
   * Returns the same new k.a instance after passing it to paramk.a, so the caller receives it with
   * whatever that call put into it.
   */
  public static k.a createConfigBuilder(k paramk)
  {
    k.a locala = new k.a();
    paramk.a(locala);
    return locala;
  }

  public static String concatObject(String paramString, Object paramObject)
  {
    return paramString + paramObject;
  }

  public static String concatPair(String paramString1, String paramString2)
  {
    return paramString1 + paramString2;
  }

  public static String concatTriple(String paramString1, String paramString2, String paramString3)
  {
    return paramString1 + paramString2 + paramString3;
  }

  /**
   * Returns the builder's whole text, including anything it already held, not only the URL part.
   */
  public static String appendUrl(String paramString, StringBuilder paramStringBuilder)
  {
    paramStringBuilder.append(UMLogUtils.makeUrl(paramString));
    return paramStringBuilder.toString();
  }

  /**
   * Mutates the passed builder and returns its full content, so two calls with the same builder
   * repeat the appended parts.
   */
  public static String appendIntAndString(StringBuilder paramStringBuilder, int paramInt, String paramString)
  {
    paramStringBuilder.append(paramInt);
    paramStringBuilder.append(paramString);
    return paramStringBuilder.toString();
  }

  public static String appendObjectAndString(StringBuilder paramStringBuilder, Object paramObject, String paramString)
  {
    paramStringBuilder.append(paramObject);
    paramStringBuilder.append(paramString);
    return paramStringBuilder.toString();
  }

  public static String appendPairToBuilder(StringBuilder paramStringBuilder, String paramString1, String paramString2)
  {
    paramStringBuilder.append(paramString1);
    paramStringBuilder.append(paramString2);
    return paramStringBuilder.toString();
  }

  public static String concat(String part1, String part2)
  {
    return part1 + part2;
  }

  public static String concat(String part1, String part2, String part3)
  {
    return part1 + part2 + part3;
  }

  /**
   * Behaves exactly as appendPairToBuilder.
   */
  public static String buildString(StringBuilder paramStringBuilder, String paramString1, String paramString2)
  {
    return appendPairToBuilder(paramStringBuilder, paramString1, paramString2);
  }

  public static StringBuilder newBuilder(String content) {
    return new StringBuilder().append(content);
  }

  public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix)
  {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  /**
   * ("[", 1, "..", 5, "]") yields a builder holding "[1..5]". The builder is returned unfinished
   * so callers can keep appending.
   */
  public static StringBuilder newBuilderWithIntPair(String prefix, int value1, String middle, int value2, String suffix)
  {
    return new StringBuilder().append(prefix).append(value1).append(middle).append(value2).append(suffix);
  }

  /**
   * charAt throws IndexOutOfBoundsException when paramInt is outside 0..length-1. The mapper sees
   * only that single char.
   */
  public static Object charAtMapped(CharSequence paramCharSequence, int paramInt, CharMapper charMapper)
  {
    return charMapper.map(paramCharSequence.charAt(paramInt));
  }

  public static StringBuilder newBuilderWithLong(String content, long value, String suffix) {
    return new StringBuilder().append(content).append(value).append(suffix);
  }

  public static StringBuilder newBuilderPair(String prefix, String value)
  {
    return new StringBuilder().append(prefix).append(value);
  }

  public static StringBuilder newBuilderTriple(String prefix, String value, String suffix)
  {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  /**
   * builder1 keeps its content after the call, and buffer receives builder1's whole text, not just
   * content. The returned builder is new and starts with currentValue.
   */
  public static StringBuilder appendAndSwap(StringBuilder builder1, String content, StringBuffer buffer, String currentValue)
  {
      builder1.append(content);
      buffer.append(builder1.toString());
      return new StringBuilder().append(currentValue);
  }

  /**
   * put replaces any list already stored under the key. An existing key keeps its original
   * insertion position in the LinkedHashMap, while a new key goes last.
   */
  public static ArrayList putNewListInLinkedMap(LinkedHashMap paramLinkedHashMap, Object paramObject)
  {
    ArrayList localArrayList = new ArrayList();
    paramLinkedHashMap.put(paramObject, localArrayList);
    return localArrayList;
  }

  /**
   * Callers fill the returned list in place, because the map holds that same instance.
   */
  public static ArrayList putNewListInMap(Map paramMap, Object paramObject)
  {
    ArrayList localArrayList = new ArrayList();
    paramMap.put(paramObject, localArrayList);
    return localArrayList;
  }

  /**
   * widthSpec is passed through unchanged, and only the height spec is built here.
   */
  public static void measureChild(int size, int extraSize, int mode, LayoutManagerHelper helper, View view, int widthSpec)
  {
    // The spec size is size + extraSize, and mode must be a View.MeasureSpec mode constant.
    helper.measureChildWithMargins(view, widthSpec, View.MeasureSpec.makeMeasureSpec(size + extraSize, mode));
  }

  /**
   * Wraps the exception and code in an ApiError and calls the callback's onError on the calling
   * thread.
   */
  public static void notifyError(Exception error, int code, ResponseCallback callback)
  {
    callback.onError(new ApiError(error, code));
  }

  public static void logWarnWithInt(String paramString1, int paramInt, String paramString2)
  {
    Log.w(paramString2, paramString1 + paramInt);
  }

  /**
   * The argument order differs from the other log helpers: the message prefix comes first, the
   * fragment second and the tag last.
   */
  public static void logVerbose(String paramString2, Fragment paramFragment, String paramString1)
  {
    android.util.Log.v(paramString1, paramString2 + paramFragment);
  }

  /**
   * Appends text of the form " <view>, adapter:<a>, layout:<lm>, context:<ctx>", each part through
   * toString. A missing adapter or layout manager prints as "null".
   */
  public static String appendExceptionLabel(RecyclerView paramRecyclerView, StringBuilder paramStringBuilder)
  {
    paramStringBuilder.append(" " + paramRecyclerView + ", adapter:" + paramRecyclerView.getAdapter()
        + ", layout:" + paramRecyclerView.getLayoutManager() + ", context:" + paramRecyclerView.getContext());
    return paramStringBuilder.toString();
  }

  /**
   * Logs at error level, with no tag argument.
   */
  public static void logGdtEvent(String paramString1, ADEvent paramADEvent, String paramString2)
  {
    GDTLogger.e(new StringBuilder(paramString1).append(paramADEvent).append(paramString2).toString());
  }

  /**
   * Works like logError but takes an Exception.
   */
  public static void logErrorWithException(String paramString, Exception paramException, String paramString1)
  {
    android.util.Log.e(paramString1, paramString + paramException);
  }

}
