/*
 * Produces a random longitude,latitude string inside the given bounds, rounded to six decimals.
 */
package unnamed;

import java.math.BigDecimal;

public class RandomCoordinates {
        /**
                 * 获取指定经纬度范围内的随机坐标，保留6位小数
                 *
                 * @return "经度,纬度" 格式的字符串
         */
        public static String randomRange(double min_Long, double max_Long,double min_lat,double max_lat) {
                // Math.random() is in [0,1), so each value lies in [min, max).
                double x = (max_Long- min_Long) * Math.random() + min_Long;
                double y = (max_lat - min_lat) * Math.random() + min_lat;
                BigDecimal big1 = new BigDecimal(x);
                BigDecimal big2 = new BigDecimal(y);
                // The exact binary value of the double is rounded half-up to six decimal places.
                big1 = big1.setScale(6, BigDecimal.ROUND_HALF_UP);
                big2 = big2.setScale(6, BigDecimal.ROUND_HALF_UP);
                return StringUtils.concat(big1.toString(),",",big2.toString());
        }
}
