package unnamed;

/**
 * <pre>
 * 以秒为单位的时间常量
 * </pre>
 */
public interface TimeConstants {
	/**
	 * The values are in seconds, for example DAY = 24 × 3600 = 86400.
	 */
	int SECOND = 1;
	int MINUTE = 60;
	int HOUR = 3600;
	int DAY = 86400;
}
